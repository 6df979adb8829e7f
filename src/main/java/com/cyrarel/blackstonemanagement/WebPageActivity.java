/*
 * Shows a web page in a WebView, taking the address from the "url" intent extra and an optional
 * toolbar title from "Title". JavaScript, DOM storage, a wide viewport with overview fitting, and
 * pinch zoom without on-screen buttons are enabled before loading. WebPageClient is attached to
 * handle page events. Back moves through the page history first and closes the activity only when
 * there is nothing to go back to.
 */
package com.cyrarel.blackstonemanagement;

import app.util.ToolbarHelper;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.WebPageClient;
import logging.LogHelper;

public class WebPageActivity extends app.base.ActivityRef {
    public static final int DEFAULT_RESULT_CODE = RESULT_CANCELED;
    public ProgressBar progressBar;
    public WebView webView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        webView = findViewById(2131363406);
        progressBar = findViewById(2131362796);
        String strUrl = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("Title");
        LogHelper.logMessage("Full URL - ", strUrl,"Full URl");
        if (title != null) {
            ToolbarHelper.setupToolbarTitle(this, title);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        this.webView.loadUrl(strUrl);
        webView.setWebViewClient(new WebPageClient(this));
    }

    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
