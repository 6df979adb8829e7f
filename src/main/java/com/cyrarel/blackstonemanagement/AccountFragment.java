/*
 * Receives a broadcast and, for the "data_changed2" action, copies the text fields of the shared
 * static MakePaymentActivity.paymentSettings into three views and sets up the copy button. Any
 * other action is ignored. The views and the fragment are handed in at construction and kept
 * final, so one receiver serves one fixed set of views.
 */
package com.cyrarel.blackstonemanagement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import logging.LogHelper;

public final class AccountFragment extends BroadcastReceiver {
  public final TextView summaryView;

  public final TextView detailView;

  public final TextView secondaryView;

  public final Button copyButton;
  public final MakePaymentActivity.PaymentInfoFragment fragment;
  @Override public final void onReceive(Context context, Intent intent) {
    if (intent.getAction().equals("data_changed2")) {
        Log.d("MakePaymentActivity", "Data changed");
        // A null primary text becomes empty, so the summary is never built from null. When
        // secondary text exists, the builder from LogHelper.of appends it after the primary text
        // and a newline. Otherwise the summary is the primary text alone.
        final String primary = MakePaymentActivity.paymentSettings.primaryText != null ? MakePaymentActivity.paymentSettings.primaryText : "";
		String summary;
		StringBuilder builder;
        if (MakePaymentActivity.paymentSettings.secondaryText != null) {
			builder = LogHelper.of(primary, "\n");
			builder.append(MakePaymentActivity.paymentSettings.secondaryText);
			summary = builder.toString();
        }
        else {
            summary = primary;
        }
        this.summaryView.setText(summary);
        // A null tertiary text or key blanks its view, so a value from an earlier broadcast does
        // not stay on screen.
        if (MakePaymentActivity.paymentSettings.tertiaryText != null) {
            this.detailView.setText(MakePaymentActivity.paymentSettings.tertiaryText);
        }
        else {
            this.detailView.setText("");
        }
        if (MakePaymentActivity.paymentSettings.key != null) {
            this.secondaryView.setText(MakePaymentActivity.paymentSettings.key);
        }
        else {
            this.secondaryView.setText("");
        }
        this.copyButton.setText("Copy Account Number");
        // A fresh listener is attached on each broadcast, replacing the previous one, and it is
        // given this receiver.
        this.copyButton.setOnClickListener(new CopyAccountClickListener(this));
    }
  }

public AccountFragment(
      MakePaymentActivity.PaymentInfoFragment fragment, TextView summaryView, TextView detailView, TextView secondaryView, Button copyButton) {
	super();
	this.fragment = fragment;
	this.summaryView = summaryView;
	this.detailView = detailView;
	this.secondaryView = secondaryView;
	this.copyButton = copyButton;
  }
}
