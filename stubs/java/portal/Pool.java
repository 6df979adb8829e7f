package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The communities' pools: their status and weather, each unit's registered pool members and tenants, and who is in. */
final class Pool {
    /** How many pool members a unit may register. */
    private static final int MEMBERS_ALLOWED = 4;

    private Pool() {
    }

    static void register(PortalServer server) {
        checkIns(server);
        server.on("pooldata.aspx", "poolInfo", call -> {
            JSONArray checked = new JSONArray();
            JSONArray pools = PortalServer.array(server.data(), "pools");
            for (int i = 0; i < pools.length(); i++) {
                JSONObject pool = pools.getJSONObject(i);
                if (String.valueOf(pool.getInt("ProjectID")).equals(call.get("PROJECT_ID"))) {
                    int in = 0;
                    for (JSONObject person : people(server, call.get("PROJECT_ID"), null)) {
                        in += person.getString("CheckedInStatus").equals("In") ? 1 : 0;
                    }
                    checked.put(Dashboard.copy(pool).put("CurrentOccupancy", String.valueOf(in)));
                }
            }
            return new JSONObject().put("success", 1).put("checked", checked);
        });
        server.on("portaldata.aspx", "GetPoolMembers", call -> {
            JSONObject owner = Dashboard.owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            JSONObject unit = server.data().getJSONObject("poolMembers").optJSONObject(owner.getString("SessionID"));
            JSONObject reply = new JSONObject().put("success", 1).put("MaxRegisteredPasses", MEMBERS_ALLOWED).put("MaxGuestsPasses", 2);
            return reply.put("Members", unit == null ? new JSONArray() : unit.optJSONArray("Members"))
                    .put("Tenants", unit == null ? new JSONArray() : unit.optJSONArray("Tenants"));
        });
        // A new member of the unit with a face photo, pending approval, while the unit has room for one.
        server.on("portaldata.aspx", "AddPoolMember", call -> {
            JSONObject owner = Dashboard.owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            JSONObject refusal = Requests.missing(call, "TenantName", "Relation");
            if (refusal != null || !call.files.containsKey("imgSuser1")) {
                return new JSONObject().put("success", 0).put("message", refusal == null ? "A photo is required." : refusal.getString("Message"));
            }
            JSONObject units = server.data().getJSONObject("poolMembers");
            if (!units.has(owner.getString("SessionID"))) {
                units.put(owner.getString("SessionID"), new JSONObject().put("Members", new JSONArray()).put("Tenants", new JSONArray()));
            }
            // A tenant (the rental switch on) keeps the email the form sends and is listed with the unit's tenants.
            boolean tenant = call.get("IsRental").equals("1");
            JSONArray members = units.getJSONObject(owner.getString("SessionID")).getJSONArray(tenant ? "Tenants" : "Members");
            if (members.length() >= MEMBERS_ALLOWED) {
                return new JSONObject().put("success", 0).put("message", "The unit already has " + MEMBERS_ALLOWED + " registered members.");
            }
            int last = 5000;
            for (java.util.Iterator<String> keys = units.keys(); keys.hasNext(); ) {
                JSONObject unit = units.getJSONObject(keys.next());
                for (String list : new String[] {"Members", "Tenants"}) {
                    JSONArray unitMembers = unit.getJSONArray(list);
                    for (int i = 0; i < unitMembers.length(); i++) {
                        last = Math.max(last, Integer.parseInt(unitMembers.getJSONObject(i).getString("id")));
                    }
                }
            }
            String id = String.valueOf(last + 1);
            server.upload("Pool/" + id + ".jpg", call.files.get("imgSuser1"));
            members.put(new JSONObject().put("id", id).put("TenantName", call.get("TenantName")).put("Relation", call.get("Relation"))
                    .put("Dob", call.get("Dob")).put("RegStatus", "Pending").put("Photo", "Pool/" + id + ".jpg")
                    .put("Email", tenant ? call.get("Email") : "").put("IsRental", tenant ? "1" : "0"));
            return new JSONObject().put("success", 1).put("message", "Pool member added.");
        });
    }

