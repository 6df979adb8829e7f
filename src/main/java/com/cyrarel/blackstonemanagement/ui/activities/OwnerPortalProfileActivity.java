/*
 * Shows and edits the portal owner's profile. onCreate trims the session id and shows the
 * directory switches only when the showDirectory preference is true. It then requests the owner
 * details and this form's alerts, or goes home and finishes when there is no session. A photo can
 * be taken through the chooser dialog: openCamera writes it to a new file, and onActivityResult
 * previews it circle-cropped or discards it on cancel. The update menu item posts every field, the
 * four switches as on or off and, when capturedFile is set, the upright JPEG as Base64.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import app.AppCallbacks;

import app.base.ActivityRef;
import app.base.MultiplexCallback;

import app.callbacks.MultiActionDialogListener;
import app.callbacks.NoOpDialogListener;
import app.callbacks.ProfileClickListener;
import app.callbacks.ProfileDialogClickListener;

import dialogs.CancelOnTouchDialog;

import exif.ExifReader;

import app.libraries.TaggedHolder;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.listeners.DismissDialogListener;

import app.ui.MultiTypeHandler;
import app.ui.RestClient;
import app.ui.RequestUtils;

import app.ui.CircleCropTransform;

import app.util.FormAlertsFetcher;
import app.util.StorageUtils;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.e0_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.HomeViewActivity;
import com.cyrarel.blackstonemanagement.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OwnerPortalProfileActivity extends ActivityRef {
    /**
     * Static, so every instance shares it. onCreate parses it from app.getPreferredProjectList()
     * and passes it to the form-alerts fetch.
     */
    public static int userId;
    public BlackstoneApp app;
    public boolean canEdit = true;
    /**
     * The file the camera app writes into. While it is non-null, the next update decodes it and
     * uploads it.
     */
    public File capturedFile;
    /**
     * Holds the earlier file so a cancelled capture can restore it instead of leaving capturedFile
     * pointing at a deleted file.
     */
    private File previousCapturedFile;
    public LinearLayout formLayout;
    public ScrollView mContentScroll;
    @BindView(2131362724)
    ImageView mOwnerProfile;
    @BindView(2131362991)
    EditText mProfileAddr1;
    @BindView(2131362992)
    EditText mProfileAddr2;
    @BindView(2131362993)
    EditText mProfileCity;
    @BindView(2131362997)
    EditText mProfileEmail;
    @BindView(2131363000)
    SwitchCompat mProfileEmailToggle;
    @BindView(2131363003)
    EditText mProfileFirstName;
    @BindView(2131363004)
    SwitchCompat mProfileImageToggle;
    @BindView(2131363005)
    EditText mProfileLastName;
    @BindView(2131363007)
    EditText mProfilePhone;
    @BindView(2131363008)
    SwitchCompat mProfilePhoneToggle;
    @BindView(2131363009)
    Spinner mProfileState;
    @BindView(2131363020)
    SwitchCompat mProfileVisibleDirectory;
    @BindView(2131363021)
    EditText mProfileZip;
    @BindView(2131363034)
    EditText mPropertyAddr;
    @BindView(2131363036)
    EditText mPropertyCity;
    @BindView(2131363042)
    Spinner mPropertyState;
    @BindView(2131363043)
    EditText mPropertyZip;
    @BindView(R.id.shimmer_owner_img)
    ShimmerFrameLayout mShimmerOwnerImage;
    @BindView(2131362999)
    EditText meProfileState;
    @BindView(2131363019)
    EditText mePropertyState;
    public MultiplexCallback profileLoader;
    /**
     * The session id with everything from the first underscore onward removed. The owner-details,
     * update and form-alerts requests all send it.
     */
    public String sessionId;

    /**
     * Rotates around the origin with a matrix and filters the result. At 90 or 270 degrees the
     * width and height swap, so 400x300 becomes 300x400.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Shows the form and hides the scroll content, or the reverse, so this method never leaves
     * both visible.
     */
    public final void setFormVisible(boolean visible) {
        this.formLayout.setVisibility(visible ? 0 : 8);
        this.mContentScroll.setVisibility(visible ? 8 : 0);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the camera capture started by openCamera.
        if (requestCode == 1) {
            // On cancel, the new file is deleted and the previous file is restored, so an earlier
            // photo still uploads. With no file there is nothing to undo.
            if (resultCode != -1) {
                File file = this.capturedFile;
                if (file != null) {
                    file.delete();
                    this.capturedFile = this.previousCapturedFile;
                    return;
                }
                return;
            }
            File file2 = this.capturedFile;
            if (file2 != null) {
                // This is only a preview. The update handler reads the same file again, decodes it
                // and rotates it.
                RequestCreator request = Picasso.get().load(file2);
                request.transform(new CircleCropTransform(1));
                request.into(this.mOwnerProfile, null);
            } else {
                Log.e("OwnerPortalProfile", " capturedFile is null");
            }
        }
    }

    /**
     * Builds a bottom-sheet chooser with camera, gallery and done actions. Any exception while
     * building it is printed and otherwise ignored.
     */
    @OnClick({2131362724})
    public void onProfileImageEditClicked() {
        try {
            View inflate = getLayoutInflater().inflate(R.layout.choose_image_dialog, null);
            CancelOnTouchDialog cancelOnTouchDialog = new CancelOnTouchDialog(this);
            cancelOnTouchDialog.setContentView(inflate);
            cancelOnTouchDialog.show();
            // Set after show, so a touch outside the sheet does not close it.
            cancelOnTouchDialog.setCanceledOnTouchOutside(false);
            ((FrameLayout) cancelOnTouchDialog.findViewById(R.id.design_bottom_sheet)).setBackground(null);
            ((TextView) inflate.findViewById(R.id.tv_open_camera)).setOnClickListener(new ProfileDialogClickListener(this, cancelOnTouchDialog, 0));
            ((TextView) inflate.findViewById(R.id.tv_open_photo_gallery)).setOnClickListener(new ProfileDialogClickListener(this, cancelOnTouchDialog, 1));
            ((TextView) inflate.findViewById(R.id.tv_done)).setOnClickListener(new DismissDialogListener(cancelOnTouchDialog, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When no app handles the capture intent it logs and returns before creating a file, so
     * capturedFile is left untouched.
     */
    public final void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(getPackageManager()) == null) {
            Log.e("OwnerPortalProfile", "No camera app found");
            return;
        }
        try {
            // Saves the old file before replacing it, so a cancelled capture can put it back.
            this.previousCapturedFile = this.capturedFile;
            this.capturedFile = StorageUtils.createPictureFile(this);
            // The camera app writes to this content URI. Its authority, the package name plus
            // ".fileprovider", must match a provider declared for the app.
            intent.putExtra("output", FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", this.capturedFile));
            // Flags 2 and 1 give the camera app write and read access to that URI.
            intent.addFlags(2);
            intent.addFlags(1);
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            // The assignment never completed, so capturedFile keeps its old value.
            Log.e("OwnerPortalProfile", "File creation failed", e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_owner_portal_profile);
        ButterKnife.bind(this);
        this.profileLoader = new MultiplexCallback(this, new ProfileImageSelectionCallback(this));
        BlackstoneApp blackstoneApp = (BlackstoneApp) getApplicationContext();
        this.app = blackstoneApp;
        String session = blackstoneApp.getSessionId();
        this.sessionId = session;
        // For example, "abc_7" becomes "abc", while "_7" becomes the empty string, which sends the
        // user home further below.
        if (session.contains("_")) {
            this.sessionId = this.sessionId.split("_")[0];
        }
        // The four directory switches appear only when showDirectory is true, and it defaults to
        // false. 0 is VISIBLE and 8 is GONE.
        boolean showDirectory = PreferenceManager.getDefaultSharedPreferences(this.app.getApplicationContext()).getBoolean("showDirectory", false);
        int visibility = 0;
        this.mProfileImageToggle.setVisibility(showDirectory ? 0 : 8);
        this.mProfilePhoneToggle.setVisibility(showDirectory ? 0 : 8);
        this.mProfileEmailToggle.setVisibility(showDirectory ? 0 : 8);
        SwitchCompat switchCompat = this.mProfileVisibleDirectory;
        if (!showDirectory) {
            visibility = 8;
        }
        switchCompat.setVisibility(visibility);
        // The stored value must parse as a decimal int; otherwise parseInt throws and onCreate
        // fails.
        userId = Integer.parseInt(this.app.getPreferredProjectList());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_portal_profile);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ProfileClickListener(this, 0));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.formLayout = (LinearLayout) findViewById(R.id.llform);
        this.mContentScroll = (ScrollView) findViewById(2131362832);
        String str = this.sessionId;
        // With a session, the shimmer starts and the owner details are requested with SessionID
        // and OS=Android. The TaggedHolder object receives the reply.
        if (!TextUtils.isEmpty(str)) {
            this.mShimmerOwnerImage.startShimmer();
            String str2 = str;
            this.mShimmerOwnerImage.showShimmer(true);
            this.mShimmerOwnerImage.startShimmer();
            OkHttpClient client = e0_2.q(e0_2.p(this.app).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));
            HashMap<String, String> pairMap = RequestUtils.pairMap("SessionID", str2, "OS", "Android");
            client.newCall(RestClient.buildGetRequest("https://www.property-portal.example/api/portaldata.aspx?Request_Type=GetOwnerDetails", pairMap)).enqueue(new TaggedHolder(7, this));
        } else {
            // Without a session the profile cannot load, so the activity opens the home screen and
            // closes itself.
            startActivity(new Intent(this, HomeViewActivity.class));
            finish();
        }
        // Runs in both branches and fetches the alerts for the Update_my_info form using the
        // trimmed session id and userId.
        FormAlertsFetcher.fetchFormAlerts(this, "Update_my_info", this.sessionId, userId, this.app, new MultiTypeHandler(8, this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_owner_portal_update, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the update item is handled here. Any other item goes to the superclass.
        if (menuItem.getItemId() != R.id.menu_item_update) {
            return super.onOptionsItemSelected(menuItem);
        }
        String str = this.sessionId;
        this.mShimmerOwnerImage.showShimmer(true);
        this.mShimmerOwnerImage.startShimmer();
        OkHttpClient client = e0_2.q(e0_2.p(this.app).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));
        HashMap<String, String> pairMap = RequestUtils.pairMap("SessionID", str, "OS", "Android");
        e0_2.s(this.mProfileFirstName, pairMap, "inputFName");
        e0_2.s(this.mProfileLastName, pairMap, "inputLName");
        e0_2.s(this.mProfileEmail, pairMap, "inputEmail");
        e0_2.s(this.mProfilePhone, pairMap, "inputPhone");
        e0_2.s(this.mProfileAddr1, pairMap, "mailAddress");
        e0_2.s(this.mProfileAddr2, pairMap, "mailAddress2");
        e0_2.s(this.mProfileCity, pairMap, "mailCity");
        e0_2.s(this.meProfileState, pairMap, "mailState");
        e0_2.s(this.mProfileZip, pairMap, "mailZip");
        HashMap<String, String> hashMap = pairMap;
        // The switches are sent as "on" or "off" even when they are hidden because showDirectory
        // is false.
        hashMap.put("customSwitch1", this.mProfileEmailToggle.isChecked() ? "on" : "off");
        hashMap.put("customSwitch2", this.mProfilePhoneToggle.isChecked() ? "on" : "off");
        hashMap.put("customSwitch3", this.mProfileImageToggle.isChecked() ? "on" : "off");
        hashMap.put("customSwitch4", this.mProfileVisibleDirectory.isChecked() ? "on" : "off");
        // The session id is left out of the log.
        HashMap<String, String> loggedParams = new HashMap<>(pairMap);
        loggedParams.remove("SessionID");
        Log.d("OwnerPortalProfile", "API_REQUEST_PARAM: " + loggedParams.toString());
        File file = this.capturedFile;
        if (file != null) {
            Bitmap decodeFile = BitmapFactory.decodeFile(file.getAbsolutePath());
            try {
                // Rotate the photo upright according to its EXIF orientation.
                int orientation = new ExifReader(this.capturedFile.getAbsolutePath()).getAttributeInt(1, "Orientation");
                if (orientation != 3) {
                    if (orientation != 6) {
                        if (orientation == 8) {
                            decodeFile = rotateBitmap(decodeFile, 270.0f);
                        }
                    } else {
                        decodeFile = rotateBitmap(decodeFile, 90.0f);
                    }
                } else {
                    decodeFile = rotateBitmap(decodeFile, 180.0f);
                }
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Re-encodes as JPEG at quality 100. Base64 flag 0 is DEFAULT, which breaks the
                // encoded text into lines.
                decodeFile.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                pairMap.put("inputGroupFile03", Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Unlike the other calls here, this request uses buildFormRequest, and the map may include
        // the Base64 image. The AppCallbacks object handles the reply.
        client.newCall(RestClient.buildFormRequest("https://www.property-portal.example/api/portaldata.aspx?Request_Type=updateUserInfo", pairMap)).enqueue(new AppCallbacks(5, this));
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 124 is the camera permission request. An empty grantResults counts as denied, like
        // a non-zero result, and shows a dialog whose "OPEN SETTINGS" button goes to
        // MultiActionDialogListener.
        if (requestCode == 124) {
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                String string = getString(R.string.dialog_message_camera_permission);
                MultiActionDialogListener multiActionDialogListener = new MultiActionDialogListener(1, this);
                new AlertDialog.Builder(this).setMessage(string).setPositiveButton("OPEN SETTINGS", multiActionDialogListener).setNegativeButton("Cancel", new NoOpDialogListener()).create().show();
            } else {
                // The permission was granted, so the capture can start right away.
                openCamera();
            }
        } else {
            // Any other request code goes to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
