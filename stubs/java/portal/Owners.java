/*
 * Part of the portal stand-in (see PortalServer): the owner's sign-in with a one-time code, and the
 * app data the launcher and the sign-in screen ask for.
 */
package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Owners {

    private Owners() {
    }

    static void register(PortalServer server) {
        server.on("portaldata.aspx", "SendCode", call -> {
            JSONObject owner = find(server, call.get("email"), call.get("phone"));
            if (owner == null) {
                return new JSONObject().put("success", 0).put("message", "No owner found with this email or phone");
            }
            String address = call.get("email").isEmpty() ? call.get("phone") : call.get("email");
            server.send(address, server.newCode());
            return new JSONObject().put("success", 1);
        });
        server.on("portaldata.aspx", "CheckCodeNew", call -> {
            String email = call.get("stemail");
            JSONObject owner = find(server, email, email);
            String sent = server.outbox(email);
            if (owner == null || sent == null || !sent.equals(call.get("code"))) {
                return new JSONObject().put("success", 0).put("message", "Invalid code");
            }
            return new JSONObject().put("success", 1).put("code", server.openSession(owner));
        });
        // The portal's own sign-in: a code sent to one of the contacts of a unit picked by community.
        server.on("portaldata.aspx", "GetCode", call -> {
            JSONObject unit = Requests.unit(server, call.get("ProjID"), call.get("UnitID"));
            String address = unit == null ? "" : call.get("to").startsWith("btnE") ? unit.optString("email") : unit.optString("phone");
            if (!call.get("to").endsWith("1") || address.isEmpty()) {
                return new JSONObject().put("success", 0).put("message", "No contact to send the code to.");
            }
            server.send(address, server.newCode());
            return new JSONObject().put("success", 1);
        });
        server.on("portaldata.aspx", "CheckCode", call -> {
            JSONObject unit = Requests.unit(server, call.get("ProjID"), call.get("UnitID"));
            if (unit == null || call.get("code").isEmpty() || !(call.get("code").equals(server.outbox(unit.optString("email")))
                    || call.get("code").equals(server.outbox(unit.optString("phone"))))) {
                return new JSONObject().put("success", 0).put("code", "The code is not valid.");
            }
            return new JSONObject().put("success", 1).put("code", server.openSession(unit));
        });
        server.on("portaldata.aspx", "logoutUser", call -> {
            if (Dashboard.owner(server, call) == null) {
                return new JSONObject().put("success", 0);
            }
            server.closeSession(call.get("SessionID").split("_")[0]);
            return new JSONObject().put("success", 1);
        });
        server.on("appdata.aspx", "News_Featured", call -> {
            JSONArray all = PortalServer.array(server.data(), "news");
            for (int i = 0; i < all.length(); i++) {
                JSONObject news = all.getJSONObject(i);
                if (news.optBoolean("Featured")) {
                    JSONObject featured = Dashboard.copy(news).put("Image", server.fileUrl("news-" + news.getInt("ID") + ".png"));
                    return new JSONObject().put("success", 1).put("Featured", featured);
                }
            }
            return new JSONObject().put("success", 0);
        });
    }

    /** The owner's first and last name; the portal keeps a name as "Last, First". */
    static String[] name(JSONObject owner) {
        String[] parts = owner.optString("Name_1").split(",", 2);
        return new String[] {parts.length < 2 ? "" : parts[1].trim(), parts[0].trim()};
    }

    /** The owner whose email, or phone with or without the +1 the app may add, matches. */
    static JSONObject find(PortalServer server, String email, String phone) throws JSONException {
        String digits = phone.replaceAll("[^\\d]", "");
        JSONArray owners = PortalServer.array(server.data(), "owners");
        for (int i = 0; i < owners.length(); i++) {
            JSONObject owner = owners.getJSONObject(i);
            String ownerDigits = owner.optString("phone").replaceAll("[^\\d]", "");
            if ((!email.isEmpty() && owner.optString("email").equalsIgnoreCase(email))
                    || (!digits.isEmpty() && (ownerDigits.equals(digits) || ownerDigits.equals("1" + digits)))) {
                return owner;
            }
        }
        return null;
    }
}
