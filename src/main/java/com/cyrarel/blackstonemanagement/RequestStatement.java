/*
 * Builds a screen for requesting an account statement. It derives an account id from the app's
 * owner portal token and fills the message box with a default request. It wires both the toolbar's
 * navigation button and the send button to RequestStatementClickListener, told apart by the second
 * argument, 0 or 1. Views and the application are kept in public fields, several under two names,
 * so the listener can reach them through this activity.
 */
package com.cyrarel.blackstonemanagement;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.base.ActivityRef;
import app.ui.RequestStatementClickListener;

public class RequestStatement extends ActivityRef {

    /**
     * Holds the token prefix worked out in onCreate.
     */
    public String accountId;
    public EditText messageInput;
    public Button sendButton;
    public TextView infoView;
    public BlackstoneApp app = null;
    public static final int requestCode = 0;
    /** The same application, request field and note under the names the send button uses. */
    public BlackstoneApp application;
    public EditText statementRequestInput;
    public TextView messageText;

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.request_statement);

        this.app = (BlackstoneApp) getApplicationContext();
        application = app;
        // The token must not be null here, because contains is called on it directly.
        String accId = app.getOwnerPortalToken();
        // Keep only the part before the first underscore
        if (accId.contains("_")) {
            // "4821_ab" splits into two parts and becomes "4821". "4821_" splits into one part,
            // because trailing empty strings are dropped, so it stays whole.
            String[] parts = accId.split("_");
            if (parts.length > 1) {
                accId = parts[0];
            }
        }
        accountId = accId;
        Toolbar toolbar = findViewById(R.id.tabAnim_toolbar);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new RequestStatementClickListener(this, 0));

        getActionBarHelper().setHomeButtonEnabled(true);
        getActionBarHelper().refresh();

        setTitle("New Messages");

        ((TextView) findViewById(R.id.tv0)).setText("Please Note your Statement will be Returned in the message center");

        EditText editText = findViewById(R.id.et1);
        // Both fields refer to one EditText, so text read through either name is the same.
        messageInput = editText;
        statementRequestInput = editText;
        editText.setText("Request Statement: Will you please send me an updated and detailed account statement.");

        Button button = findViewById(R.id.send);
        sendButton = button;
        this.infoView = findViewById(R.id.tv4);
        messageText = infoView;
        button.setOnClickListener(new RequestStatementClickListener(this, 1));
    }
}
