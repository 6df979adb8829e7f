/*
 * Refreshes the property list for MakePaymentActivity: on "data_changed" it parses paymentsJson
 * with parseAccounts, stores the result on the fragment and installs a new SelectableListAdapter
 * on the list view. Other actions are ignored.
 */
package com.cyrarel.blackstonemanagement;

import app.ui.SelectableListAdapter;
import app.util.AppDataUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ListView;

public final class PropertyListReceiver extends BroadcastReceiver {
  public final ListView listView;
  public final MakePaymentActivity.PropertyListFragment fragment;
  @Override public final void onReceive(Context context, Intent intent) {
    if (intent.getAction().equals("data_changed")) {
		Log.d("MakePaymentActivity", "Data changed");
		MakePaymentActivity.PropertyListFragment listFragment = this.fragment;
		listFragment.items = AppDataUtils.parseAccounts(MakePaymentActivity.paymentsJson);
		listFragment.adapter = new SelectableListAdapter(listFragment.n(), listFragment.items);
		// The adapter is read back from the fragment, so the view shows the one just built.
		// notifyDataSetChanged then tells the list its data changed.
		this.listView.setAdapter(this.fragment.adapter);
		this.fragment.adapter.notifyDataSetChanged();
    }
  }

public PropertyListReceiver(
      MakePaymentActivity.PropertyListFragment fragment, ListView listView) {
	super();
	this.fragment = fragment;
	this.listView = listView;
  }
}
