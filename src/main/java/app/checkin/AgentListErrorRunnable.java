package app.checkin;

import app.ui.TaskDispatcher;

import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInAgentListActivity;

/**
 * The check-out request of the agent list failed: mode 1 the server refused it, any other mode
 * the request or its reply failed.
 */
public final class AgentListErrorRunnable implements Runnable {
    public final int mode;
    public final TaskDispatcher host;

    public AgentListErrorRunnable(TaskDispatcher host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void run() {
        switch (mode) {
            case 1:
                DialogUtils.showCloseDialog((PoolCheckInAgentListActivity) host.target, "Error", "Server returned an error.");
                break;
            default:
                DialogUtils.showCloseDialog((PoolCheckInAgentListActivity) host.target, "Error", "Error occurred while submitting the request.");
                break;
        }
    }
}
