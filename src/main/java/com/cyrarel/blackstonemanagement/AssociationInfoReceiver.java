/*
 * On the "data_changed2" broadcast, fills five text views from the static current payment, date
 * and type fields of MakePaymentAssociationActivity, and ignores other actions. Most nullable
 * texts fall back to an empty string, so a view holding earlier data is cleared.
 */
package com.cyrarel.blackstonemanagement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import logging.LogHelper;

public final class AssociationInfoReceiver extends BroadcastReceiver {
  public final TextView headerView;

  public final TextView subtitleView;

  public final TextView footerView;
  public final TextView nameView;
  public final TextView detailView;
  @Override public final void onReceive(Context context, Intent intent) {
    if (intent.getAction().equals("data_changed2")) {
		Log.d("MakePaymentAssociationActivity", "Data changed");
		// The header is the code, or empty when the code is null. When a title is set, the title
		// follows on a new line.
		final String code = MakePaymentAssociationActivity.currentPayment.code != null ? MakePaymentAssociationActivity.currentPayment.code : "";
		String header;
		StringBuilder builder;
		if (MakePaymentAssociationActivity.currentPayment.title != null) {
			builder = LogHelper.of(code, "\n");
			builder.append(MakePaymentAssociationActivity.currentPayment.title);
			header = builder.toString();
		}
		else {
			header = code;
		}
		this.headerView.setText(header);
		if (MakePaymentAssociationActivity.currentPayment.text != null) {
			this.subtitleView.setText(MakePaymentAssociationActivity.currentPayment.text);
		}
		else {
			this.subtitleView.setText("");
		}
		// The date is set as it stands, with no empty-string fallback like the other fields have.
		this.nameView.setText(MakePaymentAssociationActivity.assocPaymentDate);

		// The detail view shows the note only while a payment type is set, and is blanked
		// otherwise.
		if (MakePaymentAssociationActivity.assocPaymentType != null) {
			this.detailView.setText(MakePaymentAssociationActivity.currentPayment.note);
		}
		else {
			this.detailView.setText("");
		}
	  	if(MakePaymentAssociationActivity.currentPayment.label != null) {
		    this.footerView.setText(MakePaymentAssociationActivity.currentPayment.label);
	    }
	  	else
	  		this.footerView.setText("");

    }
  }

public AssociationInfoReceiver(
      TextView headerView, TextView subtitleView, TextView footerView, TextView nameView, TextView detailView) {
	super();
	this.headerView = headerView;
	this.subtitleView = subtitleView;
	this.footerView = footerView;
	this.nameView = nameView;
	this.detailView = detailView;
  }
}
