/*
 * Handles image load events for the add-sell-item screen. On start it runs a TaskRunnable for the
 * stored URL on a new thread, passing slot 1 when mode is 0 and slot 2 for any other mode. On
 * error it logs the exception message.
 */
package app.marketplace.sell;

import app.listeners.TaskRunnable;

import imaging.ImageLoadListener;

import android.util.Log;

import com.cyrarel.blackstonemanagement.marketplace.mySell_Items.AddSellItems;

public final class ImageLoadCallback implements ImageLoadListener {
    public final AddSellItems sellItems;
    public final String imageUrl;
    public final int mode;

    public ImageLoadCallback(AddSellItems root, String urll, int sel) {
        this.mode = sel;
        this.sellItems = root;
        this.imageUrl = urll;
    }

        @Override
        public final void onLoadError(Exception exception) {
            String str2;
            Exception z;
            // Both branches log the same tag and text, so the mode changes nothing on error.
            switch (this.mode) {
                case 0:
                    str2 = "Image Load Error";
                    z = exception;
                    Log.e(str2, "Error loading image from URL: " + z.getMessage());
                    return;
                default:
                    str2 = "Image Load Error";
                    z = exception;
                    Log.e(str2, "Error loading image from URL: " + z.getMessage());
            }
        }

        // loads the image for slot 1 or 2 on a background thread
        @Override
        public final void onLoadStart() {
            String str2 = this.imageUrl;
            AddSellItems dd = this.sellItems;
            switch (this.mode) {
                case 0:
                    // A new Thread is started on every call; nothing here keeps, joins or cancels
                    // it.
                    new Thread(new TaskRunnable(dd, str2, 1, 6)).start();
                    return;
                default:
                    new Thread(new TaskRunnable(dd, str2, 2, 6)).start();
            }
        }

}
