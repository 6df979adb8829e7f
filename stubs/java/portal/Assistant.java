package portal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the assistant behind ChatBS.aspx (an outside chat service): it answers from the community's
 * FAQ in the seed file, picking the entry whose question shares the most words with the one asked, and keeps
 * the answers' ratings. The reply has the service's shape: choices[0].message.content = {answer, buttons}.
 */
final class Assistant {
    private static final List<String> COMMON = Arrays.asList("the", "and", "how", "can", "what", "when", "does", "you", "for", "are");

    private Assistant() {
    }

    static void register(PortalServer server) {
        server.on("ChatBS.aspx", "", call -> {
            JSONObject owner = Dashboard.owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            String action = call.get("Action");
            if (action.equals("GoodRes") || action.equals("BadRes")) {
                JSONObject ratings = server.data().optJSONObject("ratings");
                ratings = ratings == null ? new JSONObject() : ratings;
                server.data().put("ratings", ratings.put(action, ratings.optInt(action) + 1));
                return new JSONObject().put("success", 1);
            }
            if (!action.equals("AskChatGPT")) {
                return call.status(404);
            }
            JSONObject content = answer(server, owner.getInt("ProjectID"), call.get("message"));
            JSONObject message = new JSONObject().put("role", "assistant").put("content", content.toString());
            return new JSONObject().put("choices", new JSONArray().put(new JSONObject().put("message", message)));
        });
    }

    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>();
        for (String word : text.toLowerCase().split("[^a-z0-9]+")) {
            if (word.length() > 2 && !COMMON.contains(word)) {
                words.add(word);
            }
        }
        return words;
    }

    /** The FAQ answer of the community that best matches the question; with no match, the topics it knows. */
    private static JSONObject answer(PortalServer server, int projectId, String question) throws JSONException {
        Set<String> asked = words(question);
        JSONArray faq = PortalServer.array(server.data(), "faq");
        JSONObject best = null;
        int bestScore = 0;
        StringBuilder topics = new StringBuilder();
        for (int i = 0; i < faq.length(); i++) {
            JSONObject entry = faq.getJSONObject(i);
            if (entry.getInt("ProjectID") != projectId) {
                continue;
            }
            topics.append("\n- ").append(entry.getString("Question"));
            Set<String> shared = words(entry.getString("Question"));
            shared.retainAll(asked);
            if (shared.size() > bestScore) {
                best = entry;
                bestScore = shared.size();
            }
        }
        if (best == null) {
            return new JSONObject().put("answer", "I can answer questions like these:" + topics).put("buttons", new JSONArray());
        }
        return new JSONObject().put("answer", best.getString("Answer")).put("buttons", best.getJSONArray("Buttons"));
    }
}
