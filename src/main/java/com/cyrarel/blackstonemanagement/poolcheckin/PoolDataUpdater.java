package com.cyrarel.blackstonemanagement.poolcheckin;

import app.checkin.AddressListAdapter;
import app.checkin.CheckInListAdapter;
import app.checkin.ProjectItem;
import app.ui.ProjectListAdapter;
import app.checkin.TenantListAdapter;
import app.ui.ConsentCheck;
import app.ui.MultiTypeHandler;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import okhttp3.Callback;

/**
 * Refreshes one check-in list after a download, with kind choosing the screen: 0 is the agent
 * list, 1 projects, 2 the tenant list and any other value the address list. Each branch takes the
 * screen from the stored callback, fetches the adapter back from its list view and stores it on
 * the activity. It then points the adapter's items at the activity's list and redraws. The agent
 * and address branches also rebuild allItems. The project branch shows Continue when the preferred
 * property id matches a downloaded project.
 */
public final class PoolDataUpdater implements Runnable {
	public final int kind;
	public final Callback callback;

	public PoolDataUpdater(Callback callback, int kind) {
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				PoolCheckInStatusCallback callback = (PoolCheckInStatusCallback) this.callback;
				PoolCheckInAgentListActivity activity = (PoolCheckInAgentListActivity) callback.activity;
				TenantListAdapter adapter = (TenantListAdapter) activity.mListView.getAdapter();
				activity.adapter = adapter;
				adapter.items = activity.agents;
				// A fresh copy of the current agents, kept separate from items, which is the
				// activity's own list.
				adapter.allItems = new ArrayList<>();
				adapter.allItems.addAll(activity.agents);
				activity.adapter.notifyDataSetChanged();
				return;
			}

			case 1: {
				ConsentCheck callback = (ConsentCheck) this.callback;
				PoolCheckInProjectsActivity activity = (PoolCheckInProjectsActivity) callback.target;
				ProjectListAdapter adapter = (ProjectListAdapter) activity.mListView.getAdapter();
				activity.adapter = adapter;
				adapter.items = activity.properties;
				adapter.notifyDataSetChanged();
				// An empty or null propertyId skips the match. Otherwise it must be decimal text,
				// or parseInt throws NumberFormatException.
				if (!TextUtils.isEmpty(activity.propertyId)) {
					for (int i = 0; i < activity.properties.size(); i++) {
						ProjectItem property = (ProjectItem) activity.properties.get(i);
						// With propertyId "12", a project whose id is 12 shows Continue, and
						// selectedIndex is left unchanged.
						if (Integer.parseInt(activity.propertyId) == property.id) {
							activity.adapter.notifyDataSetChanged();
							activity.mContinue.setVisibility(View.VISIBLE);
						}
					}
				}
				return;
			}

			case 2: {
				PoolCheckInStatusCallback callback = (PoolCheckInStatusCallback) this.callback;
				PoolCheckInTenantListActivity activity = (PoolCheckInTenantListActivity) callback.activity;
				CheckInListAdapter adapter = (CheckInListAdapter) activity.mListView.getAdapter();
				activity.adapter = adapter;
				adapter.items = activity.guests;
				activity.adapter.notifyDataSetChanged();
				activity.guests.size();
				return;
			}

			default: {
				MultiTypeHandler callback = (MultiTypeHandler) this.callback;
				PoolStatusAddressListActivity activity = (PoolStatusAddressListActivity) callback.target;
				AddressListAdapter adapter = (AddressListAdapter) activity.mListView.getAdapter();
				activity.adapter = adapter;
				adapter.items = activity.addresses;
				// The same separate copy as in the agent branch, made here from the addresses.
				adapter.allItems = new ArrayList<>();
				adapter.allItems.addAll(activity.addresses);
				activity.adapter.notifyDataSetChanged();
				return;
			}
		}
	}
}
