/*
 * Shows the contact screen by inflating activity_contact into the content_frame container, which
 * is looked up after the base class's onCreate has run.
 */
package com.cyrarel.blackstonemanagement;

import android.os.Bundle;
import android.widget.FrameLayout;

public class ContactActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FrameLayout mParent = (FrameLayout) findViewById(R.id.content_frame);

        // Inflate our UI from its XML layout description.
        getLayoutInflater().inflate(R.layout.activity_contact, mParent);
    }

}
