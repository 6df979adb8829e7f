package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The settings screens and the data service, reached from the owner's dashboard. */
public class SettingsTest extends ServedTest {
    @Test
    public void theSettingsPageShowsTheOwnerAndSignsOut() throws Exception {
        HomeDashboardView dashboard = DashboardTest.dashboard(server, "owner@example.com");
        dashboard.findViewById(R.id.settingsLayout).performClick();
        Activity settings = Program.next(dashboard);
        assertTrue(Program.texts(settings).contains("Reyes, Dana"));
        assertTrue(Program.texts(settings).contains("$125.5"));
        settings.findViewById(R.id.logout_button).performClick();
        Program.settle(600);
        Activity signIn = Program.next(settings, 1500);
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

    @Test
    public void myInfoIsUpdatedFromTheOwnerPortalLogin() throws Exception {
        BaseActivity home = (BaseActivity) Program.launch();
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_login));
        Activity login = Program.next(Program.next(home));
        Program.click(login, "Update your contact information");
        UpdateInfoActivity info = (UpdateInfoActivity) Program.next(login);
        Program.runServices();
        Program.settle(500);
        info.nextButton.performClick();
        assertEquals("Select a community.", Program.dialogMessage());
        ((ListView) info.findViewById(R.id.lvCommunity)).performItemClick(null, 0, 0);
        info.nextButton.performClick();
        Program.settle(800);
        info.findViewById(R.id.etPropAddress1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        OwnerPortalTest.pickUnit(info, "12 Harbor Way, Unit 4B");
        EditText lastName = info.findViewById(R.id.etLastName);
        assertEquals("Reyes", lastName.getText().toString());
        lastName.setText("Reyes-Lee");
        for (int page = 1; page < 4; page++) info.nextButton.performClick();
        ((EditText) info.findViewById(R.id.etEmail)).setText("owner@example.com");
        ((EditText) info.findViewById(R.id.etPhone)).setText("+15551234567");
        info.nextButton.performClick();
        Program.settle(800);
        assertEquals("Success", Program.dialogTitle());
        assertTrue(Program.texts(DashboardTest.dashboard(server, "owner@example.com")).contains("Reyes-Lee, Dana"));
    }
}
