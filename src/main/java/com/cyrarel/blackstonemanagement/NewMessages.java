/*
 * Sets up a screen for composing a new message. It derives the user code from the owner portal
 * token and wires the toolbar navigation and the send button to NewMessageClickListener, passing 0
 * and 1 respectively.
 */
package com.cyrarel.blackstonemanagement;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.NewMessageClickListener;

public class NewMessages extends app.base.ActivityRef {

    public static final int DEFAULT_ID = 0;

    public BlackstoneApp app = null;

    public String userCode;

    public EditText messageInput;

    public Button sendButton;

    public TextView emptyView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_messages);
        app = (BlackstoneApp) getApplicationContext();
        userCode = app.getOwnerPortalToken();
        // Keeps only the part before the first underscore, so "A12_B7" becomes "A12". A token
        // without an underscore is used whole, and "A12_" splits into a single piece and stays
        // unchanged.
        if (userCode.contains("_")) {
            String[] userCodes = userCode.split("_");
            if (userCodes.length > 1)
                userCode = userCodes[0];
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        this.B(toolbar);

        toolbar.setNavigationOnClickListener(new NewMessageClickListener(this, 0));
        this.z().o(true);
        this.z().p();
        setTitle("New Messages");

        messageInput = findViewById(R.id.message);
        sendButton = findViewById(R.id.sendButton);
        emptyView = findViewById(2131362694);

        sendButton.setOnClickListener(new NewMessageClickListener(this, 1));
    }
}
