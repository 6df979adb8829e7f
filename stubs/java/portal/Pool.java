package portal;

import org.json.JSONArray;
import org.json.JSONObject;

/** The communities' pools: their status and weather, and each unit's registered pool members and tenants. */
final class Pool {
    private Pool() {
    }

    static void register(PortalServer server) {
        server.on("pooldata.aspx", "poolInfo", call -> {
            JSONArray checked = new JSONArray();
            JSONArray pools = PortalServer.array(server.data(), "pools");
            for (int i = 0; i < pools.length(); i++) {
                JSONObject pool = pools.getJSONObject(i);
                if (String.valueOf(pool.getInt("ProjectID")).equals(call.get("PROJECT_ID"))) {
                    checked.put(Dashboard.copy(pool));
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
            JSONObject reply = new JSONObject().put("success", 1).put("MaxRegisteredPasses", 4).put("MaxGuestsPasses", 2);
            return reply.put("Members", unit == null ? new JSONArray() : unit.optJSONArray("Members"))
                    .put("Tenants", unit == null ? new JSONArray() : unit.optJSONArray("Tenants"));
        });
    }
}
