/*
 * Pull-to-refresh handler for the agent check-in list. Each pull asks the activity to fetch
 * check-ins again, then clears the refresh spinner as soon as that call returns.
 */
package com.cyrarel.blackstonemanagement.poolcheckin;

import refresh.RefreshListener;

public final class AgentListRefreshListener implements RefreshListener {

	public final PoolCheckInAgentListActivity activity;

	public AgentListRefreshListener(PoolCheckInAgentListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		PoolCheckInAgentListActivity activity = this.activity;
		activity.fetchCheckIns();
		activity.pullToRefresh.setRefreshing(false);
	}
}
