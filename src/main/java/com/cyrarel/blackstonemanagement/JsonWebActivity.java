/*
 * Shows a screen with a toolbar and a web view. When the network is available, it requests either
 * the privacy policy or the terms of use over HTTP, chosen by the "about_type" extra. The request
 * is sent asynchronously, and its response goes to a TaskDispatcher built with this activity. The
 * web view is kept in a public field. Without a network, a close dialog reports the connectivity
 * problem and nothing is requested.
 */
package com.cyrarel.blackstonemanagement;

import app.base.ActivityRef;
import app.ui.RestClient;
import app.ui.SwitchClickListener;
import app.ui.TaskDispatcher;
import app.util.DialogUtils;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class JsonWebActivity extends ActivityRef {

    public WebView webView = null;
    public BlackstoneApp app = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_type);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_layout);
        setToolbar(mToolbar);
        getToolbarActionBar().setHomeAsUpEnabled(true);
        getToolbarActionBar().refreshDisplayOptions();
        // The navigation icon's clicks go to a SwitchClickListener built with code 3 and this
        // activity.
        mToolbar.setNavigationOnClickListener(new SwitchClickListener(
                3, this));

        app = (BlackstoneApp) getApplicationContext();

        final String type =  getIntent().getStringExtra("about_type");

        webView = (WebView)this.findViewById(R.id.webView);
        final ProgressBar progress = (ProgressBar)this.findViewById(R.id.progressBar);

        if(app.isNetworkAvailable()){
            // Both the connect and read timeouts are set to three minutes on a builder obtained
            // for the app.
            OkHttpClient client = androidx.fragment.app.e0_2.q
                    (androidx.fragment.app.e0_2.p(app).
                    connectTimeout(3, TimeUnit.MINUTES).
                    readTimeout(3, TimeUnit.MINUTES));

            // Callback that receives the requested document
            TaskDispatcher redirectReceiver = new TaskDispatcher(0, this);

            // Any type other than the two handled values sends no request and only logs the type.
            if(type.equals("privacy")){

                client.newCall(RestClient.buildGetRequest
                        ("https://www.rentals.example/api/appdata.aspx?" +
                                "Request_Type=GetMiscInfo&Type=PrivacyPolicy",null)).enqueue(redirectReceiver);

            }else if(type.equals("terms")){

                client.newCall(RestClient.buildGetRequest
                        ("https://www.rentals.example/api/appdata.aspx?" +
                                "Request_Type=GetMiscInfo&Type=TermsOfUse",null)).enqueue(redirectReceiver);

                Log.d(getClass().getName(),"jere");
            }


            Log.d(getClass().getName(), "type: "+type);
        }else
            DialogUtils.showCloseDialog(this, "Connectivity Error","There seems to be a connectivity issue.");

    }

}
