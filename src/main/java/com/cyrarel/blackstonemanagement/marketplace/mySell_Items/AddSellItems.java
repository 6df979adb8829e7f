/*
 * Form for adding or editing a sell listing. Contact fields start from the signed-in user's
 * profile. Intent extras, when present, overwrite them and fill title, description, price,
 * category and up to two existing images loaded from the image host. Each photo slot has its own
 * picker launcher, callback and button listener, told apart by index 0 or 1, and the save button
 * uses the same listener class with index 2. These objects work through this activity's public
 * fields, such as the image URIs and inputs.
 */
package com.cyrarel.blackstonemanagement.marketplace.mySell_Items;

import app.util.ToolbarHelper;

import com.squareup.picasso.Picasso;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

import app.marketplace.sell.SellImageCallback;
import app.marketplace.sell.SellItemClickListener;
import app.marketplace.sell.ImageLoadCallback;

public class AddSellItems extends ActivityRef {
    /**
     * Media types for plain-text and JPEG content, parsed once when the class loads.
     */
    public static final MediaType TEXT_TYPE = MediaType.parse("text/plain");
    public static final MediaType JPEG_TYPE = MediaType.parse("image/jpeg");
    public BlackstoneApp app;
    public String titleValue, descriptionValue, priceValue,contactValue, phoneValue;
    public Button photoButton1, photoButton2, saveButton;
    public EditText titleInput, descriptionInput, contactNameInput,phoneInput,emailInput, priceInput;
    public ImageView photoView1, photoView2;
    public Uri imageUri1, imageUri2;
    public String categoryName,  sessionId, imageUrl1, imageUrl2;
    public Spinner tradeSpinner;
    public ActivityResultLauncher photoPicker1, photoPicker2;
    public RelativeLayout loadingLayout;
    public TextView errorText;

    /**
     * Copies the content behind a URI into a new file in the app's cache directory, named from the
     * current time in milliseconds, and returns that file. Data moves through a 1 KB buffer until
     * read returns -1. Try-with-resources closes both streams even when a read or write throws,
     * and any IOException reaches the caller.
     */
    public final File copyUriToCacheFile(Uri uri) throws IOException {
        File outFile = new File(getCacheDir(), "temp_image_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(outFile)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return outFile;
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_edit_business_item);
        photoView1 = findViewById(R.id.photoView1);
        photoView2 = findViewById(R.id.photoView2);
        photoButton1 = findViewById(R.id.photoButton1);
        photoButton2 = findViewById(R.id.photoButton2);
        saveButton = findViewById(R.id.saveButton);
        loadingLayout = findViewById(R.id.loadingLayout);
        ProgressBar progressBar = findViewById(R.id.loadingProgressBar);

        // The pickers are registered here because the Activity Result API requires registration
        // before the activity is started. The index tells the callback which photo slot the picked
        // image belongs to.
        photoPicker1 = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                new SellImageCallback(this, 0)
        );
        photoPicker2 = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                new SellImageCallback(this, 1)
        );
        ToolbarHelper.setupToolbarTitle(this, "Add Business");

        app = (BlackstoneApp) getApplicationContext();
        sessionId = app.getOwnerPortalToken();
        // Keeps the part before the first underscore, so "abc_xyz" becomes "abc", while a token
        // with no underscore or only one split part is kept.
        if (sessionId.contains("_")) {
            String[] sessionIdStringSplit = sessionId.split("_");
            if (sessionIdStringSplit.length > 1)
                sessionId = sessionIdStringSplit[0];
        }
        // Initialize UI elements
        photoView1 = findViewById(R.id.photoView1);
        photoView2 = findViewById(R.id.photoView2);

        photoButton1 = findViewById(R.id.photoButton1);
        photoButton2 = findViewById(R.id.photoButton2);
        saveButton = findViewById(R.id.saveButton);
        titleInput = findViewById(R.id.titleInput);
        descriptionInput = findViewById(R.id.descriptionInput);
        contactNameInput = findViewById(R.id.contactNameInput);
        phoneInput = findViewById(R.id.phoneInput);
        emailInput = findViewById(R.id.emailInput);
        priceInput = findViewById(R.id.priceInput);
        errorText = findViewById(R.id.errorText);
        tradeSpinner = findViewById(R.id.category);
        // Profile values are only defaults; the intent block below replaces them when the matching
        // extra is non-null.
        contactNameInput.setText(app.getUserName());
        phoneInput.setText(app.getUserPhone());
        emailInput.setText(app.getSharedUserEmail());
        // Setup spinner
        String[] tradeArray = new String[]{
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
        // The spinner's item order is the array order, so positions found below index into this
        // array.
        ArrayAdapter<String> tradeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, tradeArray);
        tradeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tradeSpinner.setAdapter(tradeAdapter);


        Intent intent = getIntent();
        if (intent != null) {
            String itemId = intent.getStringExtra("ITEM_ID");
            // These three fields are set unconditionally, so a missing extra leaves the field
            // empty.
            titleInput.setText(intent.getStringExtra("businessTitle"));
            descriptionInput.setText(intent.getStringExtra("businessDescription"));
            priceInput.setText(intent.getStringExtra("salePrice"));
            String contactNameString = intent.getStringExtra("businessContactName");
            if (contactNameString != null)
                contactNameInput.setText(contactNameString);
            String phoneString = intent.getStringExtra("phone");
            if (phoneString != null)
                phoneInput.setText(phoneString);
            String emailString = intent.getStringExtra("email");
            if (emailString != null)
                emailInput.setText(emailString);
            String businessTrade = intent.getStringExtra("businessTrade");
            if (businessTrade != null) {
                // getPosition compares with equals, so only an exact, case-sensitive match selects
                // a category. An unknown value returns -1, and the spinner stays on the first
                // entry.
                int position = ((ArrayAdapter<String>) tradeSpinner.getAdapter()).getPosition(businessTrade);
                if (position >= 0) {
                    tradeSpinner.setSelection(position);
                }
            }

            imageUrl1 = intent.getStringExtra("imageUrl");
            imageUrl2 = intent.getStringExtra("imageUrl2");

            if (imageUrl1 != null) {
                String fullImageUrl1 = "https://www.item-images.example/" + imageUrl1;
                imageUri1 = Uri.parse(imageUrl1);
                // Picasso loads the image asynchronously, and the callback is given the full URL
                // and slot index 0.
                Picasso.get()
                        .load(fullImageUrl1)
                        .into(photoView1, new ImageLoadCallback(this, fullImageUrl1, 0));
                // The view is made visible right away, before the download completes.
                photoView1.setVisibility(View.VISIBLE);
            }
            if (imageUrl2 != null) {
                String fullImageUrl2 = "https://www.item-images.example/" + imageUrl2;
                imageUri2 = Uri.parse(imageUrl2);
                Picasso.get()
                        .load(fullImageUrl2)
                        .into(photoView2, new ImageLoadCallback(this, fullImageUrl2, 1));
                photoView2.setVisibility(View.VISIBLE);
            }
        }

        // Indexes 0 and 1 pick the photo slot and 2 is save; the same listener class handles all
        // three.
        photoButton1.setOnClickListener(new SellItemClickListener(this, 0));
        photoButton2.setOnClickListener(new SellItemClickListener(this, 1));
        saveButton.setOnClickListener(new SellItemClickListener(this, 2));
    }

}