    /**
     * The staff's pool check-in: the pools' projects, who is in now, the units and their registered people,
     * checking one in or out (a toggle), and a guest registered at the gate, who is checked in at once.
     */
    private static void checkIns(PortalServer server) {
        // A member's photo replaced, or the member removed, by the unit's owner.
        server.on("portaldata.aspx", "UploadPoolMemberPhoto", call -> {
            JSONObject member = member(server, call);
            if (member == null || !call.files.containsKey("imgSuser1")) {
                return new JSONObject().put("success", 0).put("message", "The photo could not be saved.");
            }
            server.upload("Pool/" + member.getString("id") + ".jpg", call.files.get("imgSuser1"));
            member.put("Photo", "Pool/" + member.getString("id") + ".jpg");
            return new JSONObject().put("success", 1).put("message", "Photo updated.");
        });
        server.on("portaldata.aspx", "RemovePoolMember", call -> {
            JSONObject member = member(server, call);
            if (member == null) {
                return new JSONObject().put("success", 0).put("message", "No such member.");
            }
            JSONArray members = server.data().getJSONObject("poolMembers").getJSONObject(Dashboard.owner(server, call).getString("SessionID"))
                    .getJSONArray("Members");
            for (int i = 0; i < members.length(); i++) {
                if (members.getJSONObject(i) == member) {
                    members.remove(i);
                }
            }
            return new JSONObject().put("success", 1).put("message", "Member removed.");
        });
        server.on("pooldata.aspx", "PoolProjectList", call -> {
            JSONArray projects = new JSONArray();
            JSONArray pools = PortalServer.array(server.data(), "pools");
            for (int i = 0; i < pools.length(); i++) {
                projects.put(new JSONObject().put("ProjectID", pools.getJSONObject(i).getInt("ProjectID"))
                        .put("ProjectName", pools.getJSONObject(i).getString("ProjectName")).put("GuestPasses", 2));
            }
            return new JSONObject().put("success", 1).put("Projects", projects);
        });
        server.on("pooldata.aspx", "CheckedInList", call -> {
            JSONArray checked = new JSONArray();
            for (JSONObject person : people(server, call.get("PROJECT_ID"), null)) {
                if (person.getString("CheckedInStatus").equals("In")) {
                    checked.put(new JSONObject().put("ID", person.getString("ID")).put("Name", person.getString("Name"))
                            .put("Pic", person.getString("Pic")).put("Type", person.getString("Status"))
                            .put("Time", person.optString("Time")).put("Unit", person.getString("UnitNumber")));
                }
            }
            return new JSONObject().put("success", 1).put("checked", checked);
        });
        server.on("pooldata.aspx", "AddressList", call -> {
            JSONArray units = new JSONArray();
            for (JSONObject unit : Requests.units(server, call.get("PROJECT_ID"))) {
                units.put(new JSONObject().put("ProjectID", unit.getInt("ProjectID")).put("Account_Number", unit.getString("SessionID"))
                        .put("unitaddress", unit.getString("Unit_Address")));
            }
            return new JSONObject().put("success", 1).put("Projects", units);
        });
        server.on("pooldata.aspx", "registrationstatus", call ->
                new JSONObject().put("success", 1).put("Result", new JSONArray(people(server, call.get("PROJECT_ID"), call.get("ACCOUNT_NUMBER")))));
        server.on("pooldata.aspx", "CheckInUpdate", call -> {
            JSONObject state = server.data().optJSONObject("poolCheckIns");
            state = state == null ? new JSONObject() : state;
            boolean in = !state.has(call.get("ID"));
            if (in) {
                state.put(call.get("ID"), java.time.LocalTime.now().withNano(0).toString());
            } else {
                state.remove(call.get("ID"));
            }
            server.data().put("poolCheckIns", state);
            return new JSONObject().put("success", 1).put("message", in ? "Checked in." : "Checked out.");
        });
        server.on("pooldata.aspx", "AddGuest", call -> {
            JSONObject refused = Requests.missing(call, "unitnumber", "guestname");
            if (refused != null) {
                return refused;
            }
            JSONArray guests = PortalServer.array(server.data(), "poolGuests");
            String id = "G" + (guests.length() + 1);
            if (!call.get("photo").isEmpty()) {
                server.upload("Pool/" + id + ".jpg", java.util.Base64.getMimeDecoder().decode(call.get("photo")));
            }
            server.data().put("poolGuests", guests.put(new JSONObject().put("ID", id).put("Account", call.get("unitnumber"))
                    .put("Name", call.get("guestname")).put("Pic", call.get("photo").isEmpty() ? "" : "Pool/" + id + ".jpg")));
            JSONObject state = server.data().optJSONObject("poolCheckIns");
            server.data().put("poolCheckIns", (state == null ? new JSONObject() : state).put(id, java.time.LocalTime.now().withNano(0).toString()));
            return new JSONObject().put("success", 1);
        });
    }

    /** The signed-in owner's member of the call's id, or null. */
    private static JSONObject member(PortalServer server, PortalServer.Call call) throws JSONException {
        JSONObject owner = Dashboard.owner(server, call);
        JSONObject unit = owner == null ? null : server.data().getJSONObject("poolMembers").optJSONObject(owner.getString("SessionID"));
        JSONArray members = unit == null ? new JSONArray() : unit.getJSONArray("Members");
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i).optString("id").equals(call.get("id"))) {
                return members.getJSONObject(i);
            }
        }
        return null;
    }

    /** The registered members and the guests of a project's units (or of one unit), with their check-in state. */
    private static java.util.List<JSONObject> people(PortalServer server, String projectId, String account) throws JSONException {
        java.util.List<JSONObject> people = new java.util.ArrayList<>();
        JSONObject state = server.data().optJSONObject("poolCheckIns");
        JSONArray guests = PortalServer.array(server.data(), "poolGuests");
        for (JSONObject unit : Requests.units(server, projectId)) {
            String number = unit.getString("SessionID");
            if (account != null && !account.equals(number)) {
                continue;
            }
            JSONObject registered = server.data().getJSONObject("poolMembers").optJSONObject(number);
            JSONArray members = registered == null ? new JSONArray() : registered.getJSONArray("Members");
            for (int i = 0; i < members.length(); i++) {
                people.add(person(server, members.getJSONObject(i).optString("id", number + "-" + (i + 1)), members.getJSONObject(i).getString("TenantName"),
                        members.getJSONObject(i).optString("Photo"), "Resident", number, state));
            }
            for (int i = 0; i < guests.length(); i++) {
                if (guests.getJSONObject(i).getString("Account").equals(number)) {
                    JSONObject guest = guests.getJSONObject(i);
                    people.add(person(server, guest.getString("ID"), guest.getString("Name"), guest.getString("Pic"), "Guest", number, state));
                }
            }
        }
        return people;
    }

    /** A person at the pool; the photo's path is handed out as the address the server serves it at. */
    private static JSONObject person(PortalServer server, String id, String name, String photo, String status, String unit, JSONObject state)
            throws JSONException {
        boolean in = state != null && state.has(id);
        return new JSONObject().put("ID", id).put("Name", name).put("Pic", photo.isEmpty() ? "" : server.url() + "/" + photo).put("Status", status).put("UnitNumber", unit)
                .put("CheckedInStatus", in ? "In" : "Out").put("Time", in ? state.getString(id) : "");
    }
}
