/*
 * Shows a close dialog on the agent-list screen held by the callback. Only mode 0 gives the
 * server-refusal text; every other mode, not just 1, gives the loading-failure text.
 */
package app.checkin;

import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInAgentListActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInStatusCallback;

/** The agents' check-in list could not be loaded: 0 the server refused it, 1 the request failed. */
public final class AgentSubmitErrorRunnable implements Runnable {
    public final PoolCheckInStatusCallback host;
    public final int mode;

    public AgentSubmitErrorRunnable(PoolCheckInStatusCallback host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public void run() {
        DialogUtils.showCloseDialog((PoolCheckInAgentListActivity) host.activity, "Error",
                mode == 0 ? "Server returned an error." : "Error occurred while loading the list.");
    }
}
