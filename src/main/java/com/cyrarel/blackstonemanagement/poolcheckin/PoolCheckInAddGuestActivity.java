/*
 * Collects a guest's name, relation or phone and an optional photo, then posts them as an AddGuest
 * request. On API 23+, onCreate checks the camera permission and calls initForm only when it is
 * held; otherwise it shows a rationale or settings dialog, and onRequestPermissionsResult calls
 * initForm once request 124 grants the camera. onCamera launches the camera into a new file,
 * onActivityResult shows a thumbnail, and onSubmit validates, encodes the photo and enqueues a
 * multipart request handled by Dispatcher. cameraFile links these steps and is kept across
 * recreation through the saved state.
 */
package com.cyrarel.blackstonemanagement.poolcheckin;

import androidx.appcompat.app.ActionBar;
import app.util.StorageUtils;
import app.util.DialogUtils;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.e0_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import app.holder.Dispatcher;

import app.base.ActivityRef;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;
import app.ui.FinishActivityDialogListener;
import app.ui.RequestUtils;

import app.checkin.ActionDialogListener;
import app.checkin.CheckInDialogListener;
import app.ui.PermissionHelper;

import okhttp3.Callback;
import okhttp3.OkHttpClient;

public class PoolCheckInAddGuestActivity extends ActivityRef {

