/*
 * Exercises the settings screens reached from an owner's dashboard or from a screen's drawer. It
 * covers the owner card and sign-out, a profile edit reflected back on the card, and notification
 * sign-up for a chosen community. It also covers the contact update reached from the owner portal
 * login. The static helpers tap and community pick list rows by their visible text. community
 * returns the settings screen so a test can go on tapping rows there.
 */
package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The settings screens and the data service, reached from the owner's dashboard. */
public class SettingsTest extends ServedTest {
    @Test
    public void theSettingsPageShowsTheOwnerAndSignsOut() throws Exception {
        HomeDashboardView dashboard = DashboardTest.dashboard(server, "owner@example.com");
        Program.press(dashboard.findViewById(R.id.settingsLayout));
        Activity settings = Program.next(dashboard);
        assertTrue(Program.texts(settings).containsAll(List.of("Reyes, Dana", "$125.50")));
        Program.press(settings.findViewById(R.id.logout_button));
        Program.settle(600);
        Activity signIn = Program.next(settings, 1500);
        assertEquals(HomeViewActivity.class, signIn.getClass());
        // Once signed out, the sign-in screen is expected to start nothing further, and the stored
        // portal token is expected to be the empty string.
        assertNull(Program.next(signIn));
        assertEquals("", ((BlackstoneApp) signIn.getApplication()).getOwnerPortalToken());
    }

    @Test
    public void theSettingsCardShowsTheNameAndPictureSavedInTheProfile() throws Exception {
        HomeDashboardView dashboard = DashboardTest.dashboard(server, "owner@example.com");
        Program.press(dashboard.findViewById(R.id.settingsLayout));
        Activity settings = Program.next(dashboard);
        Program.press(settings.findViewById(R.id.profileCard));
        Activity profile = Program.next(settings, 1000);
        Program.type(profile, R.id.m_profile_first_name, "Dana Marie");
        // The profile is saved with a camera photo, then its result goes back to the settings
        // screen so the card can reload from the saved profile.
        OwnerPortalTest.updateWithAPhoto(profile);
        Program.returnTo(settings, profile);
        Program.settle(1500);
        // "Reyes, Dana Marie" checks the last-name-first order with the edited first name.
        assertTrue(Program.texts(settings).contains("Reyes, Dana Marie"));
        Bitmap picture = ((BitmapDrawable) ((ImageView) settings.findViewById(R.id.dashboard_user_icon)).getDrawable()).getBitmap();
        assertTrue(picture.getWidth() > picture.getHeight()); // the camera's landscape photo, not the square built-in icon
    }

    /** Taps the row of a setting by its title, as the settings list takes a tap. */
    static void tap(Activity settings, String title) throws InterruptedException {
        ListView list = settings.findViewById(android.R.id.list);
        // Every row is checked, so each row whose title matches is pressed; a title with no match
        // presses nothing and only settles.
        for (int i = 0; i < list.getCount(); i++) {
            if (title.contentEquals(((Preference) list.getItemAtPosition(i)).getTitle())) Program.pressItem(list, i);
        }
        Program.settle(300);
    }

    /** Opens Settings from a screen's drawer and picks a community under "My community" (its list dialog). */
    static Activity community(BaseActivity home, String name) throws Exception {
        Program.drawer(home, "Settings");
        Activity settings = Program.next(home, 500);
        tap(settings, "My community");
        // The community choice appears as the latest dialog, a list, and its rows are matched by
        // their toString text.
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < list.getListView().getCount(); i++) {
            if (name.equals(list.getListView().getItemAtPosition(i).toString())) Program.pressItem(list.getListView(), i);
        }
        Program.settle(500);
        return settings;
    }

    @Test
    public void notificationsForTheChosenCommunityRegisterThePushTokenAndDownloadTheLists() throws Exception {
        HomeDashboardView dashboard = DashboardTest.dashboard(server, "owner@example.com");
        // Services queued by opening the dashboard are run before the community is picked.
        Program.runServices();
        Activity settings = community(dashboard, "Harbor View Towers");
        tap(settings, "Notifications");
        // Tapping Notifications is expected to start both the data download and the push-token
        // registration, named here as service and action.
        assertTrue(Program.runServices().containsAll(List.of("BlackstoneService download_all", "RegistrationIntentService register")));
        Program.settle(800);
        // The token_sent preference records that registration went through; the progress dialog is
        // then expected to be closed and the downloaded state list to include Florida.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("token_sent", false));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((BlackstoneApp) settings.getApplication()).getStateList().contains("Florida"));
    }

    @Test
    public void myInfoIsUpdatedFromTheOwnerPortalLogin() throws Exception {
        BaseActivity home = (BaseActivity) Program.launch();
        Program.drawer(home, "Owner Portal");
        // The drawer's Owner Portal item passes through one screen before the login screen, hence
        // the two calls to next.
        Activity login = Program.next(Program.next(home));
        Program.click(login, "Update your contact information");
        UpdateInfoActivity info = (UpdateInfoActivity) Program.next(login);
        Program.runServices();
        Program.settle(500);
        Program.press(info.nextButton);
        // Pressing next with no community selected is refused with this prompt; row 0 is then
        // picked.
        assertEquals("Select a community.", Program.dialogMessage());
        Program.pressItem(((ListView) info.findViewById(R.id.lvCommunity)), 0);
        Program.press(info.nextButton);
        Program.settle(800);
        // The address field reacts to a raw touch-up event rather than a click, which opens the
        // unit list that pickUnit chooses from.
        info.findViewById(R.id.etPropAddress1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        OwnerPortalTest.pickUnit(info, "12 Harbor Way, Unit 4B");
        EditText lastName = info.findViewById(R.id.etLastName);
        // Picking the unit fills in the owner's seeded last name, which is then changed so the
        // save can be checked.
        assertEquals("Reyes", lastName.getText().toString());
        lastName.setText("Reyes-Lee");
        // Three presses move past pages 1 to 3 and reach the page with the email and phone fields.
        for (int page = 1; page < 4; page++) Program.press(info.nextButton);
        ((EditText) info.findViewById(R.id.etEmail)).setText("owner@example.com");
        ((EditText) info.findViewById(R.id.etPhone)).setText("+15557654321");
        Program.press(info.nextButton);
        Program.settle(800);
        assertEquals("Success", Program.dialogTitle());
        // A fresh dashboard for the same owner is expected to show the saved last name and phone.
        assertTrue(Program.texts(DashboardTest.dashboard(server, "owner@example.com")).containsAll(List.of("Reyes-Lee, Dana", "+15557654321")));
    }
}
