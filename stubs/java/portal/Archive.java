package portal;

import org.json.JSONArray;
import org.json.JSONObject;

/** The community's votes (open and past), its document archive by folder, and each owner's personal files. */
final class Archive {
    private Archive() {
    }

    static void register(PortalServer server) {
        server.on("PortalDataVotes.aspx", "PullVotes", call -> votes(server, call, false));
        server.on("PortalDataVotes.aspx", "PullVotesArch", call -> votes(server, call, true));
        server.on("portaldata.aspx", "getDocumentArchives", call -> {
            JSONObject owner = Dashboard.owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            JSONObject archive = server.data().getJSONObject("archive").optJSONObject(String.valueOf(owner.getInt("ProjectID")));
            JSONObject folder = archive == null ? null : archive.optJSONObject(call.get("folder"));
            if (folder == null) {
                return new JSONObject().put("success", 0).put("Message", "No such folder.");
            }
            return Dashboard.copy(folder).put("success", 1);
        });
        server.on("portaldata.aspx", "PersonalFiles", call -> {
            JSONObject owner = Dashboard.owner(server, call);
            if (owner == null) {
                return call.status(419);
            }
            JSONArray files = server.data().getJSONObject("personalFiles").optJSONArray(owner.getString("SessionID"));
            return new JSONObject().put("success", 1).put("list", files == null ? new JSONArray() : files);
        });
    }

    /** The open (or the past) polls of the signed-in owner's community. */
    private static JSONObject votes(PortalServer server, PortalServer.Call call, boolean past) throws org.json.JSONException {
        JSONObject owner = Dashboard.owner(server, call);
        if (owner == null) {
            return call.status(419);
        }
        JSONArray polls = PortalServer.array(server.data(), "polls");
        JSONArray list = new JSONArray();
        boolean pastAvailable = false;
        for (int i = 0; i < polls.length(); i++) {
            JSONObject poll = polls.getJSONObject(i);
            if (poll.getInt("ProjectID") == owner.getInt("ProjectID")) {
                boolean closed = poll.getString("Status").equals("Closed");
                pastAvailable |= closed;
                if (closed == past) {
                    list.put(Dashboard.copy(poll));
                }
            }
        }
        return new JSONObject().put("success", 1).put("pastVotesAvailable", pastAvailable).put("list", list);
    }
}
