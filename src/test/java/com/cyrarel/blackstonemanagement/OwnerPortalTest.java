/*
 * Drives the owner portal through its screens against the served backend: sign-in by community,
 * unit and an emailed code, the portal home with payment, unit switch and logout, and the owner's
 * profile edit. The helpers are steps that the tests chain. portal opens the drawer entry from a
 * home screen. pickUnit reads the unit search that a press on the caller has just started, so that
 * press must come first. updateWithAPhoto answers the photo chooser and then the success dialog,
 * in the order the profile raises them.
 */
package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The owner portal from the drawer: its sign-in by community and unit, its home and the owner's profile. */
public class OwnerPortalTest extends ServedTest {
    /** Opens the drawer's owner portal entry and returns the screen it starts, loaded. */
    private static Activity portal(BaseActivity home) throws Exception {
        Program.drawer(home, "Owner Portal");
        // The screen is taken from home because the drawer press starts it there; the sign-in test
        // then takes the login screen from the portal in the same way.
        return Program.next(home, 1000);
    }

    /** Picks the unit at the address in the unit search a screen opened, and hands it back. */
    static void pickUnit(Activity caller, String address) throws Exception {
        // Takes the search screen the caller started, so the press that opens it must already have
        // happened.
        Activity units = Program.next(caller);
        ListView list = (ListView) Program.find(units, ListView.class);
        // Each row is compared with the whole address text: with no match nothing is pressed, and
        // with two matches both are pressed in turn.
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().equals(address)) Program.pressItem(list, i);
        }
        // Hands the search screen's result back to the caller, then waits for the caller to reload
        // for the chosen unit.
        Program.returnTo(caller, units);
        Program.settle(1000);
    }

    @Test
    public void aCodeSentToTheUnitsEmailSignsIntoThePortalAndAWrongOneIsRefused() throws Exception {
        BaseActivity home = (BaseActivity) Program.launch();
        Program.runServices();
        // The community is chosen before the portal opens, because the login screen is checked for
        // its name.
        SettingsTest.community(home, "Harbor View Towers");
        Activity portal = portal(home);
        // With only a community chosen, the portal hands on to a login screen, taken as the next
        // screen the portal started.
        Activity login = Program.next(portal, 1000);
        assertTrue(Program.texts(login).contains("Harbor View Towers"));
        // The unit button must be pressed before pickUnit, which reads the screen this press
        // starts.
        Program.press(login.findViewById(R.id.tv_unit_btn_portal));
        pickUnit(login, "12 Harbor Way, Unit 4B");
        // Once a unit is picked, the login offers that unit's address as the email target.
        assertTrue(Program.texts(login).contains("Send By Email: owner@example.com"));
        Program.press(login.findViewById(R.id.b_send_e_1));
        Program.settle(800);
        // A six-zero code is tried first, and the refusal dialog must appear before the right code
        // is typed.
        Program.type(login, R.id.et_Check_Code, "000000");
        // Pressing bCancel1 after typing is what checks the code here.
        Program.press(login.findViewById(R.id.bCancel1));
        Program.settle(1500);
        assertEquals("The code is not valid.", Program.dialogMessage());
        // server.outbox gives the code the test server sent to that address, so the right code is
        // used without reading mail.
        Program.type(login, R.id.et_Check_Code, server.outbox("owner@example.com"));
        Program.press(login.findViewById(R.id.bCancel1));
        Program.settle(800);
        Program.returnTo(portal, login);
        Program.settle(1000);
        // The portal home shows the owner last name first, then the balance for the signed-in
        // unit.
        assertTrue(Program.texts(portal).containsAll(List.of("Reyes, Dana", "Your current account balance is: 125.50")));
        Program.press(portal.findViewById(R.id.layout_Owner_Profile));
        assertTrue(Program.texts(Program.next(portal, 1000)).contains("owner@example.com"));
    }

    @Test
    public void thePortalHomeChangesTheUnitOpensThePaymentAndLogsOut() throws Exception {
        // Starting from a dashboard signed in as the owner, the portal opens straight to its home
        // with no login step.
        HomeDashboardView home = DashboardTest.dashboard(server, "owner@example.com");
        Program.runServices();
        Activity portal = portal(home);
        // The unit line joins the unit number and the full address, giving 4B followed by 12
        // Harbor Way, Unit 4B.
        assertTrue(Program.texts(portal).contains("4B 12 Harbor Way, Unit 4B"));
        Program.press(portal.findViewById(R.id.card_view_make_payment));
        Program.settle(100);
        // The payment opens as a new screen whose url extra carries the unit id 1001; only the
        // latest started screen is read, so nothing may start between the press and this check.
        assertEquals("https://www.portal.example/pay?unit=1001", shadowOf(portal).getNextStartedActivity().getStringExtra("url"));
        Program.press(portal.findViewById(R.id.txt_portal_unit_address));
        Program.settle(100);
        // The address press above opens the unit search that pickUnit reads, so the two must stay
        // in this order.
        pickUnit(portal, "30 Ocean Drive, Unit 9");
        // After the switch, both the unit line and the balance follow the new unit.
        assertTrue(Program.texts(portal).containsAll(List.of("9 30 Ocean Drive, Unit 9", "Your current account balance is: 310.00")));
        Program.click(portal, "Logout");
        Program.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Program.settle(800);
        assertEquals(HomeViewActivity.class.getName(), shadowOf(portal).getNextStartedActivity().getComponent().getClassName());
        // Logout goes back to HomeViewActivity and clears the portal token kept on the
        // application.
        assertEquals("", ((BlackstoneApp) portal.getApplication()).getOwnerPortalToken());
    }

    @Test
    public void aUnitSwitchThatCannotReachTheServerStopsTheLoading() throws Exception {
        HomeDashboardView home = DashboardTest.dashboard(server, "owner@example.com");
        Program.runServices();
        Activity portal = portal(home);
        Program.press(portal.findViewById(R.id.txt_portal_unit_address));
        Program.settle(100);
        // Stopping the server after the search opens, and before a unit is picked, makes the
        // reload that follows the pick fail.
        server.stop();
        pickUnit(portal, "30 Ocean Drive, Unit 9");
        // After the failure the shimmer placeholder must be hidden rather than left running.
        assertFalse(((ShimmerFrameLayout) portal.findViewById(R.id.fl_shimmer_owner_details)).isShimmerVisible());
    }

    /** Takes a new photo for the profile, presses Update and answers its confirmation as a user does. */
    static void updateWithAPhoto(Activity profile) throws Exception {
        // Granting CAMERA on the application makes the permission check pass, so no prompt stands
        // between the edit press and the camera.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Program.press(profile.findViewById(R.id.on_profile_image_edit_clicked));
        Program.settle(100);
        // The edit press opens a chooser dialog, and its tv_open_camera entry leads on to the
        // camera.
        Program.press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_camera));
        Program.takePhoto(profile);
        Program.click(profile, "Update");
        Program.settle(800);
        assertEquals("Data updated successfully", Program.dialogMessage());
        // The success dialog is dismissed with its positive button so the profile can be returned
        // to the portal.
        Program.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Program.settle(100);
    }

    @Test
    public void theProfileSavesTheNewNameMailingAddressAndPhoto() throws Exception {
        HomeDashboardView home = DashboardTest.dashboard(server, "owner@example.com");
        Program.runServices();
        Activity portal = portal(home);
        Program.press(portal.findViewById(R.id.layout_Owner_Profile));
        Program.settle(100);
        Activity profile = Program.next(portal, 1000);
        // The profile shows first and last name as separate fields, along with the email and
        // phone.
        assertTrue(Program.texts(profile).containsAll(List.of("Dana", "Reyes", "owner@example.com", "+15551234567")));
        Program.type(profile, R.id.m_profile_first_name, "Dana Marie");
        Program.type(profile, R.id.m_profile_addr1, "PO Box 12");
        Program.press(profile.findViewById(R.id.m_profile_visible_directory_2)); // no longer listed in the directory
        updateWithAPhoto(profile);
        Program.returnTo(portal, profile);
        Program.settle(800);
        // The portal header reloads with the changed first name, still last name first.
        assertTrue(Program.texts(portal).contains("Reyes, Dana Marie"));
        Program.press(portal.findViewById(R.id.layout_Owner_Profile));
        Program.settle(100);
        Activity again = Program.next(portal, 1000);
        assertTrue(Program.texts(again).containsAll(List.of("Dana Marie", "PO Box 12")));
        // The saved photo must come back as a drawable on a fresh profile screen, not just stay on
        // the one that was edited.
        assertNotNull(((ImageView) again.findViewById(R.id.m_owner_profile)).getDrawable());
        Program.back(portal);
        Program.press(portal.findViewById(R.id.cv_directories_list));
        List<String> directory = Program.texts(Program.next(portal, 1000));
        // Ortiz, Sam must be present so that an empty directory cannot pass; the list itself is
        // the failure message.
        assertTrue(directory.toString(), directory.contains("Ortiz, Sam") && !directory.contains("Reyes, Dana Marie"));
    }
}
