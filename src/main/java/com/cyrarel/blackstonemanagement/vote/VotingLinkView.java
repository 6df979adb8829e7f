/*
 * Loads the page named by the launching intent's "url" extra into a WebView with JavaScript and
 * DOM storage enabled. The toolbar title is set from the "Title" extra only when that extra is
 * present. Navigation is handed to a LinkWebViewClient built with this activity and mode 0.
 */
package com.cyrarel.blackstonemanagement.vote;

import web.LinkWebViewClient;

import app.util.ToolbarHelper;

import logging.LogHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.base.ActivityRef;

import com.cyrarel.blackstonemanagement.R;

public class VotingLinkView extends ActivityRef {
    public WebView webView;

    public ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_for_link);
        webView = findViewById(R.id.vote_full_link_view);
        progressBar = findViewById(R.id.progress_bar);
        // The extra keys differ in case ("url" and "Title"), so callers must use exactly these
        // spellings.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("Title");

        LogHelper.log("Full URL - " , url , "Full URl") ;
        if (title != null) {
            ToolbarHelper.setupToolbarTitle(this, title);
        }


        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true); // Enable local storage
        // The WebViewClient is attached after loadUrl has been issued.
        webView.loadUrl(url);

        // Set a WebViewClient to handle redirections in the WebView
        webView.setWebViewClient(new LinkWebViewClient(this,0));
    }

}
