/*
 * Registers the security guards' shift handlers for appdata.aspx on the given PortalServer and
 * keeps every clock event in the server's shared data under "clockRecords"; the projects and check
 * points are read from the same data. A guard's open shift is never stored: open() takes the
 * user's last clock record and counts it only when its Type is IN. As a result, SecurityCheckIn
 * refuses an IN while a shift is open and an OUT while none is, and a clock-out copies its
 * projects from the open record. Without an open shift, every check point is listed. Shifts are
 * grouped by their MM/dd/yyyy day in first-seen order.
 */
package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The security staff's shifts: the projects a guard can clock in on and the check points there, clocking in and
 * out (a guard is on shift between the two), and the shifts by day with what happened in each.
 */
final class Security {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a");

    private Security() {
    }

    static void register(PortalServer server) {
        server.on("appdata.aspx", "SecurityStatus", call -> {
            JSONArray projects = new JSONArray();
            JSONArray all = PortalServer.array(server.data(), "projects");
            for (int i = 0; i < all.length(); i++) {
                projects.put(new JSONObject().put("ProjectID", String.valueOf(all.getJSONObject(i).getInt("ProjectID")))
                        .put("ProjectName", all.getJSONObject(i).getString("ProjectName")));
            }
            JSONObject open = open(server, call.get("USER_ID"));
            return new JSONObject().put("success", 1).put("Projects", projects)
                    .put("ProjectsSelected", open == null ? "" : open.getString("Projects"));
        });
        server.on("appdata.aspx", "SecurityCheckPoints", call -> {
            JSONArray tags = new JSONArray();
            JSONObject open = open(server, call.get("USER_ID"));
            JSONArray points = PortalServer.array(server.data(), "checkPoints");
            for (int i = 0; i < points.length(); i++) {
                String project = String.valueOf(points.getJSONObject(i).getInt("ProjectID"));
                if (open == null || ("," + open.getString("Projects") + ",").contains("," + project + ",")) {
                    tags.put(Dashboard.copy(points.getJSONObject(i)));
                }
            }
            return new JSONObject().put("success", 1).put("Tags", tags);
        });
        server.on("appdata.aspx", "SecurityCheckIn", call -> {
            String user = call.get("USER_ID");
            if (Staff.staff(server, "UserID", user) == null || call.get("Latitude").isEmpty()) {
                return new JSONObject().put("success", 0).put("message", "The clock request was not complete.");
            }
            JSONObject open = open(server, user);
            boolean in = call.get("Type").equals("IN");
            if (in == (open != null)) {
                return new JSONObject().put("success", 0).put("message", in ? "You are already clocked in." : "You are not clocked in.");
            }
            LocalDateTime now = LocalDateTime.now();
            JSONObject record = new JSONObject().put("USER_ID", user).put("Type", call.get("Type"))
                    .put("Projects", in ? call.get("Projects") : open.getString("Projects")).put("Notes", call.get("Notes"))
                    .put("Day", now.format(DAY)).put("Time", now.format(TIME));
            server.data().put("clockRecords", PortalServer.array(server.data(), "clockRecords").put(record));
            return new JSONObject().put("success", 1).put("message", in ? "You are clocked in." : "You are clocked out.");
        });
        server.on("appdata.aspx", "Securityshifts", call -> {
            Map<String, Integer> days = new LinkedHashMap<>();
            for (JSONObject record : records(server, call.get("USER_ID"))) {
                days.merge(record.getString("Day"), 1, Integer::sum);
            }
            JSONArray shifts = new JSONArray();
            for (Map.Entry<String, Integer> day : days.entrySet()) {
                shifts.put(new JSONObject().put("date", day.getKey()).put("date2", day.getKey()).put("Count", day.getValue())
                        .put("USER_ID", call.get("USER_ID")));
            }
            return new JSONObject().put("success", 1).put("Shifts", shifts);
        });
        server.on("appdata.aspx", "SecurityshiftsDetails", call -> {
            JSONArray shifts = new JSONArray();
            for (JSONObject record : records(server, call.get("USER_ID"))) {
                if (record.getString("Day").equals(call.get("date"))) {
                    String what = (record.getString("Type").equals("IN") ? "Clocked in on " : "Clocked out of ")
                            + names(server, record.getString("Projects"));
                    shifts.put(new JSONObject().put("message", record.getString("Notes").isEmpty() ? what : what + ": " + record.getString("Notes"))
                            .put("date", record.getString("Time")));
                }
            }
            return new JSONObject().put("success", 1).put("Shifts", shifts);
        });
    }

    private static java.util.List<JSONObject> records(PortalServer server, String user) throws JSONException {
        java.util.List<JSONObject> mine = new java.util.ArrayList<>();
        JSONArray all = PortalServer.array(server.data(), "clockRecords");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("USER_ID").equals(user)) {
                mine.add(all.getJSONObject(i));
            }
        }
        return mine;
    }

    /** The guard's clock-in that no clock-out followed, or null when off shift. */
    private static JSONObject open(PortalServer server, String user) throws JSONException {
        JSONObject last = null;
        for (JSONObject record : records(server, user)) {
            last = record;
        }
        return last != null && last.getString("Type").equals("IN") ? last : null;
    }

    private static String names(PortalServer server, String projectIds) throws JSONException {
        StringBuilder names = new StringBuilder();
        for (String id : projectIds.split(",")) {
            names.append(names.length() == 0 ? "" : ", ").append(Dashboard.project(server, Integer.parseInt(id.trim())).getString("ProjectName"));
        }
        return names.toString();
    }
}
