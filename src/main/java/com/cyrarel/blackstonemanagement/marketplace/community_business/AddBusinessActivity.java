/*
 * Collects the details of a community business listing: text fields, a trade category from a fixed
 * list, and logo and photo images picked from the device. When opened with extras, the same screen
 * is pre-filled from an existing entry, including loading its stored logo from the portal. Picked
 * images arrive through two result launchers whose callbacks receive this activity, and
 * copyImageToCache turns a content URI into a file in the app cache. The three buttons share one
 * click listener class, told apart by an integer.
 */
package com.cyrarel.blackstonemanagement.marketplace.community_business;

import app.util.ToolbarHelper;

import com.squareup.picasso.Picasso;

import logging.LogHelper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import androidx.activity.result.ActivityResultLauncher;

import app.base.ActivityRef;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;

import app.marketplace.business.ImagePickCallback;
import app.marketplace.business.AddBusinessClickListener;
import app.marketplace.business.MultiUseHelper;

public class AddBusinessActivity extends ActivityRef {
    public BlackstoneApp blackstoneApp = null;
    public Uri imageUri;
    public Uri cameraUri;
    public String imageUrl;
    public EditText titleInput, descriptionInput, contactNameInput, phoneInput, emailInput, webUrlInput;

    public String userId;
    public Spinner tradeSpinner;
    public ActivityResultLauncher pickLogoLauncher;
    public ActivityResultLauncher pickPhotoLauncher;
    public View loadingView;
    public ImageView logoImage, photoImage;
    public Button logoButton, photoButton, submitButton;
    /**
     * Parsed once as static constants so every use shares the same MediaType instances.
     */
    public static final MediaType PLAIN_TEXT_TYPE = MediaType.parse("text/plain");
    public static final MediaType JPEG_TYPE = MediaType.parse("image/jpeg");
    /**
     * Streams the content behind the URI into a new cache file named with the current time in
     * milliseconds and returns it. Bytes are copied in 1 KB chunks until read returns -1, and
     * try-with-resources closes both streams even when a read or write throws, the IOException
     * then passing to the caller. The file always gets a .jpg name whatever the source format.
     */
    public final File copyImageToCache(Uri uri) throws IOException {
        File tempFile = new File(getCacheDir(), "temp_image_" + System.currentTimeMillis() + ".jpg");

        try (InputStream in = getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(tempFile)) {

            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }

        return tempFile;
    }
    public TextView statusText;
    public String cachedTitle,cachedDescription,cachedContactName,cachedPhone,cachedEmail,cachedWebUrl,cachedTrade;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_business);
        ToolbarHelper.setupToolbarTitle(this,"Add Business");
        blackstoneApp = (BlackstoneApp) getApplicationContext();
        userId = blackstoneApp.getOwnerPortalToken();
        // The token is cut at underscores and only the first segment kept, so "abc_123" becomes
        // "abc". A token like "abc_" splits into one segment, so the length check leaves it
        // unchanged.
        if (userId.contains("_")) {
            String[] parts = userId.split("_");
            if (parts.length > 1) {
                userId = parts[0];
            }
        }

        logoImage = findViewById(R.id.logoImage);
        photoImage = findViewById(R.id.photoImage);
        logoButton = findViewById(R.id.logoButton);
        photoButton = findViewById(R.id.photoButton);
        submitButton = findViewById(R.id.submitButton);

        titleInput = findViewById(R.id.titleInput);
        descriptionInput = findViewById(R.id.descriptionInput);
        contactNameInput = findViewById(R.id.contactNameInput);
        phoneInput = findViewById(R.id.phoneInput);
        emailInput = findViewById(R.id.emailInput);
        webUrlInput = findViewById(R.id.webUrlInput);
        statusText = findViewById(R.id.statusText);

        tradeSpinner = findViewById(R.id.tradeSpinner);

        loadingView = findViewById(R.id.loadingView);

        // These labels must match the businessTrade extra exactly, since pre-selection below looks
        // them up with getPosition.
        String[] tradeOptions = {
                "Beauty Services",
                "Childcare",
                "Financial",
                "Fitness",
                "Goods Sold",
                "Home Services",
                "Legal Services",
                "Pet Services",
                "Tutoring Services"
        };

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                R.layout.spinner_item, tradeOptions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tradeSpinner.setAdapter(adapter);

        // Both launchers are registered in onCreate because result launchers must be registered
        // before the activity starts; they differ only in the integer passed to the shared
        // callback class.
        pickLogoLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                new ImagePickCallback(this, 0));

        pickPhotoLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                new ImagePickCallback(this, 1));
        Intent intent = getIntent();
        if (intent != null) {
            String id = intent.getStringExtra("ITEM_ID");
            String title = intent.getStringExtra("businessTitle");
            String description = intent.getStringExtra("businessDescription");
            String contactName = intent.getStringExtra("businessContactName");
            String phone = intent.getStringExtra("phone");
            String email = intent.getStringExtra("email");
            String Url = intent.getStringExtra("webUrl");
            String trade = intent.getStringExtra("businessTrade");
            // Absent extras come back as null, which setText shows as an empty field, so a fresh
            // add screen and an edit screen share this path.
            titleInput.setText(title);
            descriptionInput.setText(description);
            contactNameInput.setText(contactName);
            phoneInput.setText(phone);
            emailInput.setText(email);
            webUrlInput.setText(Url);
            LogHelper.debug("ITEM_ID : ",id,"Tag");
            if (trade != null) {
                // Get the adapter from the spinner
                ArrayAdapter<String> adapterS = (ArrayAdapter<String>) tradeSpinner.getAdapter();
                // getPosition returns -1 for a trade not in the list, in which case the spinner
                // keeps its first entry, Beauty Services.
                int position = adapterS.getPosition(trade);
                if (position >= 0) {
                    tradeSpinner.setSelection(position);
                }
            }
            imageUrl = intent.getStringExtra("imageUrl");
            // imageUrl is a path relative to the portal; the full address is built only for
            // loading, while imageUri keeps the relative form as given. For "logos/a.jpg", Picasso
            // fetches the portal base address followed by logos/a.jpg.
            if (imageUrl != null) {// Appending base URL to imagePath
                String fullImageUrl = "https://www.myportal.example/" + imageUrl;
                imageUri = Uri.parse(imageUrl);
                Picasso.get().load(fullImageUrl).into(logoImage, new MultiUseHelper(this, fullImageUrl));
                // The view is shown right away rather than after the load finishes; Picasso fills
                // it asynchronously.
                logoImage.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are attached last, after every field and the spinner have been filled in.
        logoButton.setOnClickListener(new AddBusinessClickListener(this,0));
        photoButton.setOnClickListener(new AddBusinessClickListener(this,1));
        submitButton.setOnClickListener(new AddBusinessClickListener(this,2));
    }
}
