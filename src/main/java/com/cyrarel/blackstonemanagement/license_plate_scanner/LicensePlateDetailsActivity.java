/*
 * Shows one scan purely from the three string extras of its Intent, read once in onCreate; nothing
 * is fetched or checked here. If the file at imagePath can't be decoded, BitmapFactory.decodeFile
 * gives null and the image view stays empty.
 */
package com.cyrarel.blackstonemanagement.license_plate_scanner;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.R;

import app.base.ActivityRef;

/** One scanned plate: its photo, the plate and the check's result (extras imagePath, plateNumber, status). */
public class LicensePlateDetailsActivity extends ActivityRef {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_license_plate_details);
        ((ImageView) findViewById(R.id.plate_detail_image)).setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("imagePath")));
        ((TextView) findViewById(R.id.plate_detail_number)).setText(getIntent().getStringExtra("plateNumber"));
        ((TextView) findViewById(R.id.plate_detail_status)).setText(getIntent().getStringExtra("status"));
    }
}
