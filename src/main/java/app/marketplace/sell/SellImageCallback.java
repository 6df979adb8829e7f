/*
 * Receives a photo picker result for the add-sell-item screen. It keeps the chosen URI for the
 * later upload and shows that photo in the matching image view.
 */
package app.marketplace.sell;

import android.net.Uri;
import android.view.View;

import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.AddSellItems;

import activityresult.ResultCallback;

public final class SellImageCallback implements ResultCallback {
    public final AddSellItems sellItems;
    public final int mode;

    public SellImageCallback(AddSellItems root, int sel) {
        this.mode = sel;
        this.sellItems = root;
    }

    // mode 0 fills the first photo slot, any other mode the second
    @Override
    public final void onImagePicked(Object imageUri) {
        AddSellItems dd = this.sellItems;
        int c = this.mode;
        // The result is cast to Uri, so any other non-null type throws ClassCastException.
        Uri uri = (Uri) imageUri;
        switch (c) {
            case 0:
                // A null result, as when the picker is closed without a choice, leaves the slot's
                // earlier URI and view as they were.
                if (uri == null) {
                    return;
                }
                dd.imageUri1 = uri;
                dd.photoView1.setImageURI(uri);
                dd.photoView1.setVisibility(View.VISIBLE);

                return;
            default:
                if (uri == null) {
                    return;
                }
                dd.imageUri2 = uri;
                dd.photoView2.setImageURI(uri);
                dd.photoView2.setVisibility(View.VISIBLE);
        }
    }
}
