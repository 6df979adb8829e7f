package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import portal.PortalServer;

/** The settings screens and the data service, reached from the owner's dashboard. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private PortalServer server;

    @Before
    public void setUp() throws Exception {
        server = Program.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theSettingsPageShowsTheOwnerAndSignsOut() throws Exception {
        HomeDashboardView dashboard = DashboardTest.dashboard(server, "owner@example.com");
        dashboard.findViewById(R.id.settingsLayout).performClick();
        Activity settings = Program.next(dashboard);
        assertTrue(Program.texts(settings).contains("Dana Reyes"));
        assertTrue(Program.texts(settings).contains("$125.5"));
        settings.findViewById(R.id.logout_button).performClick();
        Program.settle(600);
        Activity signIn = Program.next(settings);
        Program.settle(1500);
        assertEquals(HomeViewActivity.class, Program.next(Program.next(signIn)).getClass());
    }

    @Test
    public void turningNotificationsOnDownloadsTheLists() throws Exception {
        HomeDashboardView dashboard = DashboardTest.dashboard(server, "owner@example.com");
        Program.runServices();
        String[] lists = {"state_list", "preferedlist", "cell_list", "trade_list", "pool_pass_list", "resale_ship_type"};
        for (String key : lists) PreferenceManager.getDefaultSharedPreferences(dashboard).edit().remove(key).commit();
        dashboard.onNavigationItemSelected(((com.google.android.material.navigation.NavigationView)
                dashboard.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_settings));
        Program.next(dashboard);
        List<String> done = new ArrayList<>();
        LocalBroadcastManager.getInstance(dashboard).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                done.add(intent.getAction());
            }
        }, new IntentFilter("download_all_finished"));
        PreferenceManager.getDefaultSharedPreferences(dashboard).edit().putBoolean("pref_notifications", true).commit();
        assertEquals("[BlackstoneService download_all]", Program.runServices().toString());
        BlackstoneApp app = (BlackstoneApp) dashboard.getApplication();
        assertTrue(app.getStateList().contains("Florida"));
        assertTrue(app.getPropertyList().contains("Harbor View Towers"));
        for (String key : lists) assertTrue(key, PreferenceManager.getDefaultSharedPreferences(app).contains(key));
        Program.settle(100);
        assertEquals("[download_all_finished]", done.toString());
    }
}
