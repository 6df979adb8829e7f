/*
 * Hosts a messages screen inside the BaseActivity frame: a WebView with JavaScript enabled and a
 * New Message button. The session id is the owner portal token cut at its first underscore.
 * loadMessagesBubble posts a form request with the session id, OS and request type and passes the
 * reply to a callback object. It runs from onCreate and again in onResume, so on first launch it
 * runs twice.
 */
package com.cyrarel.blackstonemanagement;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.listeners.ActionClickListener;
import app.ui.RequestUtils;
import app.ui.RestClient;
import web.LinkWebViewClient;

import okhttp3.OkHttpClient;

public class Messages extends BaseActivity
{

    public static final int DEFAULT_STATE = 0;
    public BlackstoneApp app;
    public WebView messagesWebView;
    public ProgressBar loadingBar;
    public Button newMessageButton;
    public String sessionId;

    public Messages()
    {
        app = null;
    }

    public final void loadMessagesBubble()
    {
        OkHttpClient.Builder builder = androidx.fragment.app.e0_2.p(app);
        TimeUnit unit = TimeUnit.MINUTES;
        // The client uses three-minute connect and read timeouts. The call is enqueued, so the
        // reply arrives asynchronously.
        OkHttpClient okhttpclient = RequestUtils.buildClient(builder.connectTimeout(3L, unit).readTimeout(3L, unit));
        HashMap hashmap = new HashMap();
        hashmap.put("sessionId", sessionId);
        hashmap.put("OS", "Android");
        hashmap.put("Request_Type", "GetMessagesBubble");
        com.bumptech.glide.g_2 callback = new com.bumptech.glide.g_2(8, this);
        okhttpclient.newCall(RestClient.buildFormRequest("https://www.property-portal.example/api/portaldata.aspx?Request_Type=GetMessagesBubble", hashmap)).enqueue(callback);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        FrameLayout layout = (FrameLayout)findViewById(2131362131);
        getLayoutInflater().inflate(2131558488, layout);
        app = (BlackstoneApp)getApplicationContext();
        String s = app.getOwnerPortalToken();
        // Same cut as the board screen: "a_b" gives "a"; a token with no underscore, or one ending
        // in a single underscore, is kept whole.
        if (s.contains("_"))
        {
            String parts[] = s.split("_");
            if (parts.length > 1)
            {
                s = parts[0];
            }
        }
        sessionId = s;
        app.getPreferredProjectList();
        newMessageButton = (Button)findViewById(2131361847);
        newMessageButton.setText("New Message");
        loadingBar = (ProgressBar)findViewById(2131362833);
        messagesWebView = (WebView)findViewById(2131362489);
        messagesWebView.setWebViewClient(new LinkWebViewClient(this, 2));
        messagesWebView.getSettings().setJavaScriptEnabled(true);
        newMessageButton.setOnClickListener(new ActionClickListener(16, this));
        loadMessagesBubble();
        // Visibility 8 is View.GONE, so these two views are hidden and take no layout space.
        findViewById(2131362696).setVisibility(8);
        findViewById(2131362092).setVisibility(8);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        loadMessagesBubble();
    }

}
