/*
 * Shows one pool member, parsed from the JSON string in the "memberData" extra: name, registration
 * status and a photo. Glide loads the photo from the "externalDomain" extra plus the member's
 * photo path. Three launchers and a MultiplexCallback send their results to PoolMemberPhotoHandler
 * instances, each given this activity and its own integer. The actions section hides only for a
 * tenant item that has an email on a rental account. setSaving switches the save-photo button
 * between a disabled "Saving..." state and an enabled "Save Photo" state.
 */
package com.cyrarel.blackstonemanagement.poolpass;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;

import app.listeners.PoolMemberPhotoHandler;
import app.listeners.PoolMemberClickListener;

import app.util.ToolbarHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;


import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;



import app.base.ActivityRef;
import app.base.MultiplexCallback;

import java.io.File;

import org.json.JSONObject;

public class PoolMemberDetailsActivity extends ActivityRef {

    public TextView savePhotoButton;
    public String sessionId, projectId;
    /**
     * Taken from the JSON "id" field. optString gives an empty string when the field is absent.
     */
    public String memberId;

    public ImageView photoView;
    public TextView nameText;
    public TextView statusText;

    public TextView editButton;
    public BlackstoneApp app;

    public LinearLayout actionsLayout;
    public ImageView thumbnailView;

    public static final int DEFAULT_FLAG = 0;
    public File photoFile;
    public MultiplexCallback photoPicker;
    /**
     * Used as the prefix of the photo URL. If the extra is null, string concatenation puts the
     * text "null" at the front of the URL.
     */
    public String externalDomain;

    /**
     * Built as fields so they exist before onCreate. Each handler gets a different integer.
     */
    public final ActivityResultLauncher<Intent> takePhotoLauncher =
            q(new ActivityResultContracts.StartActivityForResult(), new PoolMemberPhotoHandler(this, 0));


    public final ActivityResultLauncher<Intent> pickImageLauncher =
            q(new ActivityResultContracts.StartActivityForResult(), new PoolMemberPhotoHandler(this, 1));

    /**
     * Uses a permission contract, so it is launched with a permission name and its handler
     * receives a granted flag.
     */
    public final ActivityResultLauncher<String> faceCaptureLauncher =
            q(new ActivityResultContracts.RequestPermission(), new PoolMemberPhotoHandler(this, 2));

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        String memberData;


        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pool_member_details);
        ToolbarHelper.setupToolbarTitle(this, "Pool Members");


        app = (BlackstoneApp) getApplicationContext();
        sessionId = app.getOwnerPortalToken();
        // Tokens without an underscore stay whole, and "abc_123" becomes "abc".
        if (sessionId.contains("_")) {
            String[] parts = sessionId.split("_");
            sessionId = parts[0];
        }

        projectId = app.getPreferredProjectList();

        photoView = findViewById(R.id.photoView);
        nameText = findViewById(R.id.nameText);
        statusText = findViewById(R.id.statusText);
        editButton = findViewById(R.id.editButton);
        savePhotoButton = findViewById(R.id.savePhotoButton);
        LinearLayout nameRow = findViewById(R.id.nameRow);
        ProgressBar loadingBar = findViewById(R.id.loadingBar);

        actionsLayout = findViewById(R.id.actionsLayout);
        thumbnailView = findViewById(R.id.thumbnailView);

        // The save button starts hidden, and nothing in onCreate shows it.
        savePhotoButton.setVisibility(View.GONE);

        photoPicker = new MultiplexCallback(this, new PoolMemberPhotoHandler(this, 3));

        memberData = getIntent().getStringExtra("memberData");
        externalDomain = getIntent().getStringExtra("externalDomain");
        boolean isTenantItem = getIntent().getBooleanExtra("isTenantItem", false);
        getIntent().getBooleanExtra("isPrimaryTenant", false);

        // Starts empty, so missing or unparsable memberData leaves the email blank and the actions
        // visible.
        String memberEmail ="";
        try {

            // Null or malformed memberData throws here. The catch prints the trace and leaves the
            // name, status and photo views as the layout set them.
            JSONObject member = new JSONObject(memberData);

            // The fallbacks "No Name" and "No Status" apply when those keys are absent.
            String name = member.optString("TenantName", "No Name");
            String status = member.optString("RegStatus", "No Status");

            nameText.setText(name);
            statusText.setText(status);
            memberId = member.optString("id");

            memberEmail = member.optString("Email", "").trim();
            String photoPath = member.optString("Photo");
            // optString returns a JSON null as the text "null", so that string is rejected along
            // with an empty path.
            if (!photoPath.isEmpty() && !"null".equals(photoPath)) {
                String fullUrl = externalDomain + photoPath;
                // The placeholder shows while loading, and a failed load falls back to the same
                // icon used when there is no photo.
                Glide.with(this)
                        .load(fullUrl)
                        .placeholder(2131231071)
                        .error(R.drawable.ic_pool_user_icon)
                        .into(photoView);
            } else {
                photoView.setImageResource(R.drawable.ic_pool_user_icon);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: a tenant item with a non-blank Email on a rental account hides the actions. The
        // same item with a blank Email, or on a non-rental account, shows them.
        if (isTenantItem && !TextUtils.isEmpty(memberEmail)&& app.isRental() ){
            actionsLayout.setVisibility(View.GONE);
        } else {
            actionsLayout.setVisibility(View.VISIBLE);
        }
        // The three views share PoolMemberClickListener, told apart by the integers 0, 1 and 2.
        editButton.setOnClickListener(new PoolMemberClickListener(this, DEFAULT_FLAG));
        savePhotoButton.setOnClickListener(new PoolMemberClickListener(this, 1));
        actionsLayout.setOnClickListener(new PoolMemberClickListener(this, 2));
    }

    /**
     * Disabling and dimming to 0.6 while saving means a second tap cannot start another save.
     * Passing false restores full opacity and the label.
     */
    public final void setSaving(boolean saving) {

        if (saving) {
            savePhotoButton.setEnabled(false);
            savePhotoButton.setText("Saving...");
            savePhotoButton.setAlpha(0.6f);
        } else {
            savePhotoButton.setEnabled(true);
            savePhotoButton.setText("Save Photo");
            savePhotoButton.setAlpha(1f);
        }
    }
}
