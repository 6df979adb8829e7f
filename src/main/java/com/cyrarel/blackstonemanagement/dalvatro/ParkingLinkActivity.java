/*
 * Shows a web page passed in the launching intent. The "Title" extra sets the toolbar title, with
 * "Parking Pass" as the default. The "URL" extra is loaded into a WebView with JavaScript and DOM
 * storage on and a LinkViewerWebClient attached. A "Download" action, always shown in the toolbar,
 * opens the intent's "downloadURL" extra through ACTION_VIEW.
 */
package com.cyrarel.blackstonemanagement.dalvatro;

import app.util.ToolbarHelper;

import logging.LogHelper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.cyrarel.blackstonemanagement.R;

import app.base.ActivityRef;

import app.ui.LinkViewerWebClient;

public class ParkingLinkActivity extends ActivityRef {

    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_link);

        // Get data from intent
        String title = getIntent().getStringExtra("Title");
        if (title == null) {
            title = "Parking Pass"; // fallback default
        }
        String url = getIntent().getStringExtra("URL");

        ToolbarHelper.setupToolbarTitle(this, title);

        Toolbar toolbar = findViewById(R.id.HtmlLinktoolbar);
        setSupportActionBar(toolbar);

        // Navigation clicks close this screen.
        toolbar.setNavigationOnClickListener(v -> finish());
        // These calls rely on setSupportActionBar above; without it getSupportActionBar returns
        // null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        WebView webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.loadingProgress);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // Set web client
        webView.setWebViewClient(new LinkViewerWebClient(this, webView, 3));

        // With no "URL" extra the WebView stays empty and only a short toast is shown.
        if (url != null) {
            webView.loadUrl(url);
        } else {
            Toast.makeText(this, "Invalid URL", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // Item id 1 is the value onOptionsItemSelected checks for.
        MenuItem item = menu.add(
                Menu.NONE,
                1,   // custom ID
                Menu.NONE,
                "Download"
        );

        item.setVisible(true);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == 1) {

            // The extra is read when the item is tapped; if it is null, a toast is shown and
            // nothing is launched.
            String actualUrl = getIntent().getStringExtra("downloadURL");

            LogHelper.log("Url Download ", actualUrl, "URL Download");

            if (actualUrl != null) {

                // ACTION_VIEW lets the system pick an app for the URI, such as a browser for an
                // http link.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(actualUrl));
                startActivity(intent);

            } else {
                Toast.makeText(this, "Download URL not available", Toast.LENGTH_SHORT).show();
            }

            return true;
        }

        // Any other item goes to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
