/*
 * Shows the page named by the url extra in a WebView, titled from the Title extra, with a close
 * menu item that finishes the activity. After loading starts, it swaps in a final download
 * listener and a LinkWebViewClient and clears cache and history. It also enables JavaScript, DOM
 * storage, script-opened windows and wide viewport layout.
 */
package com.cyrarel.blackstonemanagement.booking;

import app.util.ToolbarHelper;

import web.LinkWebViewClient;

import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cyrarel.blackstonemanagement.R;

import app.base.ActivityRef;

import download.FileDownloadListener;

public class BookingLinkView extends ActivityRef {

    public WebView webView = null;
    public ProgressBar progressBar = null;
    public final static int DEFAULT_REQUEST_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_booking_link_view);

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("Title");

        ToolbarHelper.setupToolbarTitle(this, title);

        webView = (WebView) findViewById(R.id.bookingWebView);
        // Replaced after loadUrl by the listener with kind 1, which is the one left attached.
        webView.setDownloadListener(new FileDownloadListener(this, 0));

        progressBar = (ProgressBar) findViewById(R.id.linkProgressBar);

        // Uri.parse throws on a null url, so the url extra is required.
        webView.loadUrl(Uri.parse(url).toString());
        webView.setDownloadListener(new FileDownloadListener(this, 1));
        webView.setWebViewClient(new LinkWebViewClient(this, 3));

        webView.clearCache(true);
        webView.clearHistory();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.close, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.closeButton) {
            finish();
        }

        // super still sees every item, including the close item after finish().
        return super.onOptionsItemSelected(item);
    }
}
