/*
 * Shows the page named by the "URL" extra in a WebView with JavaScript and DOM storage turned on,
 * titles the toolbar from "Title" or "Parking Pass", and, when a non-blank "downloadURL" extra
 * exists, adds a Download action that hands that address to an ACTION_VIEW intent.
 */
package com.cyrarel.blackstonemanagement;

import app.util.ToolbarHelper;

import app.ui.LinkViewerWebClient;
import app.listeners.ActionClickListener;
import app.base.ActivityRef;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

public class PdfViewerActivity extends ActivityRef {

    public ProgressBar progressBar;
    /**
     * Used as the menu item's order value.
     */
    public final static int DEFAULT_VALUE = 0;

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        String downloadUrl = getIntent().getStringExtra("downloadURL");

        // Only add the download option if the downloadUrl is valid
        if (downloadUrl != null && !downloadUrl.trim().isEmpty()) {
            // Item id 1 is the one onOptionsItemSelected handles; the item exists only when the
            // extra is non-null and not blank.
            android.view.MenuItem downloadItem = menu.add(android.view.Menu.NONE, 1, DEFAULT_VALUE, "Download");
            downloadItem.setVisible(true);
            downloadItem.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                String downloadUrl = getIntent().getStringExtra("downloadURL");
                Log.d("URL Download", "Url Download " + downloadUrl);
                if (downloadUrl != null) {
                    // Opens the address in whichever installed activity handles ACTION_VIEW for
                    // that URI.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Download URL not available", Toast.LENGTH_SHORT).show();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);

        String title = getIntent().getStringExtra("Title");
        // Falls back to "Parking Pass" when the caller gives no title.
        if(title == null){
            title = "Parking Pass";
        }
        ToolbarHelper.setupToolbarTitle(PdfViewerActivity.this, title);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setToolbar(toolbar);
        toolbar.setNavigationOnClickListener(new ActionClickListener(19, this));

        getToolbarActionBar().setHomeAsUpEnabled(true);
        getToolbarActionBar().showHomeButton();

        WebView webView = (WebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new LinkViewerWebClient(this, webView, 0));


        String url = getIntent().getStringExtra("URL");
        // A missing URL leaves the WebView empty and shows a short toast.
        if (url != null) {
            webView.loadUrl(url);
        } else {
            Toast.makeText(this, "Invalid URL", Toast.LENGTH_SHORT).show();
        }
    }
}
