/*
 * Part of the portal stand-in (see PortalServer): what the owner's dashboard and the data service ask
 * for: the owner's details and counts, properties, board conversations, the app version and the lists
 * the forms read (states, dropdowns, communities, events, notifications).
 */
package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

final class Dashboard {

    private Dashboard() {
    }

    static void register(PortalServer server) {
        server.on("portaldata.aspx", "GetOwnerDetails", call -> {
            JSONObject owner = owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            JSONObject details = copy(owner);
            JSONObject project = project(server, owner.getInt("ProjectID"));
            details.put("Email_Address", owner.optString("email")).put("Cellular_name_1", owner.optString("phone"))
                    .put("imageURL", owner.optString("profileUrl"));
            details.put("oProjectID", String.valueOf(owner.getInt("ProjectID"))).put("ProjectName", project.getString("ProjectName"))
                    .put("CitiBankCode", project.optString("CitiBankCode")).put("CitiBankBlackStoneCode", project.optString("CitiBankBlackStoneCode"));
            String unit = "?unit=" + owner.optString("SessionID");
            return new JSONObject().put("success", 1).put("Owner", details)
                    .put("paymentUrl", "https://www.portal.example/pay" + unit).put("statementUrl", server.url() + "/api/statement.aspx" + unit)
                    .put("balanceSheetUrl", server.url() + "/api/balancesheet.aspx" + unit).put("randESheetUrl", server.url() + "/api/revenue.aspx" + unit);
        });
        // The pages of the dashboard's cards: the unit's statement, and its community's balance sheet and revenue and expenses.
        server.on("statement.aspx", "", call -> {
            JSONObject owner = News.find(PortalServer.array(server.data(), "owners"), "SessionID", call.get("unit"));
            return owner == null ? call.status(404) : page("Statement", owner.optString("Name_1") + ", " + owner.optString("Unit_Address"),
                    new JSONObject().put("Balance due", owner.optString("Balance")));
        });
        for (String[] sheet : new String[][] {{"balancesheet.aspx", "Balance sheet", "BalanceSheet"}, {"revenue.aspx", "Revenue and expenses", "RevenueExpenses"}}) {
            server.on(sheet[0], "", call -> {
                JSONObject owner = News.find(PortalServer.array(server.data(), "owners"), "SessionID", call.get("unit"));
                JSONObject project = owner == null ? null : project(server, owner.getInt("ProjectID"));
                return project == null ? call.status(404) : page(sheet[1], project.getString("ProjectName"), project.optJSONObject(sheet[2]));
            });
        }
        // The owner's own profile: name, contact, mailing address, what the directory shows, and a new photo.
        server.on("portaldata.aspx", "updateUserInfo", call -> {
            JSONObject owner = owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            JSONObject refusal = Requests.missing(call, "inputFName", "inputLName", "inputEmail");
            if (refusal != null) {
                return refusal;
            }
            owner.put("Name_1", call.get("inputLName").trim() + ", " + call.get("inputFName").trim()).put("email", call.get("inputEmail"))
                    .put("phone", call.get("inputPhone")).put("Address_Line_1", call.get("mailAddress")).put("Address_Line_2", call.get("mailAddress2"))
                    .put("City", call.get("mailCity")).put("State", call.get("mailState")).put("Zip", call.get("mailZip"))
                    .put("Owner_Customer_Field_3", call.get("customSwitch1")).put("Owner_Customer_Field_4", call.get("customSwitch2"))
                    .put("Owner_Customer_Field_9", call.get("customSwitch3")).put("Show_owner_from_public_directory", call.get("customSwitch4"));
            if (!call.get("inputGroupFile03").isEmpty()) {
                String name = "profile-" + owner.getString("SessionID") + ".jpg";
                server.upload("files/" + name, Base64.getMimeDecoder().decode(call.get("inputGroupFile03")));
                owner.put("profileUrl", server.fileUrl(name));
            }
            return new JSONObject().put("success", 1).put("message", "Your profile has been updated.");
        });
        server.on("portaldata.aspx", "GetProperyList", call -> {
            JSONObject owner = owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            // Every unit of the signed-in owner (records with the same email): unit id and project id by address.
            JSONObject results = new JSONObject();
            JSONObject projects = new JSONObject();
            for (JSONObject unit : units(server, owner)) {
                results.put(unit.getString("Unit_Address"), unit.getString("SessionID"));
                projects.put(unit.getString("Unit_Address"), String.valueOf(unit.getInt("ProjectID")));
            }
            return new JSONObject().put("success", 1).put("Results", results).put("ResultsProject", projects)
                    .put("unitid", owner.getString("SessionID"));
        });
        server.on("portaldata.aspx", "SwitchPropery", call -> {
            JSONObject owner = owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            for (JSONObject unit : units(server, owner)) {
                if (unit.getString("SessionID").equals(call.get("UnitID"))) {
                    server.switchSession(call.get("SessionID").split("_")[0], unit);
                    return new JSONObject().put("success", 1);
                }
            }
            return new JSONObject().put("success", 0).put("message", "Unknown unit");
        });
        server.on("portaldata.aspx", "GetProjectList", call -> {
            JSONObject results = new JSONObject();
            JSONArray projects = PortalServer.array(server.data(), "projects");
            for (int i = 0; i < projects.length(); i++) {
                results.put(String.valueOf(projects.getJSONObject(i).getInt("ProjectID")), projects.getJSONObject(i).getString("ProjectName"));
            }
            return new JSONObject().put("success", 1).put("Results", results);
        });
        // The unit's gate access codes, and a new number for one of them.
        server.on("portaldata.aspx", "getAccessCodes", call -> {
            JSONObject owner = owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            JSONArray codes = new JSONArray();
            JSONArray all = PortalServer.array(server.data(), "accessCodes");
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getString("SessionID").equals(owner.getString("SessionID"))) {
                    codes.put(all.getJSONObject(i));
                }
            }
            return new JSONObject().put("success", 1).put("Results", codes);
        });
        server.on("portaldata.aspx", "updateAccessCode", call -> {
            JSONObject owner = owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            JSONArray all = PortalServer.array(server.data(), "accessCodes");
            for (int i = 0; i < all.length(); i++) {
                JSONObject code = all.getJSONObject(i);
                if (code.getString("SessionID").equals(owner.getString("SessionID")) && String.valueOf(code.getInt("id")).equals(call.get("CodeID"))) {
                    if (!call.get("NewCode").matches("\\d{4,8}")) {
                        return new JSONObject().put("success", 0).put("Message", "A code has 4 to 8 digits.");
                    }
                    code.put("CodeNumber", call.get("NewCode"));
                    return new JSONObject().put("success", 1).put("Message", "The access code has been updated.");
                }
            }
            return new JSONObject().put("success", 0).put("Message", "Unknown access code.");
        });
        // The owners of the signed-in owner's community who list themselves in its directory, with the fields each shows.
        server.on("portaldata.aspx", "GetOwnerListApp", call -> {
            JSONObject owner = owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            JSONArray list = new JSONArray();
            for (JSONObject unit : Requests.units(server, String.valueOf(owner.getInt("ProjectID")))) {
                if (shows(unit, "Show_owner_from_public_directory")) {
                    list.put(new JSONObject().put("id", unit.getString("SessionID")).put("name", unit.optString("Name_1"))
                            .put("image", shows(unit, "Owner_Customer_Field_9") ? unit.optString("profileUrl") : "")
                            .put("address", unit.optString("Unit_Address"))
                            .put("phone", shows(unit, "Owner_Customer_Field_4") ? unit.optString("phone") : "")
                            .put("email", shows(unit, "Owner_Customer_Field_3") ? unit.optString("email") : ""));
                }
            }
            return new JSONObject().put("success", 1).put("list", list);
        });
        server.on("AppData.aspx", "GetAppVersion", call ->
                new JSONObject().put("success", 1).put("VersionNumber", String.valueOf(server.data().getJSONObject("app").getInt("VersionNumber"))));
        server.on("appdata.aspx", "GetStates", call -> list(server.data().getJSONArray("states")));
        server.on("appdata.aspx", "DrownDown", call -> {
            JSONArray values = server.data().getJSONObject("dropdowns").optJSONArray(call.get("type"));
            return values == null ? new JSONObject().put("success", 0) : list(values);
        });
        for (String page : new String[] {"appdata.aspx", "portaldata.aspx"}) {
            server.on(page, "GetActiveProjectList", call ->
                    new JSONObject().put("success", 1).put("Projects", server.data().getJSONArray("projects")));
        }
        // The call's community's own events (the seed names each event's community).
        server.on("appdata.aspx", "GetEvents", call -> {
            JSONObject project = News.find(server.data().getJSONArray("projects"), "ProjectID", call.get("projectid"));
            JSONArray all = server.data().getJSONArray("events");
            JSONArray own = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                if (project != null && all.getJSONObject(i).getString("project").equals(project.getString("ProjectName"))) {
                    own.put(all.getJSONObject(i));
                }
            }
            return list(own);
        });
        // The community's own notifications newer than the last one the device has.
        server.on("appdata.aspx", "GetNotifications", call -> {
            JSONArray all = server.data().getJSONArray("notifications");
            JSONArray newer = new JSONArray();
            long last = call.get("lastid").isEmpty() ? 0 : Long.parseLong(call.get("lastid"));
            for (int i = 0; i < all.length(); i++) {
                JSONObject notification = all.getJSONObject(i);
                if (notification.getLong("msgid") > last && notification.getString("projectid").equals(call.get("projectid"))) {
                    newer.put(notification);
                }
            }
            return list(newer);
        });
    }

    /** The signed-in owner of the call's SessionID (the token's part before "_"), or null. */
    static JSONObject owner(PortalServer server, PortalServer.Call call) {
        String session = call.get("SessionID").isEmpty() ? call.get("sessionId") : call.get("SessionID");
        session = session.isEmpty() ? call.get("sessionID") : session;
        return server.session(session.split("_")[0]);
    }

    /** A page with a title, a subtitle and a line per figure. */
    static String page(String title, String subtitle, JSONObject figures) {
        StringBuilder page = new StringBuilder("<html><body><h3>").append(News.escape(title)).append("</h3><p>")
                .append(News.escape(subtitle)).append("</p>");
        for (Iterator<String> keys = figures == null ? java.util.Collections.emptyIterator() : figures.keys(); keys.hasNext(); ) {
            String key = keys.next();
            page.append("<p>").append(News.escape(key)).append(": $").append(News.escape(figures.optString(key))).append("</p>");
        }
        return page.append("</body></html>").toString();
    }

    /** The units of an owner: the owner records that share its email. */
    static List<JSONObject> units(PortalServer server, JSONObject owner) throws JSONException {
        List<JSONObject> units = new ArrayList<>();
        JSONArray owners = PortalServer.array(server.data(), "owners");
        for (int i = 0; i < owners.length(); i++) {
            if (owners.getJSONObject(i).optString("email").equalsIgnoreCase(owner.optString("email"))) {
                units.add(owners.getJSONObject(i));
            }
        }
        return units;
    }

    /** Whether the owner chose to show this in the directory ("on"; the profile's switches). */
    private static boolean shows(JSONObject owner, String choice) {
        return owner.optString(choice).equals("on");
    }

    static JSONObject project(PortalServer server, int projectId) throws JSONException {
        JSONArray projects = PortalServer.array(server.data(), "projects");
        for (int i = 0; i < projects.length(); i++) {
            if (projects.getJSONObject(i).getInt("ProjectID") == projectId) {
                return projects.getJSONObject(i);
            }
        }
        return new JSONObject().put("ProjectID", projectId).put("ProjectName", "");
    }

    static JSONObject list(JSONArray values) throws JSONException {
        return new JSONObject().put("success", 1).put("list", values);
    }

    static JSONObject copy(JSONObject object) throws JSONException {
        JSONObject copy = new JSONObject();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            copy.put(key, object.get(key));
        }
        return copy;
    }
}
