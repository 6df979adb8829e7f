/*
 * Rebuilds the payment accounts list each time the broadcast arrives, parsing
 * MakePaymentActivity.paymentsJson afresh and swapping in a new SelectableListAdapter.
 */
package com.cyrarel.blackstonemanagement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import app.ui.SelectableListAdapter;
import app.util.AppDataUtils;

/** When the accounts found for a payment change ("data_changed"), the accounts page lists them afresh. */
public final class DataChangedReceiver extends BroadcastReceiver {
    public final MakePaymentActivity.PropertyListFragment fragment;
    public final ListView listView;

    public DataChangedReceiver(MakePaymentActivity.PropertyListFragment fragment, ListView listView) {
        this.fragment = fragment;
        this.listView = listView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The fragment's items and adapter fields are replaced, so later code reading them sees
        // the new list, not the old one.
        fragment.items = AppDataUtils.parseAccounts(MakePaymentActivity.paymentsJson);
        fragment.adapter = new SelectableListAdapter(context, fragment.items);
        listView.setAdapter(fragment.adapter);
    }
}
