package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The staff office: parking passes checked by code, the residents' IDs that the ID screen keeps in its local
 * database (with the version that tells the screen a newer list is out), registered plates, and extra services
 * billed by card.
 */
final class Office {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    private Office() {
    }

    static void register(PortalServer server) {
        server.on("check_parking_pass.aspx", "", call -> {
            JSONArray passes = PortalServer.array(server.data(), "passes");
            for (int i = 0; i < passes.length(); i++) {
                JSONObject pass = passes.getJSONObject(i);
                JSONArray codes = pass.getJSONArray("Passes");
                for (int j = 0; j < codes.length(); j++) {
                    if (codes.getString(j).equalsIgnoreCase(call.get("pass_id"))) {
                        return check(server, pass);
                    }
                }
            }
            return new JSONObject().put("valid", "0");
        });
        // An extra service billed to a unit's card: every field of the form, and a card number of 13 to 19 digits.
        server.on("AddExtraCharge.aspx", "", call -> {
            JSONObject refused = Requests.missing(call, "ddlProjectID", "txtNameofservice", "unitAddress", "txtAmount", "txtName",
                    "txtEmail", "txtCCNum", "txtExpiration", "txtSecCode", "txtBillZip");
            if (refused != null) {
                return refused;
            }
            if (!call.get("txtCCNum").replace(" ", "").matches("[0-9]{13,19}")) {
                return new JSONObject().put("success", 0).put("Message", "The card number is not valid.");
            }
            JSONObject charge = new JSONObject(call.params).put("txtCCNum", "****" + call.get("txtCCNum").substring(call.get("txtCCNum").length() - 4));
            charge.remove("txtSecCode");
            server.data().put("extraCharges", PortalServer.array(server.data(), "extraCharges").put(charge));
            return new JSONObject().put("success", 1);
        });
        // A plate read by the plate scanner is valid when an owner registered it and the registration was approved.
        server.on("check_registered_license.aspx", "", call -> {
            String plate = call.get("license_plate").replaceAll("[^A-Za-z0-9]", "");
            JSONArray plates = PortalServer.array(server.data(), "plates");
            for (int i = 0; i < plates.length(); i++) {
                JSONObject registered = plates.getJSONObject(i);
                if (registered.getString("LicensePlate").replaceAll("[^A-Za-z0-9]", "").equalsIgnoreCase(plate)
                        && registered.getString("Status").equals("Approved")) {
                    return new JSONObject().put("valid", 1);
                }
            }
            return new JSONObject().put("valid", 0);
        });
        server.on("getDBVersion.ashx", "", call -> new JSONObject().put("db_version", String.valueOf(server.data().getInt("idVersion"))));
        server.on("GetAllEnabledPoolPasses.ashx", "", call -> PortalServer.array(server.data(), "residentIds"));
    }

    /** A pass is valid while it is approved and not past its expiration date. */
    private static JSONObject check(PortalServer server, JSONObject pass) throws JSONException {
        LocalDate expires = LocalDate.parse(pass.getString("ExpirationDate"), DATE);
        if (!pass.getString("Status").equals("Approved") || expires.isBefore(LocalDate.now())) {
            return new JSONObject().put("valid", "0");
        }
        JSONObject owner = News.find(PortalServer.array(server.data(), "owners"), "SessionID", pass.getString("SessionID"));
        String community = owner == null ? "" : Dashboard.project(server, owner.getInt("ProjectID")).getString("ProjectName");
        return new JSONObject().put("valid", "1").put("community", community).put("exp_date", pass.getString("ExpirationDate"));
    }
}
