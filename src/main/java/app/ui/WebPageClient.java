/*
 * Keeps the activity's progress bar in step with page loading in a WebView and reports load
 * failures. The bar is shown when a page starts and hidden when it finishes. A failed main-frame
 * load opens a non-cancelable error dialog with Retry and Close buttons, handled by
 * WebPageDialogListener modes 0 and 1.
 */
package app.ui;

import app.base.AlertParams;
import app.dialog.AlertDialogBuilder;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrarel.blackstonemanagement.WebPageActivity;

public final class WebPageClient extends WebViewClient {
    public final WebPageActivity activity;

    public WebPageClient(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap icon) {
        super.onPageStarted(view, url, icon);
        this.activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Failures of subresources such as images or scripts are ignored, so only a failure of the
        // page itself opens the dialog.
        if (!request.isForMainFrame()) {
            return;
        }
        WebPageActivity activity = this.activity;
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        AlertParams alertController = (AlertParams) builder.params;
        alertController.title = "Error";
        alertController.message = "Failed to load the page. Please check your internet connection.";
        builder.setPositiveButton("Retry", new WebPageDialogListener(activity, 0));
        builder.setNegativeButton("Close", new WebPageDialogListener(activity, 1));
        // Because the dialog is not cancelable, back presses and outside taps do not close it, and
        // it closes through its buttons.
        alertController.cancelable = false;
        builder.show();
    }
}
