/*
 * Opens the address in the "URL" intent extra inside a WebView under a toolbar whose navigation
 * button uses ActionClickListener2. JavaScript and DOM storage are enabled, and
 * LinkViewerWebClient is attached before loading. A missing extra shows an "Invalid URL" toast and
 * loads nothing.
 */
package com.cyrarel.blackstonemanagement;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.LinkViewerWebClient;
import app.ui.ActionClickListener2;

public class WebViewActivity extends app.base.ActivityRef {
    public static final int DEFAULT_RESULT_CODE = RESULT_CANCELED;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = (Toolbar) findViewById(R.id.credit_cards_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ActionClickListener2(0, this));
        z().o(true);
        z().p();
        WebView webView = (WebView) findViewById(2131363410);
        progressBar = (ProgressBar) findViewById(2131362833);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new LinkViewerWebClient(this,webView,1));
        String url = getIntent().getStringExtra("URL");
        // getStringExtra gives null only when the extra is absent, so that is the only case
        // rejected; an empty or malformed string still reaches loadUrl.
        if (url != null) {
            webView.loadUrl(url);
        } else {
            Toast.makeText(this, "Invalid URL", Toast.LENGTH_SHORT).show();
        }
    }
}