    @BindView(R.id.camera)
    ImageButton mCamera;
    @BindView(R.id.picture)
    ImageView mPicture;
    @BindView(R.id.projectid)
    EditText mProject;
    @BindView(R.id.address)
    EditText mAddress;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.relation)
    EditText mRelation;


    public ProgressDialog progressDialog;
    public BlackstoneApp app;

    public File cameraFile = null;
    public int propertyId = 0;
    public String accountNumber = null;


    /**
     * Opens the system app-details screen for this package so the user can change permissions
     * there, and finishes this activity, since the form was never built.
     */
    public final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
        this.finish();
    }

    public final void initForm() {
        progressDialog = new ProgressDialog(this);

        ButterKnife.bind(this);
        setTitle("Add Guest");

        propertyId = getIntent().getIntExtra("property_id", 0);
        accountNumber = getIntent().getStringExtra("account_number");
        String property = getIntent().getStringExtra("property_name");
        mProject.setText(property);

        String address = getIntent().getStringExtra("address");
        mAddress.setText(address);

        String guest = getIntent().getStringExtra("guestname");
        // A prefilled name or phone locks its field: TYPE_NULL shows no keyboard, so the passed
        // value is what gets submitted.
        if (guest != null) {
            mName.setText(guest);
            mName.setInputType(InputType.TYPE_NULL);
        }

        String phone = getIntent().getStringExtra("phone");
        if (phone != null) {
            mRelation.setText(phone);
            mRelation.setInputType(InputType.TYPE_NULL);
        }

        // The preview stays hidden until a photo has been captured.
        mPicture.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one used in onCamera. The camera writes the image to
        // cameraFile through EXTRA_OUTPUT, so the data intent is not read.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (cameraFile == null) {
                Log.e("PoolCheckInAddGuest", "Captured file is null = ");
            }

            Bitmap bitmap = BitmapFactory.decodeFile(cameraFile.getPath());
            // The preview is forced to 100 x 100 pixels, ignoring aspect ratio; onSubmit encodes
            // the full-size file instead.
            bitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
            mPicture.setImageBitmap(bitmap);
            mPicture.setVisibility(View.VISIBLE);
            // Hiding the camera button once a photo is taken leaves one photo per form.
            mCamera.setVisibility(View.GONE);

            // The broadcast asks the media scanner to index the new image file.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(cameraFile);
            mediaScanIntent.setData(contentUri);
            this.sendBroadcast(mediaScanIntent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pool_checkin_addguest);

        this.app = (BlackstoneApp) this.getApplicationContext();

        // show back button(x)
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        // Runtime permissions start at API 23; on older releases they are granted at install, so
        // the form is built straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean camera = true;
            ArrayList<String> permissions = new ArrayList<>();
            ArrayList<String> rationals = new ArrayList<>();

            // Three outcomes follow. If granted, permissions stays empty and initForm runs. If
            // missing and shouldShowCameraRationale returns false, "Camera" goes into rationals
            // and the OK/Cancel dialog appears. If missing and it returns true, rationals stays
            // empty and the settings dialog appears.
            if (PermissionHelper.checkCameraPermission(this) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
                camera = PermissionHelper.shouldShowCameraRationale(this);
            }

            if (!camera) {
                rationals.add("Camera");
            }

            if (permissions.size() > 0) {
                if (rationals.size() > 0) {
                    ActionDialogListener listener = new ActionDialogListener(this, permissions, 0);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // setCancelable(false) means this dialog can be left only through its two
                    // buttons.
                    builder.setMessage("This form requires a picture to be submitted. Please " +
                            " turn on camera access and storage permissions for the Community App.")
                            .setPositiveButton("OK", listener)
                            .setCancelable(false)
                            .setNegativeButton("Cancel", new FinishActivityDialogListener(this, 0))
                            .create()
                            .show();
                } else {
                    DialogUtils.showOpenSettingsDialog(this, this.getString(R.string.alert_permission),
                            new CheckInDialogListener(this, 0));
                }
            } else {
                initForm();
            }
        } else {
            initForm();
        }

        // The saved path is restored after the permission branch, so a photo started before
        // recreation, e.g. across a rotation, is still found by onActivityResult and onSubmit.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("camera_file_path")) {
                cameraFile = new File(savedInstanceState.get("camera_file_path").toString());
            }
        }
    }

    @OnClick(R.id.camera)
    public void onCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File image = null;
        try {
            // cameraFile is cleared first, so a failed file creation leaves it null and returns
            // without launching the camera. On success it points at the empty file the camera will
            // fill.
            cameraFile = null;
            image = StorageUtils.createPictureFile(this.getApplicationContext());
            cameraFile = image;
        }
        catch (IOException ex) {
            return;
        }

        // The authority string must match a FileProvider declared in the manifest; otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri output = FileProvider.getUriForFile(this,
                "com.cyrarel.blackstonemanagement", image);

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        startActivityForResult(cameraIntent, 1);
    }

    @OnClick(R.id.submit_guest)
    public void onSubmit() {

        // Only the first failing field gets an error: because of the else-if, an empty relation is
        // flagged only once a name is present.
        boolean invalid = false;
        if (TextUtils.isEmpty(mName.getText().toString())) {
            invalid = true;
            mName.setError("Select a name");
        } else if (TextUtils.isEmpty(mRelation.getText().toString())) {
            invalid = true;
            mRelation.setError("Enter a relation");
        }

        if (invalid) {
            return;
        }

        // The user cannot dismiss the spinner; closing it is left to the Dispatcher callback.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("submitting...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("Request_Type", "AddGuest");
        params.put("version", app.getResourceText());
        params.put("USER_ID", app.getStaffUserId());
        // Appending "" gives the decimal text of the id, e.g. 42 becomes "42", and "0" when the
        // intent carried no property_id.
        params.put("projectid", propertyId + "");
        params.put("parentid", "0");
        params.put("unitnumber", accountNumber);
        params.put("guestname", mName.getText().toString());
        params.put("phone", mRelation.getText().toString());

        // The photo is optional and is sent only when a non-empty file exists. length() is also 0
        // for a missing file, so a file created for an abandoned capture is skipped.
        if (cameraFile != null && cameraFile.length() > 0) {
            Bitmap bitmap = BitmapFactory.decodeFile(cameraFile.getAbsolutePath());

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 re-encodes the full-size image. The Base64 text is about four thirds of
            // the JPEG's size, plus the line breaks Base64.DEFAULT inserts every 76 characters.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] byteArray = stream.toByteArray();

            String encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
            params.put("photo", encoded);
        }

        params.put("DEVICE_ID", app.getGcmToken());
        params.put("TIMESTAMP", RequestUtils.appendTimestamp(1000L, "", new StringBuilder()));

        OkHttpClient client = e0_2.q(e0_2.p(app)
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES));
        // Dispatcher, in mode 3 with this activity, receives the response.
        Callback callback = new Dispatcher(3, this);
        String url = "https://www.office.example/api/".concat("pooldata.aspx?");
        client.newCall(RestClient.buildMultipartRequest(url, params)).enqueue(callback);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {

        // Only request code 124 is handled here; any other code goes to the superclass.
        if (requestCode == 124) {
            // Results are keyed by permission name, so the order of the arrays does not matter. A
            // missing CAMERA entry, e.g. after an interrupted request with empty arrays, is
            // recorded as denied, so results.get never returns null to the comparison below.
            Map<String, Integer> results = new HashMap<>();
            for (int i = 0; i < permissions.length; i++) {
                results.put(permissions[i], grantResults[i]);
            }

            if (!results.containsKey(Manifest.permission.CAMERA)) {
                results.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_DENIED);
            }

            // 0 is PackageManager.PERMISSION_GRANTED.
            if (results.get(Manifest.permission.CAMERA) == 0) {
                initForm();
            } else {
                DialogUtils.showOpenSettingsDialog(this, this.getString(R.string.alert_permission),
                        new CheckInDialogListener(this, 1));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The path is saved only when a capture was started, so onCreate finds the key only in
        // that case.
        if (cameraFile != null) {
            outState.putString("camera_file_path", cameraFile.getAbsolutePath());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onDestroy() {
        StorageUtils.clearCacheFiles(this.getApplicationContext());
        super.onDestroy();
    }
}
