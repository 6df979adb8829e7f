/*
 * Drives loading indicators for several activities that share one WebViewClient, with mode
 * choosing what owner and payload are. Modes 0, 1 and 3 pair a PdfViewerActivity, a
 * WebViewActivity or a ParkingLinkActivity with the WebView being loaded as payload. Mode 2 pairs
 * an ImagePreviewActivity with a String. A page start shows the owner's progress bar and hides the
 * WebView, a finish reverses that, and an error hides the bar and shows a toast. A mode that does
 * not match the owner's and payload's types fails with ClassCastException at the first callback
 * that casts them.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.base.ActivityRef;

import com.cyrarel.blackstonemanagement.PdfViewerActivity;
import com.cyrarel.blackstonemanagement.WebViewActivity;
import com.cyrarel.blackstonemanagement.documentarchives.ImagePreviewActivity;
import com.cyrarel.blackstonemanagement.dalvatro.ParkingLinkActivity;

public final class LinkViewerWebClient extends WebViewClient {

    public final int mode;
    public final ActivityRef owner;
    public final Object payload;

    public LinkViewerWebClient(ActivityRef owner, Object payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Hiding with INVISIBLE rather than GONE keeps the WebView's space reserved in the layout
        // while the progress bar is shown.
        switch (mode) {
            case 0:
                ((PdfViewerActivity) owner).progressBar.setVisibility(View.VISIBLE);
                ((WebView) payload).setVisibility(View.INVISIBLE);
                break;
            case 1:
                ((WebViewActivity) owner).progressBar.setVisibility(View.VISIBLE);
                ((WebView) payload).setVisibility(View.INVISIBLE);
                break;
            case 3:
                ((ParkingLinkActivity) owner).progressBar.setVisibility(View.VISIBLE);
                ((WebView) payload).setVisibility(View.INVISIBLE);
                break;
            // Mode 2 lands here, so the image preview gets no start-of-load handling and only the
            // base WebViewClient behaviour runs.
            default:
                super.onPageStarted(view, url, favicon);
                break;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (mode) {
            case 0:
                ((PdfViewerActivity) owner).progressBar.setVisibility(View.GONE);
                ((WebView) payload).setVisibility(View.VISIBLE);
                break;
            case 1:
                ((WebViewActivity) owner).progressBar.setVisibility(View.GONE);
                ((WebView) payload).setVisibility(View.VISIBLE);
                break;
            // Mode 2's payload is a String rather than the WebView, so the preview reveals its
            // contentView instead.
            case 2:
                ImagePreviewActivity preview = (ImagePreviewActivity) owner;
                preview.progressBar.setVisibility(View.GONE);
                preview.contentView.setVisibility(View.VISIBLE);

                // The action button appears only when a non-null String payload was supplied; with
                // null it keeps whatever visibility it already had.
                if ((String) payload != null) {
                    preview.actionButton.setVisibility(View.VISIBLE);
                }
                break;
            // Mode 3 and any unlisted mode end here, so every mode other than 0, 1 or 2 needs a
            // ParkingLinkActivity owner and a WebView payload.
            default:
                ((ParkingLinkActivity) owner).progressBar.setVisibility(View.GONE);
                ((WebView) payload).setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only the progress bar is hidden here; this method does not make the WebView visible
        // again after onPageStarted hid it.
        switch (mode) {
            case 0:
                PdfViewerActivity pdfActivity = (PdfViewerActivity) owner;
                pdfActivity.progressBar.setVisibility(View.GONE);
                Toast.makeText(pdfActivity, "Failed to load page", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                WebViewActivity webActivity = (WebViewActivity) owner;
                webActivity.progressBar.setVisibility(View.GONE);
                Toast.makeText(webActivity, "Failed to load URL", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                ParkingLinkActivity parkActivity = (ParkingLinkActivity) owner;
                parkActivity.progressBar.setVisibility(View.GONE);
                Toast.makeText(parkActivity, "Failed to load page", Toast.LENGTH_SHORT).show();
                break;
            // Mode 2 and unlisted modes defer to WebViewClient, so no toast is shown for them.
            default:
                super.onReceivedError(view, request, error);
                break;
        }
    }
}
