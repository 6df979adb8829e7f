package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The staff side from the drawer: sign-in, password reset, the office tiles, and the maintenance watch. */
public class StaffTest extends ServedTest {
    private static final int MAINTENANCE_WATCH_TILE = 2131231075;

    /** The staff sign-in screen, from the drawer of the program's first screen. */
    private static BlackstoneLoginActivity loginScreen() throws Exception {
        Activity home = Program.launch();
        Menu menu = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        ((BaseActivity) home).onNavigationItemSelected(menu.findItem(R.id.nav_blackstone_login));
        return (BlackstoneLoginActivity) Program.next(home);
    }

    private static void logIn(BlackstoneLoginActivity login, String email, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.email_field)).setText(email);
        ((EditText) login.findViewById(R.id.password_field)).setText(password);
        Program.click(login, "Login");
        Program.settle(800);
    }

    /** Signs a staff user in, declines biometrics, and returns the office screen. */
    static BlackstoneOfficeActivity office(String email, String password) throws Exception {
        BlackstoneLoginActivity login = loginScreen();
        logIn(login, email, password);
        assertEquals("Do you want to turn on Biometric Authentication?", Program.dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Program.settle(300);
        BlackstoneOfficeActivity office = (BlackstoneOfficeActivity) Program.next(login);
        Program.settle(800);
        return office;
    }

    /** Opens the office tile showing the given icon. */
    static Activity tile(BlackstoneOfficeActivity office, int icon) throws InterruptedException {
        int position = Arrays.asList(office.serviceIconIds).indexOf(icon);
        office.gridView.performItemClick(null, position, position);
        Activity screen = Program.next(office);
        Program.settle(1000);
        return screen;
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheOfficeShowsTheUsersTiles() throws Exception {
        BlackstoneLoginActivity login = loginScreen();
        logIn(login, "manager@example.com", "guess1234");
        assertEquals("The email or password is not correct.", Program.dialogMessage());
        assertEquals(6, office("manager@example.com", "harbor2026").serviceIconIds.length);
        assertEquals("[" + MAINTENANCE_WATCH_TILE + "]", Arrays.toString(office("tech@example.com", "fixit2026").serviceIconIds));
    }

    @Test
    public void aRefusedOfficeSignInLogsTheStaffOut() throws Exception {
        BlackstoneOfficeActivity office = office("tech@example.com", "fixit2026");
        PreferenceManager.getDefaultSharedPreferences(office).edit().putString("user_pass", "changed99").commit();
        Activity again = Robolectric.buildActivity(BlackstoneOfficeActivity.class).setup().get();
        Program.settle(1000);
        assertEquals("The email or password is not correct.", Program.toast());
        assertEquals(BlackstoneLoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertNull(PreferenceManager.getDefaultSharedPreferences(office).getString("user_data", null));
        assertTrue(office.app.isLoginExpired());
    }

    @Test
    public void thePasswordResetLinkIsSent() throws Exception {
        BlackstoneLoginActivity login = loginScreen();
        Program.click(login, "Forgot password?");
        Intent request = shadowOf(login).getNextStartedActivity();
        String screen = login.getPackageManager().resolveActivity(request, 0).activityInfo.name;
        Activity reset = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), request).setup().get();
        ((EditText) reset.findViewById(R.id.reset_email_input_field)).setText("manager@example.com");
        Program.click(reset, "Reset Password");
        Program.settle(800);
        assertEquals("A link to reset your password was sent to manager@example.com.", Program.dialogMessage());
    }

    @Test
    public void aMaintenanceOfficerSeesTheRequestsAssignedToThem() throws Exception {
        ListView all = (ListView) Program.find(tile(office("manager@example.com", "harbor2026"), MAINTENANCE_WATCH_TILE), ListView.class);
        assertEquals(2, all.getCount());
        Activity watch = tile(office("tech@example.com", "fixit2026"), MAINTENANCE_WATCH_TILE);
        assertTrue(Program.texts(watch).containsAll(Arrays.asList("Dana", "Plumbing", "7001", "In Progress")));
        assertEquals(1, ((ListView) Program.find(watch, ListView.class)).getCount());
    }

    @Test
    public void aMaintenanceRequestIsUpdatedWithANote() throws Exception {
        Activity watch = tile(office("tech@example.com", "fixit2026"), MAINTENANCE_WATCH_TILE);
        ((ListView) Program.find(watch, ListView.class)).performItemClick(null, 0, 0);
        MaintenanceDetailsActivity details = (MaintenanceDetailsActivity) Program.next(watch);
        Program.settle(1000);
        details.hiddenLink.performClick();
        assertTrue(Program.texts(Program.next(details)).contains("Parts ordered."));
        ((EditText) details.findViewById(R.id.notesInput)).setText("Replaced the trap.");
        ((Spinner) details.findViewById(R.id.statusSpinner)).setSelection(8);
        Program.settle(300);
        details.onOptionsItemSelected(new RoboMenuItem(R.id.submit_btn));
        Program.settle(1000);
        assertTrue(details.isFinishing());
        shadowOf(watch).receiveResult(new Intent(watch, MaintenanceDetailsActivity.class), Activity.RESULT_OK, new Intent());
        Program.settle(1000);
        assertTrue(Program.texts(watch).contains("Closed"));
        ((ListView) Program.find(watch, ListView.class)).performItemClick(null, 0, 0);
        Activity reopened = Program.next(watch);
        Program.settle(1000);
        reopened.findViewById(R.id.hiddenLink).performClick();
        assertTrue(Program.texts(Program.next(reopened)).contains("Replaced the trap."));
    }
}
