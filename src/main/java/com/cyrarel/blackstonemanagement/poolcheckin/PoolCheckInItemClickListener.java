/*
 * Sends a list-row tap to one of four check-in screens, chosen by type: 0 is the agent list, 1
 * projects, 2 the tenant list and any other value the address list. Each branch casts activity to
 * that screen, stores the tapped position in its adapter and redraws the rows. It then reads the
 * selected item back and acts on it. Agents and registered guests get a check-out dialog, a
 * project shows Continue, an unregistered guest opens the add-guest screen and an address opens
 * its tenant list. A type that does not match the activity's class fails the cast.
 */
package com.cyrarel.blackstonemanagement.poolcheckin;

import app.base.ActivityRef;
import app.checkin.AddressItem;
import app.checkin.AddressListAdapter;
import app.checkin.CheckInItem;
import app.checkin.CheckInListAdapter;
import app.checkin.ContactInfo;
import app.checkin.TenantListAdapter;
import app.dispatch.TaskDispatcher;
import app.util.DialogUtils;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

public final class PoolCheckInItemClickListener implements AdapterView.OnItemClickListener {

	// selects which activity this listener serves
	public final int type;
	public final ActivityRef activity;

	public PoolCheckInItemClickListener(ActivityRef activity, int type) {
		this.type = type;
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (this.type) {
			case 0: {
				PoolCheckInAgentListActivity activity = (PoolCheckInAgentListActivity) this.activity;
				// The position is stored first so that the item lookup below reads the row just
				// tapped.
				activity.adapter.selectedPosition = position;
				activity.mListView.setSelection(position);
				activity.adapter.notifyDataSetChanged();
				TenantListAdapter adapter = activity.adapter;
				int selected = adapter.selectedPosition;
				ContactInfo contactInfo;
				if (selected < 0) {
					contactInfo = null;
				} else {
					contactInfo = (ContactInfo) adapter.items.get(selected);
				}
				// The dialog title is built from the contact's name, and TaskDispatcher gets the
				// activity and the chosen contact.
				DialogUtils.showCheckOutDialog(activity, "Check-Out " + contactInfo.name,
					new TaskDispatcher(activity, 5, contactInfo));
				break;
			}

			case 1: {
				PoolCheckInProjectsActivity activity = (PoolCheckInProjectsActivity) this.activity;
				activity.adapter.selectedIndex = position;
				activity.mListView.setSelection(position);
				activity.adapter.notifyDataSetChanged();
				// Tapping a project only shows Continue. Moving on happens in onContinue, which
				// reads selectedIndex.
				activity.mContinue.setVisibility(View.VISIBLE);
				break;
			}

			case 2: {
				PoolCheckInTenantListActivity activity = (PoolCheckInTenantListActivity) this.activity;
				activity.adapter.selectedPosition = position;
				activity.mListView.setSelection(position);
				activity.adapter.notifyDataSetChanged();
				CheckInListAdapter adapter = activity.adapter;
				int selected = adapter.selectedPosition;
				CheckInItem item;
				if (selected < 0) {
					item = null;
				} else {
					item = (CheckInItem) adapter.items.get(selected);
				}
				// A guest whose unit reads "Not Registered" goes to the add-guest screen. The
				// row's title is sent as the guest name and its unit text as the phone, and
				// parentId 0 matches the toolbar add action.
				if (item.unit.equals("Not Registered")) {
					Intent intent = new Intent(activity, PoolCheckInAddGuestActivity.class);
					intent.putExtra("property_id", activity.propertyId);
					intent.putExtra("property_name", activity.propertyName);
					intent.putExtra("address", activity.address);
					intent.putExtra("account_number", activity.accountNumber);
					intent.putExtra("parentId", 0);
					intent.putExtra("guestname", item.title);
					intent.putExtra("phone", item.unit);
					activity.startActivity(intent);
				} else {
					DialogUtils.showCheckOutDialog(activity, "Check-Out " + item.title,
						new TaskDispatcher(activity, 6, item));
					return;
				}
				break;
			}

			default: {
				PoolStatusAddressListActivity activity = (PoolStatusAddressListActivity) this.activity;
				final AddressListAdapter addressListAdapter;
				AddressListAdapter adapter = activity.adapter;
				adapter.selectedPosition = position;
				activity.adapter.notifyDataSetChanged();
				// The adapter is fetched back from the list view, which onCreate set to
				// activity.adapter.
				addressListAdapter = (AddressListAdapter) activity.mListView.getAdapter();

				int selected = addressListAdapter.selectedPosition;
				AddressItem listItem;
				if (selected < 0) {
					listItem = null;
				} else {
					listItem = (AddressItem) addressListAdapter.items.get(selected);
				}

				if (listItem != null) {
					Intent intent = new Intent(activity, PoolCheckInTenantListActivity.class);
					// PoolCheckInTenantListActivity.onCreate reads these extras: itemId as the
					// property id, label as the address and note as the account number, plus the
					// activity's property name and guest passes.
					intent.putExtra("property_id", listItem.itemId);
					intent.putExtra("property_name", activity.propertyName);
					intent.putExtra("guest_passes", activity.guestPasses);
					intent.putExtra("address", listItem.label);
					intent.putExtra("account_number", listItem.note);
					activity.startActivity(intent);
				}
				break;
			}
		}
	}
}
