/*
 * Receives the Uri chosen in an image picker and, when there is one, stores it on
 * AddBusinessActivity and shows it in the matching preview. A null result leaves the earlier
 * choice and its preview unchanged.
 */
package app.marketplace.business;

import android.net.Uri;
import android.view.View;

import com.cyrarel.blackstonemanagement.marketplace.community_business.AddBusinessActivity;

import result.ResultCallback;

public final class ImagePickCallback implements ResultCallback {
    // 0 picks the logo image, any other value the photo image
    public final int kind;
    public final AddBusinessActivity activity;

    public ImagePickCallback(AddBusinessActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object os) {
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) os;
                // A null Uri means nothing was picked, and returning keeps any earlier imageUri so
                // that a cancelled pick does not drop it from the submit.
                if (uri == null) {
                    return;
                }
                activity.imageUri = uri;
                activity.logoImage.setImageURI(uri);
                activity.logoImage.setVisibility(View.VISIBLE);
                return;
            default:
                Uri uri2 = (Uri) os;
                if (uri2 == null) {
                    return;
                }
                // The photo goes into cameraUri, which the submit click reads for the
                // inputGroupFilesB2 part.
                activity.cameraUri = uri2;
                activity.photoImage.setImageURI(uri2);
                activity.photoImage.setVisibility(View.VISIBLE);
                return;
        }
    }
}
