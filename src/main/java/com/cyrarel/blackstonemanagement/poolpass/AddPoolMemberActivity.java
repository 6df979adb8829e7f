/*
 * Builds the screen for adding a pool member. onCreate inflates the layout, binds each input,
 * error label and section to a public field, reads the session, project and account values from
 * the application object, and attaches listener objects that are given this activity. Because
 * those fields are public, the listeners and PhotoResultHandler instances that hold the activity
 * can read and change them. Photo results are split across several PhotoResultHandler objects,
 * each created with its own integer. The three static helpers give a field two looks: an error
 * state with a visible message, and a reset state with the message hidden.
 */
package com.cyrarel.blackstonemanagement.poolpass;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.listeners.CompoundButtonListener;
import app.listeners.PhotoResultHandler;
import app.listeners.PoolMemberClickListener2;
import app.listeners.ToggleCheckedListener;

import app.ui.BackgroundResetTextWatcher;
import app.ui.EmailWatcher;

import app.util.ToolbarHelper;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;


import app.base.ActivityRef;
import app.base.MultiplexCallback;

import java.io.File;

public class AddPoolMemberActivity extends ActivityRef {

    public EditText firstNameInput, lastNameInput;
    public TextView firstNameError, lastNameError;
    public LinearLayout outsideUserLayout;
    public android.widget.Switch outsideUserSwitch;
    public ImageView photoView;
    public EditText dateInput, emailInput;
    public TextView dateError, emailError;
    public TextView phoneError;
    public LinearLayout phoneLayout;
    public TextView titleText;
    public TextView subtitleText;
    public TextView hintText;
    /**
     * sessionId keeps only the owner portal token up to the first underscore. projectId is stored
     * exactly as the string the application object returns.
     */
    public String sessionId, projectId;
    public LinearLayout memberCountLayout;

    public File photoFile;
    public BlackstoneApp app;

    /**
     * Both flags start false, and nothing in this class sets them after construction.
     */
    public boolean hasPhoto = false;
    public boolean hasFace = false;

    public Button addButton, submitButton;
    public ProgressBar progressBar;
    public TextView statusText;
    public TextView photoError;
    /** What the rental switch shows: the tenant's fields, the rental agreement and the transfer of pool rights. */
    public LinearLayout rentalFieldsLayout, rentalAgreementLayout, transferCheckLayout;
    public TextView transferTermsText, nameLabel;

    /**
     * Filled in onCreate from the application object's shared user email value.
     */
    public String accountType;

    public static final int DEFAULT_CODE = 0;
    public MultiplexCallback photoPicker;

    /**
     * These launchers are built in field initializers, so they already exist when onCreate runs.
     * The same handler class serves each one with a different integer.
     */
    public final ActivityResultLauncher<Intent> faceCaptureLauncher = q(new ActivityResultContracts.StartActivityForResult(), new PhotoResultHandler(this, 2));

    public final ActivityResultLauncher<Intent> takePhotoLauncher = q(new ActivityResultContracts.StartActivityForResult(), new PhotoResultHandler(this, 0));

    /**
     * This launcher uses a permission contract rather than the ones above. It is launched with a
     * permission name, and its handler receives whether that permission was granted.
     */
    public final ActivityResultLauncher<String> pickImageLauncher = q(new ActivityResultContracts.RequestPermission(), new PhotoResultHandler(this, 1));

    public AddPoolMemberActivity() {
        q(new ActivityResultContracts.StartActivityForResult(), new PhotoResultHandler(this, 3));
    }

    /**
     * Undoes showFieldError by restoring the focus background and hiding the label. The label's
     * text is left as it was.
     */
    public static void resetFieldState(EditText field, TextView error) {
        field.setBackgroundResource(R.drawable.field_focus_selector);
        error.setVisibility(View.GONE);
    }

    /**
     * Text made only of whitespace counts as blank: "  " trims to "" and returns true.
     */
    public static boolean isBlank(EditText field) {
        return field.getText().toString().trim().isEmpty();
    }

