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
        Parking parking = new Parking(server);
        Bookings.register(server, filed);
        Staff.register(server, filed);
        Staff.proposals(server, filed);
        // The dashboard's counts for the session's unit: its requests of each kind, its parking passes and its unread board messages.
        server.on("portaldata.aspx", "GetOwnerCounts", call -> {
            JSONObject owner = Dashboard.owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            JSONObject counts = new JSONObject().put("IsOutsideUser", owner.optBoolean("IsOutsideUser"))
                    .put("Parking", parking.list(owner).getJSONObject("list").getJSONArray("ParkingPasses").length())
                    .put("New Messages", News.unread(server, owner));
            for (String[] kind : new String[][] {{"Alteration", "Alterations"}, {"Maintenance", "Maintenance"}, {"Violation", "Violations"}, {"Booking", "Booking"}}) {
                counts.put(kind[0], of(filed, owner, kind[1]).size());
            }
            return new JSONObject().put("success", 1).put("Owner", counts);
        });
        server.on("portaldata.aspx", "GetActionList", call -> {
            JSONObject owner = Dashboard.owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            if (call.get("Action").equals("Parking")) {
                return parking.list(owner);
            }
            JSONArray list = new JSONArray();
            for (JSONObject request : of(filed, owner, call.get("Action"))) {
                JSONObject row = Dashboard.copy(request);
                row.put("ViewLink", "api/viewrequest.aspx?ID=" + request.getInt("ID"));
                if (!row.has("View")) {
                    row.put("View", row.get("ViewLink"));
                }
                list.put(row);
            }
            return new JSONObject().put("success", 1).put("list", list);
        });
        server.on("AddMaintenanceRequest.aspx", "", call -> {
            JSONObject refusal = missing(call, "txtFirstName", "txtLastName", "txtAddress1", "txtEmail", "txtPhone", "ddlTrade", "txtTypeofWorkDesc");
            if (refusal != null) {
                return refusal;
            }
            if (call.files.isEmpty()) {
                return new JSONObject().put("success", 0).put("Message", "A photo is required.");
            }
            if ("1".equals(call.get("txtEmergency")) && call.get("txtCCNum").length() != 16) {
                return new JSONObject().put("success", 0).put("Message", "An emergency request needs a card.");
            }
            JSONObject owner = Dashboard.owner(server, call);
            if (owner == null) {
                return new JSONObject().put("success", 0).put("Message", "Your session has expired.");
            }
            JSONObject request = file(filed, owner, call, "Maintenance", call.get("ddlTrade"));
            documents(server, request, call);
            request.remove("txtCCNum");
            request.remove("txtSecCode");
            return new JSONObject().put("success", 1).put("Message", "Your request has been filed.");
        });
        // The form sends no session: the unit is named by its address and project.
        server.on("AddHOAAlterationRequest.aspx", "", call -> {
            JSONObject refusal = missing(call, "txtFirstName", "txtLastName", "txtEmail", "txtDateNeeded", "txtElectronicSignature", "txtAlteration", "ddlAlterationType");
            if (refusal != null) {
                return refusal;
            }
            if (call.files.isEmpty()) {
                return new JSONObject().put("success", 0).put("Message", "At least one file is required.");
            }
            JSONObject owner = null;
            for (JSONObject unit : units(server, call.get("ddlProject"))) {
                if (unit.optString("Unit_Address").equals(call.get("ddlAddress"))) {
                    owner = unit;
                }
            }
            if (owner == null) {
                return new JSONObject().put("success", 0).put("Message", "Unknown property.");
            }
            file(filed, owner, call, "Alterations", call.get("ddlAlterationType"));
            return new JSONObject().put("success", 1).put("Message", "Your request has been filed.");
        });
        // The notice a community puts in front of one of its forms; no message when it has none.
        server.on("appdata.aspx", "FormAlerts", call -> {
            JSONArray alerts = PortalServer.array(server.data(), "formAlerts");
            for (int i = 0; i < alerts.length(); i++) {
                JSONObject alert = alerts.getJSONObject(i);
                if (alert.getString("FormName").equals(call.get("FormName")) && String.valueOf(alert.getInt("ProjectID")).equals(call.get("ProjectID"))) {
                    return new JSONObject().put("success", 1).put("Message", alert.getString("Message"));
                }
            }
            return new JSONObject().put("success", 1);
        });
        // The units of a project, address to account, for the address pickers (the portal login's too, before any session).
        for (String page : new String[] {"appdata.aspx", "portaldata.aspx"}) {
            server.on(page, "GetUnitList", call -> {
                JSONObject units = new JSONObject();
                for (JSONObject unit : units(server, call.get("ProjectID"))) {
                    units.put(unit.optString("Unit_Address"), unit.getString("SessionID"));
                }
                return new JSONObject().put("success", 1).put("Results", units);
            });
        }
        // A resale package: the seller, the unit and the sale, where it goes, and the documents.
        server.on("AddResalePackageRequest.aspx", "", call -> {
            JSONObject owner = Dashboard.owner(server, call);
            if (owner == null) {
                return new JSONObject().put("success", 0).put("Message", "Your session has expired.");
            }
            JSONObject refusal = missing(call, "txtEmail", "txtAddress1", "txtMailAddress", "txtFirstName", "txtLastName", "txtContactName", "txtContactEmail");
            if (refusal != null) {
                return refusal;
            }
            file(filed, owner, call, "Resale", call.get("ddlShipType"));
            return new JSONObject().put("success", 1).put("Message", "Your request has been filed.");
        });
        // A unit of a project, by account: its address and its owner's name and contact.
        for (String page : new String[] {"appdata.aspx", "portaldata.aspx"}) {
            server.on(page, "GetUnitDetails", call -> {
                JSONObject unit = unit(server, call.get("ProjectID"), call.get("UnitID"));
                if (unit == null) {
                    return new JSONObject().put("success", 0).put("Message", "Unknown unit.");
                }
                String[] name = Owners.name(unit);
                return new JSONObject().put("success", 1).put("address", unit.optString("Unit_Address"))
                        .put("city", unit.optString("Unit_City")).put("state", unit.optString("Unit_State")).put("Zip", unit.optString("Unit_Zip"))
                        .put("Name_1", name[0] + "," + name[1])
                        .put("email1", unit.optString("email")).put("phone1", unit.optString("phone"));
            });
        }
        // An owner's new contact details for the unit at the given address: stored on the unit.
        server.on("updatemyinfo.aspx", "", call -> {
            for (JSONObject unit : units(server, call.get("ddlProject"))) {
                if (unit.optString("Unit_Address").equals(call.get("txtPropAddress1"))) {
                    unit.put("Name_1", call.get("txtLastName").trim() + ", " + call.get("txtFirstName").trim())
                            .put("AttName", call.get("txtFirstName").trim() + " " + call.get("txtLastName").trim())
                            .put("email", call.get("txtEmail")).put("phone", call.get("txtPhone")).put("AttPhone", call.get("txtPhone"));
                    return new JSONObject().put("success", 1);
                }
            }
            return new JSONObject().put("success", 0).put("Message", "Unknown property.");
        });
        // A violation seen by an owner, filed against the unit at the picked address.
        server.on("addCustomerViolation.aspx", "", call -> {
            if (Dashboard.owner(server, call) == null) {
                return new JSONObject().put("success", 0).put("Message", "Your session has expired.");
            }
            if (call.files.isEmpty() || call.get("txtViolation").trim().isEmpty()) {
                return new JSONObject().put("success", 0).put("Message", "A description and a photo are required.");
            }
            for (JSONObject unit : units(server, call.get("ddlProject"))) {
                if (unit.optString("Unit_Address").equals(call.get("txtAddress"))) {
                    file(filed, unit, call, "Violations", "Violation").put("Description", call.get("txtViolation"))
                            .put("Address", call.get("txtAddress")).put("ProjectID", unit.getInt("ProjectID"));
                    return new JSONObject().put("success", 1).put("Message", "Your report has been filed.");
                }
            }
            return new JSONObject().put("success", 0).put("Message", "Unknown address.");
        });
        // The form names the violation by its id and project, with no session.
        server.on("closeviolation.aspx", "", call -> {
            if (call.files.isEmpty()) {
                return new JSONObject().put("success", 0).put("Message", "A photo is required.");
            }
            for (JSONObject request : filed) {
                if (request.getString("Action").equals("Violations") && String.valueOf(request.getInt("ID")).equals(call.get("txtViolationID"))
                        && String.valueOf(request.optInt("ProjectID")).equals(call.get("txtProjectID"))) {
                    request.put("Status", "Violation Closed").put("Notes", call.get("txtNotes")).put("Files", call.files.size());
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

    /** The requests of one kind (Action) filed for the owner's unit. */
    private static List<JSONObject> of(List<JSONObject> filed, JSONObject owner, String action) throws JSONException {
        List<JSONObject> own = new ArrayList<>();
        for (JSONObject request : filed) {
            if (request.getString("Action").equals(action) && request.getString("SessionID").equals(owner.getString("SessionID"))) {
                own.add(request);
            }
        }
        return own;
    }

    /** The refusal naming the first of the fields a call left empty, or null when it filled them all. */
    static JSONObject missing(PortalServer.Call call, String... fields) throws JSONException {
        for (String field : fields) {
            if (call.get(field).trim().isEmpty()) {
                return new JSONObject().put("success", 0).put("Message", field + " is required.");
            }
        }
        return null;
    }

    /** The unit (owner record) of a project with the given account, or null. */
    static JSONObject unit(PortalServer server, String projectId, String unitId) throws JSONException {
        for (JSONObject unit : units(server, projectId)) {
            if (unit.getString("SessionID").equals(unitId)) {
                return unit;
            }
        }
        return null;
    }

    /** The units (owner records) of a project. */
    static List<JSONObject> units(PortalServer server, String projectId) throws JSONException {
        List<JSONObject> units = new ArrayList<>();
        JSONArray owners = PortalServer.array(server.data(), "owners");
        for (int i = 0; i < owners.length(); i++) {
            if (String.valueOf(owners.getJSONObject(i).optInt("ProjectID")).equals(projectId)) {
                units.add(owners.getJSONObject(i));
            }
        }
        return units;
    }

    /** Keeps a call's files as the maintenance request's documents, at the path the app opens them from. */
    static void documents(PortalServer server, JSONObject request, PortalServer.Call call) throws JSONException {
        for (String part : call.files.keySet()) {
            JSONArray documents = PortalServer.array(request, "Documents");
            // Numbered after the documents the request holds, so a later update's file keeps its own name.
            String name = "Maintenance/" + request.get("ID") + "-" + part + "-" + (documents.length() + 1) + ".jpg";
            server.upload("upload/MaintenanceRequestDocuments/" + name, call.files.get(part));
            request.put("Documents", documents.put(new JSONObject().put("DocumentName", name)));
        }
    }

    /** Files a request for the owner's unit from a call's fields, and returns it. */
    static JSONObject file(List<JSONObject> filed, JSONObject owner, PortalServer.Call call, String action, String type) throws JSONException {
        JSONObject request = new JSONObject(call.params).put("ID", 9000 + filed.size()).put("Action", action)
                .put("SessionID", owner.getString("SessionID")).put("Date", LocalDate.now().toString())
                .put("Status", "Open").put("Type", type).put("Files", call.files.size());
        filed.add(request);
        return request;
    }
}
