/*
 * Inflates its layout into the frame supplied by BaseActivity and offers two buttons. One opens
 * MakePaymentAssociationActivity and the other opens MakePaymentActivity. ButterKnife binds the
 * fields and click methods once the content exists.
 */
package com.cyrarel.blackstonemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class MakePaymentRentActivity extends BaseActivity
{

    @BindView(2131361926)
    Button mAssociation;
    @BindView(2131361948)
    Button mRent;

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        FrameLayout layout = (FrameLayout)findViewById(2131362131);
        getLayoutInflater().inflate(2131558482, layout);
        // Must come after the inflate, because binding looks up the button ids inside the views
        // that were just inflated.
        ButterKnife.bind(this);
    }

    @OnClick(2131361926)
    public void associationClicked()
    {
        Intent intent = new Intent(this, MakePaymentAssociationActivity.class);
        startActivity(intent);
    }

    @OnClick(2131361948)
    public void rentClicked()
    {
        Intent intent = new Intent(this, MakePaymentActivity.class);
        startActivity(intent);
    }
}
