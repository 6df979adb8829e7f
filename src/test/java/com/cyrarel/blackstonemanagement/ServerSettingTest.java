package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.preference.PreferenceManager;

import androidx.fragment.app.e0_2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {
    private PortalServer server;
    private BlackstoneApp app;

    @Before
    public void setUp() throws Exception {
        server = PortalServer.start();
        app = (BlackstoneApp) RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(e0_2.SERVER_URL, server.url()).commit();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JSONObject get(String url) throws Exception {
        OkHttpClient client = e0_2.q(e0_2.p(app));
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    @Test
    public void portalUrlsReachTheStubServerAndACodeIsChecked() throws Exception {
        assertEquals(server.url() + "/api/", app.getDomain());
        String base = "https://www.portal.example/api/portaldata.aspx?Request_Type=";
        assertEquals(1, get(base + "SendCode&email=owner@example.com&OS=Android").getInt("success"));
        String code = server.outbox("owner@example.com");
        assertNotNull(code);
        assertEquals(0, get(base + "CheckCodeNew&stemail=owner@example.com&code=000000").getInt("success"));
        JSONObject ok = get(base + "CheckCodeNew&stemail=owner@example.com&code=" + code);
        assertEquals(1, ok.getInt("success"));
        assertEquals("1001", ok.getString("code").split("_")[0]);
        assertEquals(0, get(base + "SendCode&email=nobody@example.com").getInt("success"));
    }
}
