package com.cyrarel.blackstonemanagement;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import app.ui.PaymentButtonClickListener;

public class MakePaymentRentActivity_ViewBinding
    implements Unbinder
{

    public MakePaymentRentActivity_ViewBinding(final MakePaymentRentActivity target, View view)
    {
        View rentView = j1.b_2.b(view, 2131361948, "field 'mRent' and method 'rentClicked'");
        target.mRent = (Button)j1.b_2.a(rentView, 2131361948, "field 'mRent'", Button.class);
        rentView.setOnClickListener(new PaymentButtonClickListener(target, 0));
        View associationView = j1.b_2.b(view, 2131361926, "field 'mAssociation' and method 'associationClicked'");
        target.mAssociation = (Button)j1.b_2.a(associationView, 2131361926, "field 'mAssociation'", Button.class);
        associationView.setOnClickListener(new PaymentButtonClickListener(target, 1));
    }
}