    /**
     * Marks a field invalid by swapping its background and showing the message. Any earlier
     * message in the label is replaced.
     */
    public static void showFieldError(EditText field, TextView error, String message) {
        field.setBackgroundResource(R.drawable.rounded_card_bg);
        error.setText(message);
        error.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or each lookup returns null.
        setContentView(R.layout.activity_add_pool_member);
        ToolbarHelper.setupToolbarTitle(this, "Add Pool Member");
        firstNameInput = findViewById(R.id.firstNameInput);
        lastNameInput = findViewById(R.id.lastNameInput);
        photoView = findViewById(R.id.photoView);
        android.widget.Switch switchPrimary = findViewById(R.id.switchPrimary);
        outsideUserSwitch = findViewById(R.id.outsideUserSwitch);
        addButton = findViewById(R.id.addButton);
        submitButton = findViewById(R.id.submitButton);
        progressBar = findViewById(R.id.progressBar);
        titleText = findViewById(R.id.titleText);
        subtitleText = findViewById(R.id.subtitleText);
        hintText = findViewById(R.id.hintText);
        outsideUserLayout = findViewById(R.id.outsideUserLayout);

        LinearLayout inputCard = findViewById(R.id.inputCard);
        phoneLayout = findViewById(R.id.phoneLayout);
        dateInput = findViewById(R.id.dateInput);
        emailInput = findViewById(R.id.emailInput);

        statusText = findViewById(R.id.statusText);

        firstNameError = findViewById(R.id.firstNameError);
        photoError = findViewById(R.id.photoError);
        phoneError = findViewById(R.id.phoneError);
        dateError = findViewById(R.id.dateError);
        lastNameError = findViewById(R.id.lastNameError);
        emailError = findViewById(R.id.emailError);

        memberCountLayout = findViewById(R.id.membersCountContainer);
        rentalFieldsLayout = findViewById(R.id.rentalFieldsLayout);
        rentalAgreementLayout = findViewById(R.id.rentalAgreementLayout);
        transferCheckLayout = findViewById(R.id.transferCheckLayout);
        transferTermsText = findViewById(R.id.transferTermsText);
        nameLabel = findViewById(R.id.nameLabel);

        LinearLayout secondaryRow = findViewById(R.id.rowSecondary);
        LinearLayout primaryRow = findViewById(R.id.rowPrimary);
        // The date field cannot take focus, so tapping it opens no keyboard and the tap goes to
        // the click listener instead.
        dateInput.setFocusable(false);
        dateInput.setOnClickListener(new PoolMemberClickListener2(this, 1));


        // The cast requires the manifest to name BlackstoneApp as the application class; otherwise
        // it throws ClassCastException.
        app = (BlackstoneApp) getApplicationContext();
        // Keeps the text before the first underscore: "abc_123" gives "abc", and a token with no
        // underscore is kept whole.
        sessionId = app.getOwnerPortalToken().split("_")[0];
        projectId = app.getPreferredProjectList();
        accountType=app.getSharedUserEmail();

        Log.d("TAG_AddPoolMember", "isRental: " + app.isRental());
        Log.d("TAG_AddPoolMember", "IsOutside User: " + PreferenceManager.getDefaultSharedPreferences(app).getBoolean("IsOutsideUser", false));

        // The member-count section shows only when all three conditions hold: the app reports no
        // tenant count, the "membersCount" preference is false or absent, and the account is not a
        // rental. Any one of them failing hides it.
        memberCountLayout.setVisibility(!app.hasTenantsCount()
                && !PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext()).getBoolean("membersCount", false)
                && !app.isRental()
                ? View.VISIBLE : View.GONE);


        // A fifth handler, given 4, is wrapped with this activity and kept in photoPicker, where
        // the listeners holding the activity can reach it.
        photoPicker = new MultiplexCallback(this, new PhotoResultHandler(this, 4));


        // The listener receives both rows, so a single toggle can act on the primary and secondary
        // rows together.
        switchPrimary.setOnCheckedChangeListener(new ToggleCheckedListener(this, primaryRow, secondaryRow, 0));
        // PoolMemberClickListener2 serves three views here, each told apart by its integer: 1 for
        // the date field, 2 for the add button and 0 for the submit button.
        addButton.setOnClickListener(new PoolMemberClickListener2(this, 2));
        outsideUserSwitch.setOnCheckedChangeListener(new CompoundButtonListener(0, this));

        submitButton.setOnClickListener(new PoolMemberClickListener2(this, 0));

        // First-name edits go to a watcher given the whole input card. Last-name edits go to an
        // EmailWatcher given the last-name field and the phone section.
        firstNameInput.addTextChangedListener(new BackgroundResetTextWatcher(inputCard, this));
        lastNameInput.addTextChangedListener(new EmailWatcher(lastNameInput, phoneLayout, this));
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
