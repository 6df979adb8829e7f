package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The community marketplace: items for sale and business listings. Each is listed to the owner's community
 * while it is not hidden, and to its owner in full; an owner lists, edits, hides or shows (and marks sold) its own.
 */
final class Market {
    /** Numbers each picture sent, so that a replaced one has an address of its own. */
    private static final AtomicInteger PICTURES = new AtomicInteger();
    /** Form fields of a sale item and the listing keys they fill. */
    private static final String[][] SALE = {{"txtSWhat", "Title"}, {"txtSDesc", "Description"}, {"txtSName", "Name"},
            {"txtSPhone", "Phone"}, {"txtSEmail", "Email"}, {"txtSPrice", "Price"}};
    private static final String[][] BUSINESS = {{"txtBWhat", "Title"}, {"txtBDesc", "Description"}, {"txtBName", "Name"},
            {"txtBPhone", "Phone"}, {"txtBEmail", "Email"}, {"txtBURL", "URL"}, {"txtBType", "Trade"}};

    private Market() {
    }

    static void register(PortalServer server) {
        server.on("portaldata.aspx", "saleList", call -> list(server, call, "sales", false));
        server.on("portaldata.aspx", "saleListPersonal", call -> list(server, call, "sales", true));
        server.on("portaldata.aspx", "saleGetHide", call -> toggle(server, call, "sales", "Status", "Active", "Hidden"));
        server.on("portaldata.aspx", "saleGetSold", call -> toggle(server, call, "sales", "Sold", "No", "Yes"));
        server.on("portaldata.aspx", "saleUpdate", call -> update(server, call, "sales", "txtSID", SALE, "imgSuser1"));
        server.on("portaldata.aspx", "businessList", call -> list(server, call, "businesses", false));
        server.on("portaldata.aspx", "businessListPersonal", call -> list(server, call, "businesses", true));
        server.on("portaldata.aspx", "businessGetHide", call -> toggle(server, call, "businesses", "Status", "Active", "Hidden"));
        server.on("portaldata.aspx", "businessUpdate", call -> update(server, call, "businesses", "txtBID", BUSINESS, "inputGroupFilesB1"));
    }

    /** The owner's own listings, or the shown ones of the owner's community. */
    private static JSONObject list(PortalServer server, PortalServer.Call call, String kind, boolean own) throws JSONException {
        JSONObject owner = Dashboard.owner(server, call);
        if (owner == null) {
            return call.status(419);
        }
        JSONArray all = PortalServer.array(server.data(), kind);
        JSONArray list = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            boolean mine = item.getString("SessionID").equals(owner.getString("SessionID"));
            if (own ? mine : item.getInt("ProjectID") == owner.getInt("ProjectID") && !item.getString("Status").equals("Hidden")) {
                list.put(Dashboard.copy(item));
            }
        }
        return Dashboard.list(list).put("message", list.length() == 0 ? "No listings yet." : "");
    }

    /** The owner's listing of the call's id, or null. */
    private static JSONObject own(PortalServer server, JSONObject owner, String kind, String id) throws JSONException {
        JSONArray all = PortalServer.array(server.data(), kind);
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            if (item.getString("ID").equals(id) && item.getString("SessionID").equals(owner.getString("SessionID"))) {
                return item;
            }
        }
        return null;
    }

    /** Switches a field of the owner's listing between two values. */
    private static JSONObject toggle(PortalServer server, PortalServer.Call call, String kind, String field, String off, String on)
            throws JSONException {
        JSONObject owner = Dashboard.owner(server, call);
        if (owner == null) {
            return call.status(419);
        }
        JSONObject item = own(server, owner, kind, call.get("id"));
        if (item == null) {
            return call.status(404);
        }
        item.put(field, item.getString(field).equals(on) ? off : on);
        return new JSONObject().put("success", 1);
    }

    /** Lists a new item from the form's fields and pictures, or changes the owner's listing of the id field. */
    private static JSONObject update(PortalServer server, PortalServer.Call call, String kind, String idField, String[][] fields,
                                     String firstImage) throws JSONException {
        JSONObject owner = Dashboard.owner(server, call);
        if (owner == null) {
            return call.status(419);
        }
        String[] required = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            required[i] = fields[i][0];
        }
        JSONObject refused = Requests.missing(call, required);
        if (refused != null) {
            return refused;
        }
        JSONArray all = PortalServer.array(server.data(), kind);
        JSONObject item;
        if (call.get(idField).isEmpty()) {
            item = new JSONObject().put("ID", String.valueOf(1000 + all.length())).put("SessionID", owner.getString("SessionID"))
                    .put("ProjectID", owner.getInt("ProjectID")).put("Image", "").put("Image2", "").put("Sold", "No")
                    .put("Status", "Active").put("ExpDate", LocalDate.now().plusDays(30).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
            server.data().put(kind, all.put(item));
        } else {
            item = own(server, owner, kind, call.get(idField));
            if (item == null) {
                return call.status(404);
            }
        }
        for (String[] field : fields) {
            item.put(field[1], call.get(field[0]));
        }
        // The pictures are kept under the kind's own names (sale items and businesses number apart), a new one under a new name.
        String[] pictures = {firstImage, "inputGroupFilesB2"};
        for (int i = 0; i < pictures.length; i++) {
            if (call.files.containsKey(pictures[i])) {
                String name = "Marketplace/" + kind + "-" + item.getString("ID") + "-" + (i + 1) + "-" + PICTURES.incrementAndGet() + ".jpg";
                server.upload(name, call.files.get(pictures[i]));
                item.put(i == 0 ? "Image" : "Image2", name);
            }
        }
        return new JSONObject().put("success", 1).put("ID", item.getString("ID"));
    }
}
