/*
 * On the "data_changed" broadcast, re-parses the static accounts JSON of
 * MakePaymentAssociationActivity into the fragment's items and replaces the list's adapter with a
 * new one. Other actions are ignored.
 */
package com.cyrarel.blackstonemanagement;

import app.ui.SelectableItemAdapter;
import app.util.AppDataUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.ListView;

public final class MakePaymentListReceiver extends BroadcastReceiver {
  public final ListView listView;
  public final MakePaymentAssociationActivity.MakePaymentListFragment fragment;
  @Override public final void onReceive(Context context, Intent intent) {
    if (intent.getAction().equals("data_changed")) {
		Log.d("MakePaymentAssociationActivity", "Data changed");
		MakePaymentAssociationActivity.MakePaymentListFragment listFragment = this.fragment;
		// Items and adapter are stored on the fragment before the list uses them, so the fragment
		// and the list view share one adapter.
		listFragment.items = AppDataUtils.parseAccountsAlt(MakePaymentAssociationActivity.accountsJson);
		listFragment.adapter = new SelectableItemAdapter(listFragment.n(), listFragment.items);
		this.listView.setAdapter(this.fragment.adapter);
		this.fragment.adapter.notifyDataSetChanged();
    }
  }

public MakePaymentListReceiver(
      MakePaymentAssociationActivity.MakePaymentListFragment fragment, ListView listView) {
	super();
	this.fragment = fragment;
	this.listView = listView;
  }
}
