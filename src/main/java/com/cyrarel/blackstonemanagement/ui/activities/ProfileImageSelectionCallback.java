/*
 * Receives a chosen image file, stores it on the profile activity and shows it in the owner
 * profile view through Picasso with a circle crop.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import app.ui.CircleCropTransform;
import app.ui.FileCallback;

public final class ProfileImageSelectionCallback implements FileCallback {

    public final OwnerPortalProfileActivity activity;

    public ProfileImageSelectionCallback(OwnerPortalProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFileReady(File imageFile) {
        // Stored before the load starts, so the activity keeps the file even if the image load
        // fails.
        activity.capturedFile = imageFile;
        RequestCreator request = Picasso.get().load(imageFile);
        request.transform(new CircleCropTransform(1));
        request.into(activity.mOwnerProfile, null);
    }
}
