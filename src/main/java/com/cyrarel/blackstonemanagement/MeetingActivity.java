/*
 * Shows the page given by the url intent extra in a WebView with JavaScript and DOM storage
 * enabled. A LinkWebViewClient drives the progress bar. Without a network connection it shows a
 * close dialog instead of loading. The menu item with the checked id reapplies the same settings
 * and reloads the page.
 */
package com.cyrarel.blackstonemanagement;

import download.FileDownloadListener;
import app.listeners.ActionClickListener;
import app.util.DialogUtils;
import web.LinkWebViewClient;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

public class MeetingActivity extends app.base.ActivityRef
{

    public static final int DEFAULT_ID = 0;
    public BlackstoneApp app;
    public WebView webView;
    public ProgressBar progressBar;

    public MeetingActivity()
    {
        app = null;
        webView = null;
        progressBar = null;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(2131558487);
        Toolbar toolbar = (Toolbar)findViewById(2131363167);
        B(toolbar);
        z().o(true);
        z().p();
        app = (BlackstoneApp)getApplicationContext();
        toolbar.setNavigationOnClickListener(new ActionClickListener(15, this));
        // The id extra is read but not kept; it defaults to 0 when absent.
        getIntent().getIntExtra("id", 0);
        String url = getIntent().getStringExtra("url");
        webView = (WebView)findViewById(2131363335);
        // Set before the network check, so downloads are handled on both paths.
        webView.setDownloadListener(new FileDownloadListener(this, 2));
        progressBar = (ProgressBar)findViewById(2131362793);
        if (app.isNetworkAvailable())
        {
            webView.setWebViewClient(new LinkWebViewClient(progressBar));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.loadUrl(url);
            return;
        } else
        {
            DialogUtils.showCloseDialog(this, "Connectivity Error", "There seems to be a connectivity issue.");
            return;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(2131689477, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuitem)
    {
        // Reapplies the client and settings before reloading, because on the offline path onCreate
        // never set them.
        if (menuitem.getItemId() == 2131361872)
        {
            webView.setWebViewClient(new LinkWebViewClient(progressBar));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.reload();
            return true;
        } else
        {
            return super.onOptionsItemSelected(menuitem);
        }
    }
}
