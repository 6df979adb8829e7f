package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The owner's requests: maintenance, HOA alterations and violations, filed and listed back. */
final class Requests {
    private Requests() {
    }

    static void register(PortalServer server) {
        List<JSONObject> filed = new ArrayList<>();
        JSONArray seeded = PortalServer.array(server.data(), "requests");
        for (int i = 0; i < seeded.length(); i++) {
            filed.add(seeded.optJSONObject(i));
        }
        server.on("portaldata.aspx", "GetActionList", call -> {
            JSONObject owner = Dashboard.owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            JSONArray list = new JSONArray();
            for (JSONObject request : filed) {
                if (request.getString("Action").equals(call.get("Action")) && request.getString("SessionID").equals(owner.getString("SessionID"))) {
                    JSONObject row = Dashboard.copy(request);
                    row.put("ViewLink", server.url() + "/api/viewrequest.aspx?ID=" + request.getInt("ID")).put("View", row.get("ViewLink"));
                    list.put(row);
                }
            }
            return new JSONObject().put("success", 1).put("list", list);
        });
        // The form names the violation by its id and project, with no session.
        server.on("closeviolation.aspx", "", call -> {
            if (call.files.isEmpty()) {
                return new JSONObject().put("success", 0).put("Message", "A photo is required.");
            }
            for (JSONObject request : filed) {
                if (request.getString("Action").equals("Violations") && String.valueOf(request.getInt("ID")).equals(call.get("txtViolationID"))
                        && String.valueOf(request.optInt("ProjectID")).equals(call.get("txtProjectID"))) {
                    request.put("Status", "Closed").put("Notes", call.get("txtNotes")).put("Files", call.files.size());
                    return new JSONObject().put("success", 1).put("Message", "Your request has been filed.");
                }
            }
            return new JSONObject().put("success", 0).put("Message", "Unknown violation.");
        });
        server.on("viewrequest.aspx", "", call -> {
            for (JSONObject request : filed) {
                if (String.valueOf(request.getInt("ID")).equals(call.get("ID"))) {
                    StringBuilder page = new StringBuilder("<html><body><h3>").append(News.escape(request.getString("Type"))).append("</h3>");
                    for (java.util.Iterator<String> keys = request.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        page.append("<p>").append(News.escape(key)).append(": ").append(News.escape(String.valueOf(request.get(key)))).append("</p>");
                    }
                    return page.append("</body></html>").toString();
                }
            }
            return call.status(404);
        });
    }

    /** Files a request for the signed-in owner from a call's fields; returns it, or null without a session. */
    static JSONObject file(PortalServer server, List<JSONObject> filed, PortalServer.Call call, String action, String type) throws JSONException {
        JSONObject owner = Dashboard.owner(server, call);
        if (owner == null) {
            return null;
        }
        JSONObject request = new JSONObject(call.params).put("ID", 9000 + filed.size()).put("Action", action)
                .put("SessionID", owner.getString("SessionID")).put("Date", LocalDate.now().toString())
                .put("Status", "Open").put("Type", type).put("Files", call.files.size());
        filed.add(request);
        return request;
    }
}
