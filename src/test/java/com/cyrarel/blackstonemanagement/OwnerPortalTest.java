package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The owner portal from the drawer: its sign-in by community and unit, its home and the owner's profile. */
public class OwnerPortalTest extends ServedTest {
    /** Opens the drawer's owner portal entry and returns the screen it starts, loaded. */
    private static Activity portal(BaseActivity home) throws Exception {
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_login));
        return Program.next(home, 1000);
    }

    /** Picks the unit at the address in the unit search a screen opened, and hands it back. */
    static void pickUnit(Activity caller, String address) throws Exception {
        Activity units = Program.next(caller);
        ListView list = (ListView) Program.find(units, ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().equals(address)) list.performItemClick(null, i, i);
        }
        Program.returnTo(caller, units);
        Program.settle(1000);
    }

    @Test
    public void aCodeSentToTheUnitsEmailSignsIntoThePortalAndAWrongOneIsRefused() throws Exception {
        BaseActivity home = (BaseActivity) Program.launch();
        Program.runServices();
        SettingsTest.community(home, "Harbor View Towers");
        Activity portal = portal(home);
        Activity login = Program.next(portal, 1000);
        assertTrue(Program.texts(login).contains("Harbor View Towers"));
        login.findViewById(R.id.tv_unit_btn_portal).performClick();
        pickUnit(login, "12 Harbor Way, Unit 4B");
        assertTrue(Program.texts(login).contains("Send By Email: owner@example.com"));
        login.findViewById(R.id.b_send_e_1).performClick();
        Program.settle(800);
        Program.type(login, R.id.et_Check_Code, "000000");
        login.findViewById(R.id.bCancel1).performClick();
        Program.settle(1500);
        assertEquals("The code is not valid.", Program.dialogMessage());
        Program.type(login, R.id.et_Check_Code, server.outbox("owner@example.com"));
        login.findViewById(R.id.bCancel1).performClick();
        Program.settle(800);
        Program.returnTo(portal, login);
        Program.settle(1000);
        assertTrue(Program.texts(portal).containsAll(List.of("Reyes, Dana", "Your current account balance is: 125.50")));
    }

    @Test
    public void thePortalHomeChangesTheUnitOpensThePaymentAndLogsOut() throws Exception {
        HomeDashboardView home = DashboardTest.dashboard(server, "owner@example.com");
        Program.runServices();
        Activity portal = portal(home);
        assertTrue(Program.texts(portal).contains("4B 12 Harbor Way, Unit 4B"));
        portal.findViewById(R.id.card_view_make_payment).performClick();
        Program.settle(100);
        assertEquals("https://www.portal.example/pay?unit=1001", shadowOf(portal).getNextStartedActivity().getStringExtra("url"));
        portal.findViewById(R.id.txt_portal_unit_address).performClick();
        Program.settle(100);
        pickUnit(portal, "30 Ocean Drive, Unit 9");
        assertTrue(Program.texts(portal).containsAll(List.of("9 30 Ocean Drive, Unit 9", "Your current account balance is: 310.00")));
        shadowOf(portal).clickMenuItem(R.id.logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Program.settle(800);
        assertEquals(HomeViewActivity.class.getName(), shadowOf(portal).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", ((BlackstoneApp) portal.getApplication()).getOwnerPortalToken());
    }

    @Test
    public void theProfileSavesTheNewNameMailingAddressAndPhoto() throws Exception {
        HomeDashboardView home = DashboardTest.dashboard(server, "owner@example.com");
        Program.runServices();
        Activity portal = portal(home);
        portal.findViewById(R.id.layout_Owner_Profile).performClick();
        Program.settle(100);
        Activity profile = Program.next(portal, 1000);
        assertTrue(Program.texts(profile).containsAll(List.of("Dana", "Reyes", "owner@example.com", "+15551234567")));
        Program.type(profile, R.id.m_profile_first_name, "Dana Marie");
        Program.type(profile, R.id.m_profile_addr1, "PO Box 12");
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        profile.findViewById(R.id.on_profile_image_edit_clicked).performClick();
        Program.settle(100);
        Program.press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_camera));
        Program.takePhoto(profile);
        shadowOf(profile).clickMenuItem(R.id.menu_item_update);
        Program.settle(800);
        assertEquals("Data updated successfully", Program.dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Program.settle(100);
        Program.returnTo(portal, profile);
        Program.settle(800);
        assertTrue(Program.texts(portal).contains("Reyes, Dana Marie"));
        portal.findViewById(R.id.layout_Owner_Profile).performClick();
        Program.settle(100);
        Activity again = Program.next(portal, 1000);
        assertTrue(Program.texts(again).containsAll(List.of("Dana Marie", "PO Box 12")));
        assertNotNull(((ImageView) again.findViewById(R.id.m_owner_profile)).getDrawable());
    }
}
