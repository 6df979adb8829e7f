package web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.cyrarel.blackstonemanagement.Messages;
import com.cyrarel.blackstonemanagement.booking.BookingLinkView;
import com.cyrarel.blackstonemanagement.vote.VotingLinkView;

/**
 * Keeps a page's links in its WebView and shows the screen's progress bar while a page loads.
 * The screen is picked by kind: 0 voting link, 2 messages, 3 booking link; or the bar is given.
 */
public final class LinkWebViewClient extends WebViewClient {
    public final ProgressBar progressBar;

    public LinkWebViewClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public LinkWebViewClient(Object screen, int kind) {
        switch (kind) {
            case 0:
                progressBar = ((VotingLinkView) screen).progressBar;
                break;
            case 2:
                progressBar = ((Messages) screen).loadingBar;
                break;
            default:
                progressBar = ((BookingLinkView) screen).progressBar;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
