package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** Contact the board: each unit's conversations with the board, their messages, and escalations. */
final class Board {
    private Board() {
    }

    static void register(PortalServer server) {
        List<JSONObject> conversations = new ArrayList<>();
        JSONArray seeded = PortalServer.array(server.data(), "conversations");
        for (int i = 0; i < seeded.length(); i++) {
            conversations.add(seeded.optJSONObject(i));
        }
        String page = "BoardConversation.aspx";
        server.on(page, "GetConversationByUnit", call -> {
            JSONObject owner = Dashboard.owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            JSONArray list = new JSONArray();
            for (JSONObject conversation : conversations) {
                if (conversation.getString("SessionID").equals(owner.getString("SessionID"))) {
                    JSONArray messages = conversation.getJSONArray("messages");
                    list.put(new JSONObject().put("ConversationID", conversation.getInt("ConversationID"))
                            .put("Topic", conversation.getString("Topic")).put("Status", conversation.getString("Status"))
                            .put("UnreadCount", conversation.optInt("UnreadCount"))
                            .put("LatestConversation", messages.getJSONObject(messages.length() - 1).getString("CreatedAt")));
                }
            }
            return list;
        });
        server.on(page, "GetConversationDetailsByID", call -> {
            JSONObject conversation = find(server, conversations, call);
            if (conversation == null) {
                return new JSONObject().put("success", 0).put("data", new JSONArray());
            }
            conversation.put("UnreadCount", 0);
            JSONArray data = new JSONArray();
            JSONArray messages = conversation.getJSONArray("messages");
            for (int i = 0; i < messages.length(); i++) {
                data.put(Dashboard.copy(messages.getJSONObject(i)).put("ConversationID", conversation.getInt("ConversationID"))
                        .put("Topic", conversation.getString("Topic")).put("Status", conversation.getString("Status")));
            }
            return new JSONObject().put("success", 1).put("data", data);
        });
        server.on(page, "CreateConversation", call -> {
            JSONObject owner = Dashboard.owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            if (call.get("Topic").trim().isEmpty() || call.get("Message").trim().isEmpty()) {
                return new JSONObject().put("success", 0).put("Message", "A topic and a message are required.");
            }
            JSONObject conversation = new JSONObject().put("ConversationID", 100 + conversations.size())
                    .put("SessionID", owner.getString("SessionID")).put("Topic", call.get("Topic")).put("Status", "New")
                    .put("messages", new JSONArray());
            conversations.add(conversation);
            add(conversation, call);
            return new JSONObject().put("success", 1).put("conversationId", conversation.getInt("ConversationID"))
                    .put("Message", "Thank you, your message has been sent to the board.");
        });
        server.on(page, "SendConversationMessage", call -> {
            JSONObject conversation = find(server, conversations, call);
            if (conversation == null || call.get("Message").trim().isEmpty()) {
                return new JSONObject().put("success", 0).put("Message", "The message could not be sent.");
            }
            add(conversation, call);
            return new JSONObject().put("success", 1).put("conversationId", conversation.getInt("ConversationID"))
                    .put("Message", "Your message has been added to the conversation.");
        });
        server.on(page, "UpdateConversationStatus", call -> {
            JSONObject conversation = find(server, conversations, call);
            if (conversation == null) {
                return new JSONObject().put("success", 0);
            }
            conversation.put("Status", "Escalated");
            return new JSONObject().put("success", 1);
        });
    }

    /** The signed-in owner's conversation that a call names, or null. */
    private static JSONObject find(PortalServer server, List<JSONObject> conversations, PortalServer.Call call) throws JSONException {
        JSONObject owner = Dashboard.owner(server, call);
        for (JSONObject conversation : conversations) {
            if (owner != null && conversation.getString("SessionID").equals(owner.getString("SessionID"))
                    && String.valueOf(conversation.getInt("ConversationID")).equals(call.get("ConversationID"))) {
                return conversation;
            }
        }
        return null;
    }

    private static void add(JSONObject conversation, PortalServer.Call call) throws JSONException {
        JSONArray messages = conversation.getJSONArray("messages");
        messages.put(new JSONObject().put("ConversationMessageID", conversation.getInt("ConversationID") * 100 + messages.length() + 1)
                .put("SenderRole", "HOMEOWNER").put("SenderName", call.get("FullName")).put("Message", call.get("Message"))
                .put("CreatedAt", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))));
    }
}
