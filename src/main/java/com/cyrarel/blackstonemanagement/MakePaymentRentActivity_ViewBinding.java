/*
 * Wires MakePaymentRentActivity's two buttons by hand. Each view is looked up as required, cast to
 * Button into its field, and given a PaymentButtonClickListener: index 0 for the rent button and 1
 * for the association button. unbind does nothing, so the fields keep their views.
 */
package com.cyrarel.blackstonemanagement;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import app.ui.PaymentButtonClickListener;

public class MakePaymentRentActivity_ViewBinding
    implements Unbinder
{

    public MakePaymentRentActivity_ViewBinding(final MakePaymentRentActivity target, View view)
    {
        // findRequiredView fails with this description if the id is missing from the given view.
        View rentView = Utils.findRequiredView(view, 2131361948, "field 'mRent' and method 'rentClicked'");
        target.mRent = (Button)Utils.castView(rentView, 2131361948, "field 'mRent'", Button.class);
        rentView.setOnClickListener(new PaymentButtonClickListener(target, 0));
        View associationView = Utils.findRequiredView(view, 2131361926, "field 'mAssociation' and method 'associationClicked'");
        target.mAssociation = (Button)Utils.castView(associationView, 2131361926, "field 'mAssociation'", Button.class);
        associationView.setOnClickListener(new PaymentButtonClickListener(target, 1));
    }

    @Override
    public void unbind() {
    }
}
