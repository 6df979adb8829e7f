/*
 * Exercises the pool through two roles: the owner's pool screen from the dashboard, with its
 * registered members list, photo replacement, removal and adding, and the staff's gate check-in
 * reached from the office. The helpers chain: members opens the list from the pool screen,
 * placePhoto picks a gallery picture and returns the placing screen, and submit builds on
 * placePhoto to add a member. For staff, whoIsIn signs in and picks the first property, and unit
 * opens a unit's people from the list whoIsIn returns. Each helper reads the next screen or the
 * newest dialog, so it must run straight after the press that opens it.
 */
package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInAgentListActivity;

import device.PhoneCamera;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The community pool: the owner's status and registered members, and the staff's check-in at the gate. */
public class PoolTest extends ServedTest {
    /**
     * Passed to StaffTest.tile to open the office entry that leads to the pool check-in.
     */
    private static final int POOL_CHECK_IN_TILE = 2131231080;

    /** Opens the pool's registered members from the pool screen, loaded. */
    private static Activity members(Activity pool) throws InterruptedException {
        Program.click(pool, "Register Pool Members");
        return Program.next(pool, 1000);
    }

    @Test
    public void thePoolAndItsRegisteredMembersShow() throws Exception {
        Activity pool = DashboardTest.tile(DashboardTest.dashboard(server, "owner@example.com"), "Pool_Pass_Request");
        List<String> shown = Program.texts(pool);
        // shown.toString() is the failure message, so a failing run prints every text on the
        // screen.
        assertTrue(shown.toString(), shown.contains("Pool is: Open") && shown.contains("Occupancy: 0"));
        Activity members = members(pool);
        shown = Program.texts(members);
        assertTrue(shown.toString(), shown.contains("Registered Members Allowed : 4") && shown.contains("Dana Reyes"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRegisteredMembersPhotoIsReplacedAndTheMemberRemoved() throws Exception {
        Activity pool = DashboardTest.tile(DashboardTest.dashboard(server, "owner@example.com"), "Pool_Pass_Request");
        Activity members = members(pool);
        // Row 1 is pressed; the next screen's text confirms that it is Dana Reyes.
        Program.press(Program.row((RecyclerView) Program.find(members, RecyclerView.class), 1));
        Activity member = Program.next(members, 800);
        assertTrue(Program.texts(member).contains("Dana Reyes"));
        // The last argument is the face flag passed to pickPhoto; portrait.png is given true.
        Activity adjust = placePhoto(member, R.id.editButton, R.id.dialog_photo_id2, "portrait.png", true);
        Program.press(adjust.findViewById(R.id.saveButton));
        Program.returnTo(member, adjust);
        Program.settle(300);
        // The placed photo is only sent when savePhotoButton is pressed, after the placing screen
        // has returned.
        Program.press(member.findViewById(R.id.savePhotoButton));
        Program.settle(800);
        assertEquals("Photo updated.", Program.dialogMessage());
        Program.press(member.findViewById(R.id.actionsLayout));
        Program.settle(1000);
        // Pressing actionsLayout removes the member and finishes the member screen.
        assertTrue(member.isFinishing());
        Activity after = members(pool);
        assertFalse(Program.texts(after).contains("Dana Reyes"));
    }

    /** Picks a gallery picture (the screen's photo button, then the sheet's gallery entry) and returns the screen that places it in the face frame, checked. */
    private static Activity placePhoto(Activity screen, int button, int gallery, String name, boolean face) throws Exception {
        Program.press(screen.findViewById(button));
        Program.settle(200);
        // gallery is the chooser's gallery entry id, which differs between screens:
        // dialog_photo_id2 on the member screen, tv_choose_gallery on the form.
        Program.press(ShadowDialog.getLatestDialog().findViewById(gallery));
        Program.pickPhoto(screen, name, face);
        return Program.next(screen, 1000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMemberIsAddedWithAFacePhotoAndAPictureWithoutAFaceIsRefused() throws Exception {
        Activity pool = DashboardTest.tile(DashboardTest.dashboard(server, "owner@example.com"), "Pool_Pass_Request");
        Activity members = members(pool);
        Program.click(members, "+ Add Member");
        Activity form = Program.next(members, 300);
        Program.press(form.findViewById(R.id.submitButton));
        // An empty submit lists one message for each required item.
        assertTrue(Program.texts(form).containsAll(List.of("Please enter name", "Please select date of birth", "Please enter relationship",
                "Please select a photo")));
        Activity adjust = placePhoto(form, R.id.addButton, R.id.tv_choose_gallery, "sky.png", false);
        assertTrue(Program.texts(adjust).contains("No face detected\nPlease zoom or drag to select exactly one face"));
        // A picture without a face leaves save disabled, so cancel is the only way off the placing
        // screen.
        assertFalse(adjust.findViewById(R.id.saveButton).isEnabled());
        Program.press(adjust.findViewById(R.id.cancelButton));
        Program.returnTo(form, adjust);
        // submit then places a portrait, showing that a refused picture does not block a later
        // one.
        submit(form, "Alex Reyes");
        assertEquals("Pool member added successfully!", Program.dialogMessage());
        Activity after = members(pool);
        assertTrue(Program.texts(after).containsAll(List.of("Alex Reyes", "Pending")));
        RecyclerView list = (RecyclerView) Program.find(after, RecyclerView.class);
        // The new member is the last row, at position itemCount minus one.
        ImageView photo = (ImageView) Program.find(Program.row(list, list.getAdapter().getItemCount() - 1), ImageView.class);
        // The wait comes after the row is found and before its drawable is read.
        Program.settle(1500);
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // The delta of 24 lets the blue channel at the centre range from 81 to 129 around 0x69,
        // which is 105.
        assertEquals(0x69, Color.blue(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)), 24);
    }

    /** Fills the add-member form with a checked portrait from the gallery, the name, a relationship and a date of birth, and submits it. */
    private static void submit(Activity form, String name) throws Exception {
        Activity adjust = placePhoto(form, R.id.addButton, R.id.tv_choose_gallery, "portrait.png", true);
        assertTrue(Program.texts(adjust).contains("\u2713 Photo looks good"));
        Program.press(adjust.findViewById(R.id.saveButton));
        Program.returnTo(form, adjust);
        Program.settle(300);
        Program.type(form, R.id.firstNameInput, name);
        Program.type(form, R.id.emailInput, "Son");
        Program.press(form.findViewById(R.id.dateInput));
        // The date field opens a picker dialog, and tv_done takes the date shown.
        Program.press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_done));
        Program.press(form.findViewById(R.id.submitButton));
        Program.settle(1000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCameraTakesTheMembersPhotoOnlyWhileItSeesOneFace() throws Exception {
        // Before any screen opens, the camera is fed a picture without a face, so the camera
        // screen starts out refusing.
        Program.camera(Program.picture(false), null);
        Activity pool = DashboardTest.tile(DashboardTest.dashboard(server, "owner@example.com"), "Pool_Pass_Request");
        shadowOf(pool.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity members = members(pool);
        Program.click(members, "+ Add Member");
        Activity form = Program.next(members);
        Program.press(form.findViewById(R.id.addButton));
        Program.settle(200);
        Program.press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_take_photo));
        Activity camera = Program.next(form, 2000);
        assertTrue(Program.texts(camera).contains("Position exactly one face"));
        // Capture stays disabled while no single face is in view.
        assertFalse(camera.findViewById(R.id.buttonCapture).isEnabled());
        // PhoneCamera.point swaps the camera's view to a picture with a face while the screen is
        // open; the wait lets the screen react.
        PhoneCamera.point(Program.picture(true), null);
        Program.settle(2000);
        assertTrue(Program.texts(camera).contains("\u2713 Photo looks good"));
        Program.press(camera.findViewById(R.id.buttonCapture));
        Program.settle(1000);
        Program.returnTo(form, camera);
        Program.settle(300);
        // Once a photo is taken, the add button reads Change Photo.
        assertTrue(Program.texts(form).contains("Change Photo"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void noMemberIsAddedOnceTheUnitsPassesAreTaken() throws Exception {
        Activity pool = DashboardTest.tile(DashboardTest.dashboard(server, "owner@example.com"), "Pool_Pass_Request");
        for (String name : List.of("Alex Reyes", "Sam Reyes", "Kim Reyes")) {
            // The list is reopened from the pool on each pass, because submit leaves the test on
            // the form.
            Activity members = members(pool);
            Program.click(members, "+ Add Member");
            submit(Program.next(members), name);
        }
        List<String> shown = Program.texts(members(pool));
        // After the third add, Kim Reyes is listed and the add button is gone.
        assertTrue(shown.toString(), shown.contains("Kim Reyes") && !shown.contains("+ Add Member"));
    }

    /**
     * Presses the row at position in the ListView with that id, then waits for what the press
     * starts.
     */
    private static void tapRow(Activity screen, int list, int position) throws InterruptedException {
        ListView rows = screen.findViewById(list);
        Program.pressItem(rows, position);
        Program.settle(800);
    }

    private static void confirm() throws InterruptedException {
        // The cast is to android.app.AlertDialog, so a different dialog class would throw
        // ClassCastException.
        Program.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Program.settle(1000);
    }

    /** The staff's list of who is in at the first pool, after the property is picked. */
    private static PoolCheckInAgentListActivity whoIsIn(String... permissions) throws Exception {
        BlackstoneOfficeActivity office = StaffTest.office("manager@example.com", "harbor2026");
        // Permissions are granted on the application before the check-in screens open.
        shadowOf(office.getApplication()).grantPermissions(permissions);
        Activity projects = StaffTest.tile(office, POOL_CHECK_IN_TILE);
        Program.click(projects, "Continue");
        // Continue without a property must raise this message before row 0 is picked.
        assertEquals("Select a property", Program.dialogMessage());
        tapRow(projects, R.id.listItems, 0);
        Program.click(projects, "Continue");
        return (PoolCheckInAgentListActivity) Program.next(projects, 1000);
    }

    /** A unit's registered people, looked up from the list of who is in. */
    private static Activity unit(PoolCheckInAgentListActivity agent) throws InterruptedException {
        Program.click(agent, "Look up a unit");
        Activity addresses = Program.next(agent, 1000);
        // The first address row is taken, and its people are the next screen that list starts.
        tapRow(addresses, R.id.listItems, 0);
        return Program.next(addresses, 1000);
    }

    @Test
    public void aResidentIsCheckedInAtTheUnitAndOutFromTheList() throws Exception {
        PoolCheckInAgentListActivity agent = whoIsIn();
        assertTrue(Program.texts(agent).contains("Total Checked-In: 0"));
        Activity people = unit(agent);
        assertTrue(Program.texts(people).contains("Resident - Out"));
        tapRow(people, R.id.listItems, 0);
        confirm();
        // Tapping a resident and confirming checks them in, and their row changes from Out to In.
        assertTrue(Program.texts(people).contains("Resident - In"));
        Program.back(agent);
        Program.settle(200);
        // Back on the list, the count and the name both show the check-in.
        assertTrue(Program.texts(agent).containsAll(List.of("Total Checked-In: 1", "Dana Reyes")));
        tapRow(agent, R.id.tenantlist, 0);
        confirm();
        // Tapping the person's row on the list and confirming checks them out, so they drop off
        // the list.
        assertFalse(Program.texts(agent).contains("Dana Reyes"));
    }

    @Test
    public void aGuestIsRegisteredWithAPhotoAndCheckedIn() throws Exception {
        PoolCheckInAgentListActivity agent = whoIsIn(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity people = unit(agent);
        Program.click(people, "Add Guest");
        Activity guest = Program.next(people, 800);
        Program.press(guest.findViewById(R.id.camera));
        Program.takePhoto(guest);
        ((EditText) guest.findViewById(R.id.name)).setText("Jo Visitor");
        ((EditText) guest.findViewById(R.id.relation)).setText("5550001234");
        Program.click(guest, "Submit");
        Program.settle(1000);
        // A complete submit finishes the guest screen.
        assertTrue(guest.isFinishing());
        Program.back(people);
        rowsFitTheScreen(people, R.id.listItems);
        Program.back(agent);
        Program.settle(200);
        // The guest is listed by name, with the unit and the Guest role.
        assertTrue(Program.texts(agent).containsAll(List.of("Jo Visitor", "Unit: 1001 - Guest")));
        rowsFitTheScreen(agent, R.id.tenantlist);
    }

    /** Each person of a check-in list takes a small part of the screen: the photo beside the name. */
    private static void rowsFitTheScreen(Activity screen, int list) throws InterruptedException {
        Program.settle(500);
        ListView rows = screen.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each visible row must be under a quarter of the window height, for example under 500
            // px on a 2000 px window; only rows laid out as children are checked.
            assertTrue(rows.getChildAt(i).getHeight() < screen.getWindow().getDecorView().getHeight() / 4);
        }
    }
}
