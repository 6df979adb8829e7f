/*
 * Shows the page named by the Url extra in a WebView, with a button tied to the downloadurl extra.
 * The button starts hidden. The page loader is a LinkViewerWebClient given this activity and that
 * URL, and it reaches the views through contentView and actionButton.
 */
package com.cyrarel.blackstonemanagement.documentarchives;

import app.listeners.ClickDispatcher;

import app.util.ToolbarHelper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import com.cyrarel.blackstonemanagement.R;

import app.base.ActivityRef;

import app.ui.LinkViewerWebClient;

public class ImagePreviewActivity extends ActivityRef {
    public WebView webView;
    public Button button;
    public ProgressBar progressBar;
    /** The page and its download button under the names the page loader uses. */
    public WebView contentView;
    public Button actionButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        ToolbarHelper.setupToolbarTitle(this, "Archives");

        webView = findViewById(R.id.video_sync);
        button = findViewById(R.id.action_button);
        // These aliases point at the very same view objects, not copies.
        contentView = webView;
        actionButton = button;
        button.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        Intent b = getIntent();
        String linkUrl = b.getStringExtra("Url");
        String actionUrl = b.getStringExtra("downloadurl");

        // Without a Url extra, no page client is set and nothing loads.
        if (linkUrl != null) {
            WebSettings dws = webView.getSettings();
            // JavaScript is enabled, and overview mode with a wide viewport scales the page to the
            // screen width.
            dws.setJavaScriptEnabled(true);
            dws.setLoadWithOverviewMode(true);
            dws.setUseWideViewPort(true);
            webView.setWebViewClient(new LinkViewerWebClient(this, actionUrl, 2));
            webView.loadUrl(linkUrl);
        }
        button.setOnClickListener(new ClickDispatcher(this, 11, actionUrl));

    }
}
