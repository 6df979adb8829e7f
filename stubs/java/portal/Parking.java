package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The owners' parking: registered licence plates, parking passes and pass requests, and the tow company's rules. */
final class Parking {
    private final PortalServer server;
    private final List<JSONObject> plates = new ArrayList<>();
    private final List<JSONObject> passes = new ArrayList<>();

    Parking(PortalServer server) {
        this.server = server;
        for (String key : new String[] {"plates", "passes"}) {
            JSONArray seeded = PortalServer.array(server.data(), key);
            for (int i = 0; i < seeded.length(); i++) {
                (key.equals("plates") ? plates : passes).add(seeded.optJSONObject(i));
            }
        }
        server.on("portaldata.aspx", "SubmitLicense", call -> {
            JSONObject owner = Dashboard.owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            String plate = call.get("LicensePlate").trim().toUpperCase();
            List<JSONObject> own = of(plates, owner);
            if (!plate.matches("[A-Z0-9 -]{2,10}")) {
                return new JSONObject().put("success", 0).put("error", "Please enter a valid license plate.");
            }
            for (JSONObject registered : own) {
                if (registered.getString("LicensePlate").equals(plate)) {
                    return new JSONObject().put("success", 0).put("error", "This license plate is already registered.");
                }
            }
            if (own.size() >= owner.optInt("TowLicenseCount")) {
                return new JSONObject().put("success", 0).put("error", "You have registered the most license plates allowed.");
            }
            plates.add(new JSONObject().put("SessionID", owner.getString("SessionID")).put("LicensePlate", plate).put("Status", "Approval Pending"));
            return new JSONObject().put("success", 1);
        });
        server.on("portaldata.aspx", "RemoveLicensePlate", call -> {
            JSONObject owner = Dashboard.owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            for (JSONObject registered : of(plates, owner)) {
                if (registered.getString("LicensePlate").equals(call.get("LicensePlate"))) {
                    plates.remove(registered);
                    return new JSONObject().put("success", 1);
                }
            }
            return new JSONObject().put("success", 0).put("error", "License plate not found.");
        });
        server.on("portaldata.aspx", "GetTowRules", call -> {
            JSONObject owner = Dashboard.owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            JSONArray list = new JSONArray();
            if (!owner.optString("TowCompany").isEmpty()) {
                list.put(new JSONObject().put("Name", owner.getString("TowCompany")).put("Address", owner.optString("TowName"))
                        .put("Phone", owner.optString("TowContact")).put("DisplayName", owner.optString("TowRules"))
                        .put("FilePath", server.fileUrl("tow-rules.pdf")));
            }
            return new JSONObject().put("success", 1).put("list", list);
        });
        // A pass request: the passes are issued at once for the dates asked, pending the office's approval.
        server.on("addParkingRequest.aspx", "", call -> {
            JSONObject owner = null;
            for (JSONObject unit : Requests.units(server, call.get("ddlProject"))) {
                if (unit.getString("SessionID").equals(call.get("ddlAddress"))) {
                    owner = unit;
                }
            }
            if (owner == null) {
                return new JSONObject().put("success", 0).put("Message", "Unknown property.");
            }
            int count;
            try {
                count = Integer.parseInt(call.get("txtNumPass").trim());
            } catch (NumberFormatException e) {
                count = 0;
            }
            if (count < 1 || call.get("txtDateNeeded").isEmpty() || call.get("txtDateNeededEnd").isEmpty()) {
                return new JSONObject().put("success", 0).put("Message", "The dates and the number of passes are required.");
            }
            JSONArray numbers = new JSONArray();
            for (int i = 0; i < count; i++) {
                numbers.put("G-" + call.get("ddlProject") + "-" + (passes.size() + 10) + "-" + (i + 1));
            }
            passes.add(new JSONObject().put("SessionID", owner.getString("SessionID")).put("Passes", numbers)
                    .put("StartDate", call.get("txtDateNeeded")).put("ExpirationDate", call.get("txtDateNeededEnd"))
                    .put("Status", "Approval Pending").put("View", "Owners/PrintDalvaTro.aspx?ID=" + (600 + passes.size())));
            return new JSONObject().put("success", 1).put("Message", "Your request has been filed.");
        });
    }

    /** The GetActionList answer for Action=Parking: the unit's plates and passes. */
    JSONObject list(JSONObject owner) throws JSONException {
        return new JSONObject().put("success", 1).put("list", new JSONObject()
                .put("RegisteredLicenses", new JSONArray(of(plates, owner))).put("ParkingPasses", new JSONArray(of(passes, owner))));
    }

    private static List<JSONObject> of(List<JSONObject> items, JSONObject owner) throws JSONException {
        List<JSONObject> own = new ArrayList<>();
        for (JSONObject item : items) {
            if (item.getString("SessionID").equals(owner.getString("SessionID"))) {
                own.add(item);
            }
        }
        return own;
    }
}
