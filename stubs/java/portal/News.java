package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** News, notifications, push registration, board messages, feedback, the board, info pages and alerts. */
final class News {
    private News() {
    }

    static void register(PortalServer server) {
        List<JSONObject> feedback = new ArrayList<>();
        server.on("appdata.aspx", "News_All", call -> {
            JSONArray all = new JSONArray();
            JSONArray news = PortalServer.array(server.data(), "news");
            for (int i = 0; i < news.length(); i++) {
                JSONObject item = news.getJSONObject(i);
                all.put(new JSONObject().put("ID", item.getInt("ID")).put("ItemDate", item.getString("ItemDate"))
                        .put("Source", item.getString("Source")).put("Title", item.getString("Title")));
            }
            return new JSONObject().put("success", 1).put("FullList", all);
        });
        server.on("appdata.aspx", "NewsItems", call -> {
            JSONObject item = find(PortalServer.array(server.data(), "news"), "ID", call.get("id"));
            return item == null ? new JSONObject().put("success", 0) : new JSONObject().put("success", 1).put("NewsItem", item);
        });
        server.on("appdata.aspx", "NotificationItem", call -> {
            JSONObject item = find(PortalServer.array(server.data(), "notifications"), "msgid", call.get("id"));
            return item == null ? new JSONObject().put("success", 0) : new JSONObject().put("success", 1).put("Html", item.getString("html"));
        });
        server.on("appdata.aspx", "RegisterDevice", call -> {
            if (call.get("Token").isEmpty()) {
                return new JSONObject().put("success", 0);
            }
            server.devices.put(call.get("Token"), call.get("ProjectID"));
            return new JSONObject().put("success", 1);
        });
        server.on("appdata.aspx", "UnregisterDevice", call ->
                new JSONObject().put("success", server.devices.remove(call.get("Token")) == null ? 0 : 1));
        server.on("portaldata.aspx", "AddMessage", call -> {
            if (Dashboard.owner(server, call) == null) {
                return call.status(419);
            }
            if (call.get("Message").trim().isEmpty()) {
                return call.status(400);
            }
            server.data().getJSONArray("messages").put(new JSONObject().put("SessionID", Dashboard.owner(server, call).getString("SessionID"))
                    .put("From", "owner").put("Message", call.get("Message")).put("Read", true));
            return new JSONObject().put("success", 1);
        });
        // The unit's messages with the board, the owner's on the right; the board's are read once shown.
        server.on("portaldata.aspx", "GetMessagesBubble", call -> {
            JSONObject owner = Dashboard.owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            StringBuilder html = new StringBuilder();
            for (JSONObject message : messages(server, owner)) {
                html.append("<div class='message-bubble-").append(message.getString("From").equals("owner") ? "right" : "left").append("'>")
                        .append(escape(message.getString("Message"))).append("</div>");
                message.put("Read", true);
            }
            return new JSONObject().put("success", 1).put("list", html.toString());
        });
        server.on("sendfeedback.aspx", "", call -> {
            if (call.get("txtName").isEmpty() || call.get("txtEmail").isEmpty() || call.get("txtComment").isEmpty()) {
                return new JSONObject().put("success", 0).put("Message", "Name, email and comments are required.");
            }
            feedback.add(new JSONObject(call.params));
            return new JSONObject().put("success", 1).put("Message", "Thank you for your feedback.");
        });
        server.on("getBoardList", "", call -> {
            JSONArray board = new JSONArray();
            JSONArray all = PortalServer.array(server.data(), "board");
            for (int i = 0; i < all.length(); i++) {
                if (String.valueOf(all.getJSONObject(i).getInt("ProjectID")).equals(call.get("projectid"))) {
                    board.put(all.getJSONObject(i));
                }
            }
            return new JSONObject().put("success", 1).put("result", board);
        });
        server.on("appdata.aspx", "GetMiscInfo", call -> {
            String page = server.data().getJSONObject("pages").optString(call.get("Type"), null);
            return page == null ? new JSONObject().put("success", 0) : new JSONObject().put("success", 1).put("About", new JSONObject().put("Body", page));
        });
        server.on("portaldata.aspx", "EventsAlerts", call -> {
            JSONArray list = new JSONArray();
            JSONArray all = PortalServer.array(server.data(), "alerts");
            for (int i = 0; i < all.length(); i++) {
                if (String.valueOf(all.getJSONObject(i).getInt("ProjectID")).equals(call.get("projectid"))) {
                    list.put(all.getJSONObject(i));
                }
            }
            return new JSONObject().put("success", 1).put("list", list);
        });
    }

    /** The messages between a unit and its board, in order. */
    private static List<JSONObject> messages(PortalServer server, JSONObject owner) throws JSONException {
        List<JSONObject> own = new ArrayList<>();
        JSONArray all = server.data().getJSONArray("messages");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("SessionID").equals(owner.getString("SessionID"))) {
                own.add(all.getJSONObject(i));
            }
        }
        return own;
    }

    /** How many of the board's messages to a unit the owner has not read. */
    static int unread(PortalServer server, JSONObject owner) throws JSONException {
        int unread = 0;
        for (JSONObject message : messages(server, owner)) {
            unread += message.getBoolean("Read") ? 0 : 1;
        }
        return unread;
    }

    static JSONObject find(JSONArray items, String key, String value) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).optString(key).equals(value)) {
                return items.getJSONObject(i);
            }
        }
        return null;
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
