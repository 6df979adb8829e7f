/*
 * A broadcast receiver, not a click handler: each broadcast reparses
 * MakePaymentAssociationActivity.accountsJson with parseAccountsAlt and gives the list view a new
 * SelectableItemAdapter.
 */
package com.cyrarel.blackstonemanagement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import app.ui.SelectableItemAdapter;
import app.util.AppDataUtils;

/** When the association accounts found change ("data_changed"), the accounts page lists them afresh. */
public final class ItemClickHandler extends BroadcastReceiver {
    public final MakePaymentAssociationActivity.MakePaymentListFragment fragment;
    public final ListView listView;

    public ItemClickHandler(MakePaymentAssociationActivity.MakePaymentListFragment fragment, ListView listView) {
        this.fragment = fragment;
        this.listView = listView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The fragment's fields are reassigned rather than updated, so the old adapter is dropped
        // along with whatever state it held.
        fragment.items = AppDataUtils.parseAccountsAlt(MakePaymentAssociationActivity.accountsJson);
        fragment.adapter = new SelectableItemAdapter(context, fragment.items);
        listView.setAdapter(fragment.adapter);
    }
}
