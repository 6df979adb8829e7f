/*
 * Registers staff handlers on the PortalServer for sign-in, password reset, maintenance requests
 * and proposals. The requests come from the shared filed list, and find() and the list keep only
 * those whose Action is "Maintenance". Sign-in compares the email in any case but the password
 * exactly, and answers with a Dashboard.copy of the staff record with success added and password
 * removed. The list and details build each row through row(), which joins the request to its owner
 * by SessionID and to that owner's project. An update writes all UPDATED fields onto the filed
 * request itself and adds a note only when Notes is not empty. Proposals are stored without the
 * card number and code.
 */
package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * The management's staff: their sign-in (with the flags that choose their office tiles), password resets, and
 * the maintenance requests owners filed, which staff watch and update with status, notes, fees and documents.
 */
final class Staff {
    /** The fields a staff update keeps on the request, as the details screen reads them back. */
    private static final String[] UPDATED = {"Status", "Notes", "mDate", "MaterialsFee", "MaterialsDescription", "LaborFee",
            "TimeWorkedForLabor", "LaborCostsPerHour", "NoLaborFee", "MaintenanceTimeFrom", "MaintenanceTimeTo"};

    private Staff() {
    }

    static void register(PortalServer server, List<JSONObject> filed) {
        server.on("userlogin.aspx", "", call -> {
            JSONObject user = staff(server, "email", call.get("emailid"));
            if (user == null || !user.getString("password").equals(call.get("password"))) {
                return new JSONObject().put("success", 0).put("message", "The email or password is not correct.");
            }
            JSONObject reply = Dashboard.copy(user).put("success", 1);
            reply.remove("password");
            return reply;
        });
        // The request's code is the MD5 of the email and the app's reset secret, which the server checks.
        server.on("appdata.aspx", "ResetPassword", call -> {
            String email = call.get("email");
            if (!md5(email + "YOUR_RESET_SECRET").equals(call.get("code"))) {
                return new JSONObject().put("success", 0).put("error_message", "The request could not be verified.");
            }
            if (staff(server, "email", email) == null) {
                return new JSONObject().put("success", 0).put("error_message", "No staff account uses " + email + ".");
            }
            return new JSONObject().put("success", 1).put("message", "A link to reset your password was sent to " + email + ".");
        });
        server.on("getMaintenanceList.aspx", "", call -> {
            JSONArray list = new JSONArray();
            for (JSONObject request : filed) {
                if (!request.getString("Action").equals("Maintenance")) {
                    continue;
                }
                JSONObject row = row(server, request);
                boolean project = call.get("ProjectID").isEmpty() || call.get("ProjectID").equals(row.getString("ProjectID"));
                boolean assigned = call.get("UserID").isEmpty() || call.get("UserID").equals(request.optString("AssignedTo"));
                if (project && assigned) {
                    list.put(row);
                }
            }
            return list.length() == 0 ? new JSONObject().put("success", 0) : new JSONObject().put("success", 1).put("MaintenanceRequests", list);
        });
        server.on("getMaintenanceDocuments.aspx", "", call -> {
            JSONObject request = find(filed, call.get("MaintenanceID"));
            if (request == null) {
                return new JSONObject().put("success", 0);
            }
            return new JSONObject().put("success", 1).put("MaintenanceDocuments", PortalServer.array(request, "Documents"));
        });
        server.on("getMaintenanceNotes.aspx", "", call -> {
            JSONObject request = find(filed, call.get("MaintenanceID"));
            if (request == null) {
                return new JSONObject().put("success", 0);
            }
            return new JSONObject().put("success", 1).put("MaintenanceNotes", PortalServer.array(request, "MaintenanceNotes"));
        });
        server.on("UpdateMaintenanceRequest_new.aspx", "", call -> {
            JSONObject request = find(filed, call.get("requestID"));
            JSONObject user = staff(server, "UserID", call.get("UserID"));
            if (request == null || user == null || call.get("Status").isEmpty()) {
                return new JSONObject().put("success", 0);
            }
            for (String field : UPDATED) {
                request.put(field, call.get(field));
            }
            if (!call.get("Notes").isEmpty()) {
                JSONObject note = new JSONObject().put("Action", call.get("Status")).put("FullName", user.getString("FullName"))
                        .put("Notes", call.get("Notes"))
                        .put("DateTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm a")));
                request.put("MaintenanceNotes", PortalServer.array(request, "MaintenanceNotes").put(note));
            }
            Requests.documents(server, request, call);
            return new JSONObject().put("success", 1);
        });
    }

    /** Maintenance proposals: the order they belong to, the project's addresses, and the proposals filed. */
    static void proposals(PortalServer server, List<JSONObject> filed) {
        server.on("appdata.aspx", "MaintenanceDetails", call -> {
            JSONObject request = find(filed, call.get("MaintenanceRequestID"));
            if (request == null) {
                return new JSONObject().put("success", 0);
            }
            JSONObject row = row(server, request);
            JSONObject owner = News.find(PortalServer.array(server.data(), "owners"), "SessionID", request.getString("SessionID"));
            if (owner != null) {
                row.put("LastName", Owners.name(owner)[1]).put("Email", owner.getString("email"));
            }
            return new JSONObject().put("success", 1).put("Maintenance", new JSONArray().put(row));
        });
        server.on("getProjectAddress.aspx", "", call -> {
            JSONArray addresses = new JSONArray();
            for (JSONObject unit : Requests.units(server, call.get("ProjectID"))) {
                addresses.put(unit.getString("Unit_Address"));
            }
            return new JSONObject().put("success", 1).put("Addresses", addresses);
        });
        server.on("AddProposal.aspx", "", call -> {
            JSONObject refused = Requests.missing(call, "ProjectID", "Address", "Description", "FinalTotal", "FirstName", "LastName",
                    "Phone", "Signature", "CardNumber", "CardExpiry", "CardCode", "CardZip");
            if (refused != null) {
                return refused;
            }
            if (!call.get("MaintenanceID").isEmpty() && find(filed, call.get("MaintenanceID")) == null) {
                return new JSONObject().put("success", 0).put("Message", "Maintenance order " + call.get("MaintenanceID") + " was not found.");
            }
            JSONObject proposal = new JSONObject(call.params);
            proposal.remove("CardNumber");
            proposal.remove("CardCode");
            server.data().put("proposals", PortalServer.array(server.data(), "proposals").put(proposal));
            return new JSONObject().put("success", 1).put("Message", "The proposal for " + call.get("FirstName") + " "
                    + call.get("LastName") + " has been sent.");
        });
    }

    /** The staff user whose field (email, matched in any case, or UserID) has the value, or null. */
    static JSONObject staff(PortalServer server, String field, String value) throws JSONException {
        JSONArray users = PortalServer.array(server.data(), "staff");
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString(field).equalsIgnoreCase(value)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject find(List<JSONObject> filed, String id) throws JSONException {
        for (JSONObject request : filed) {
            if (request.getString("Action").equals("Maintenance") && String.valueOf(request.get("ID")).equals(id)) {
                return request;
            }
        }
        return null;
    }

    /** A filed request as the staff list shows it: its unit's project and owner, the work and its state. */
    private static JSONObject row(PortalServer server, JSONObject request) throws JSONException {
        JSONObject row = Dashboard.copy(request);
        JSONObject owner = News.find(PortalServer.array(server.data(), "owners"), "SessionID", request.getString("SessionID"));
        if (owner != null) {
            JSONObject project = Dashboard.project(server, owner.getInt("ProjectID"));
            String name = request.optString("txtFirstName", Owners.name(owner)[0]);
            row.put("ProjectID", String.valueOf(owner.getInt("ProjectID"))).put("ProjectName", project.getString("ProjectName"))
                    .put("FirstName", name).put("Address1", owner.getString("Unit_Address")).put("City", owner.optString("Unit_City"))
                    .put("State", owner.optString("Unit_State")).put("ZipCode", owner.optString("Unit_Zip")).put("Phone", owner.optString("phone"));
        }
        return row.put("MaintenanceRequestID", String.valueOf(request.get("ID"))).put("TypeOfWork", request.optString("Type"))
                .put("DescriptionOfWork", request.optString("Description", request.optString("txtTypeofWorkDesc")));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
