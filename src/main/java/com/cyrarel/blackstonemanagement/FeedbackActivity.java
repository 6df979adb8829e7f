/*
 * Shows a feedback form inside the base screen's frame, keeps references to its six text fields
 * and its submit button, and sends the user back to the home dashboard when they leave. onCreate
 * looks up the frame after super.onCreate, inflates the form into it, and only then finds the
 * fields, so the field references are null until it has run. Submit clicks go to an
 * ActionClickListener built with 8 and this activity. showDialog gives callers a one-button result
 * dialog.
 */
package com.cyrarel.blackstonemanagement;

import app.listeners.ActionClickListener;
import app.ui.DismissFinishListener;
import app.util.AppDataUtils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

public class FeedbackActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public BlackstoneApp app = null;
    public EditText subjectField;
    public EditText messageField;
    public EditText phoneField;
    public EditText nameField;
    public EditText companyField;
    public EditText emailField;
    public Button submitButton;

    /**
     * Builds a dialog whose only button is a neutral "Close". Its click goes to a
     * DismissFinishListener, which is given 3, this activity and isFeedback.
     */
    public final void showDialog(String title, String message,boolean isFeedback) {
        AlertDialog alertDialog = new AlertDialog.Builder(FeedbackActivity.this).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Close",
                new DismissFinishListener(3,this,isFeedback));
        alertDialog.show();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first. The dashboard is then started with CLEAR_TOP and
        // SINGLE_TOP, so an existing dashboard in the task is brought forward and the activities
        // above it are cleared. After that, this screen finishes.
        Intent dashboardIntent = new Intent(this, HomeDashboardView.class);
        dashboardIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(dashboardIntent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar up item is handled, and it goes through onBackPressed so it reaches the
        // dashboard the same way. True is returned for every item, including ones not handled
        // here.
        switch (item.getItemId()) { // Handling the click event
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true; // Returns true if the onOptionsItemSelected processed the event, false if no processing was done.
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = (FrameLayout) findViewById(R.id.main_activity_layout);
        getLayoutInflater().inflate(R.layout.activity_feedback, layout);
        app = (BlackstoneApp) getApplicationContext();

        subjectField = findViewById(R.id.subject_input);
        messageField = findViewById(R.id.message_input);
        emailField = findViewById(R.id.email_input);
        phoneField = findViewById(R.id.phone_input);
        nameField = findViewById(R.id.name_input);
        companyField = findViewById(R.id.company_input);
        submitButton = findViewById(R.id.submit_button);
        // The submit button's background is set from the theme accent colour, not from the layout.
        submitButton.setBackgroundColor(AppDataUtils.getThemeAccentColor(this));
        submitButton.setOnClickListener(new ActionClickListener(8,this));

    }

}
