/*
 * Drives the owner's request screens end to end through the app's own UI. Each test starts from a
 * dashboard signed in against the stub server (`server` from ServedTest), opens a tile's list
 * screen, and moves through screens only with Program's helpers: press and click refuse anything a
 * user couldn't reach, next starts the screen that was asked for, and returnTo hands a result
 * back. Camera permission is granted before a form starts, and `Program.runServices` runs whatever
 * services the start queued before the form is given time to load. After filing, a test opens the
 * tile again, so the list it checks is fetched anew.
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
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.VideoView;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The owner's requests (maintenance, HOA alterations, violations) from the dashboard's tiles. */
public class RequestsTest extends ServedTest {
    /**
     * Replaced before every test by setUp. Tiles, footers and the refresh check all start from
     * this screen.
     */
    private HomeDashboardView dashboard;

    @Before
    public void setUp() throws Exception {
        // Signs in as this owner, whose address the maintenance form later shows prefilled in its
        // email field.
        dashboard = DashboardTest.dashboard(server, "owner@example.com");
    }

    /**
     * Returns the list screen the dashboard's tile starts. Calling it again after a filing opens a
     * fresh list that reloads from the server.
     */
    private Activity tile(String key) throws Exception {
        return DashboardTest.tile(dashboard, key);
    }

    /**
     * Takes the first ListView found in a depth-first walk of the screen's views.
     */
    private static ListView list(Activity screen) {
        return (ListView) Program.find(screen, ListView.class);
    }

    /** The address of the page the first row of a request list opens. */
    private static String opened(Activity screen) throws InterruptedException {
        // Taps row 0 only if it is shown on screen. `Program.next` then starts the page it asked
        // for, and the test reads that page's WebView. If the tap starts nothing, next returns
        // null and the lookup fails.
        Program.pressItem(list(screen), 0);
        return shadowOf((WebView) Program.find(Program.next(screen), WebView.class)).getLastLoadedUrl();
    }

    @Test
    public void maintenanceRequestsAreListedAndOpen() throws Exception {
        // The row text and request ID are what the stub server answers for this owner's
        // maintenance list.
        Activity screen = tile("Maintenance_Request");
        assertTrue(Program.texts(screen).contains("Plumbing"));
        assertEquals("https://www.portal.example/api/viewrequest.aspx?ID=7001", opened(screen));
    }

    @Test
    public void alterationsAreListedAndOpen() throws Exception {
        Activity screen = tile("Hoa_Alterations");
        assertTrue(Program.texts(screen).contains("Windows"));
        assertEquals("https://www.portal.example/api/viewrequest.aspx?ID=7002", opened(screen));
    }

    @Test
    public void anOpenViolationIsClosedWithAPhoto() throws Exception {
        Activity screen = tile("Report_a_Violation");
        assertTrue(Program.texts(screen).contains("Trash bins left out"));
        Program.click(screen, "Close Violation");
        // Granted up front, so the close screen never leaves a permission prompt for
        // `Program.allow` to answer.
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CloseViolationActivity close = (CloseViolationActivity) Program.next(screen);
        Program.runServices();
        Program.settle(500);
        Program.press(close.nextButton);
        Program.settle(300);
        // The first press passed the opening page. This press, on the photo page with no photo
        // yet, must be refused.
        Program.press(close.nextButton);
        assertEquals("Select at least one photo.", Program.dialogMessage());
        Program.click(close, "Take Photo");
        // Answers the screen's camera request with CameraApp's picture, as the camera would.
        Program.takePhoto(close);
        Program.press(close.nextButton);
        Program.settle(800);
        assertEquals("Success", Program.dialogTitle());
        List<String> again = Program.texts(tile("Report_a_Violation"));
        // Two rows read "Violation Closed": the one just closed and one that was closed already.
        // No row still offers to close.
        assertEquals(2, Collections.frequency(again, "Violation Closed"));
        assertFalse(again.contains("Close Violation"));
    }

    /** Opens a new maintenance request from the list screen and passes its prefilled first page. */
    private MaintenanceRequestActivity maintenanceForm() throws Exception {
        // This list screen's new-request button has the id action_btn and no label, so it is
        // pressed by id instead of clicked by text.
        Activity list = tile("Maintenance_Request");
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Program.press(list.findViewById(R.id.action_btn));
        MaintenanceRequestActivity form = (MaintenanceRequestActivity) Program.next(list);
        Program.runServices();
        Program.settle(500);
        // Passes page 0, whose fields come prefilled. The form is returned on page 1.
        Program.press(form.nextButton);
        return form;
    }

    /**
     * Fills page 1 by picking the spinner's second entry and typing a description, then presses
     * next. With valid input this moves the form to page 2.
     */
    private static void describe(MaintenanceRequestActivity form) throws InterruptedException {
        ((Spinner) form.findViewById(R.id.ddlTrade)).setSelection(1);
        ((EditText) form.findViewById(R.id.txtTypeofWorkDesc)).setText("Kitchen sink leaks");
        Program.press(form.nextButton);
    }


    @Test
    public void aMaintenanceRequestIsFiledWithAPhotoAndListed() throws Exception {
        MaintenanceRequestActivity form = maintenanceForm();
        describe(form);
        // Page 0 → 1 in maintenanceForm, then 1 → 2 in describe, so the form is now on the photo
        // page.
        assertEquals(2, form.tabPosition);
        Program.press(form.nextButton);
        assertEquals("Select at least one photo.", Program.dialogMessage());
        Program.click(form, "Choose Photo");
        // The picked address opens nothing, so the form must still count zero photos.
        Program.pickLostPhoto(form);
        Program.press(form.nextButton);
        assertEquals("Select at least one photo.", Program.dialogMessage()); // a picture that cannot be read is not added
        Program.click(form, "Take Photo");
        Program.takePhoto(form);
        Program.press(form.nextButton);
        // The agreement check comes only after a photo is present.
        assertEquals("Please agree to listed agreement.", Program.dialogMessage());
        ((CheckBox) form.findViewById(R.id.checkBox_agree)).setChecked(true);
        Program.press(form.nextButton);
        Program.settle(800);
        assertEquals("Success", Program.dialogTitle());
        List<String> list = Program.texts(tile("Maintenance_Request"));
        assertTrue(list.toString(), list.contains("Open"));
        // Reaches a new dashboard through the settings footer, so the counts are read from a
        // dashboard opened after the filing.
        Program.press(dashboard.findViewById(R.id.settingsLayout));
        Activity settings = Program.next(dashboard, 500);
        Program.press(settings.findViewById(R.id.homeLayout)); // the footer's Home opens a new dashboard
        HomeDashboardView again = (HomeDashboardView) Program.next(settings, 1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the dashboard refreshes its counts every minute
        Program.settle(1500);
        // The count reads 2 after this filing.
        assertTrue(Program.texts(again).contains("Maintenance Description\n2"));
    }

    @Test
    public void theFormRefusesNoTradeABadEmailAndABadEmergencyCard() throws Exception {
        MaintenanceRequestActivity form = maintenanceForm();
        assertEquals("owner@example.com", ((EditText) form.findViewById(R.id.txtEmail)).getText().toString());
        // With no trade chosen, page 1 refuses to advance and shows its inline error.
        Program.press(form.nextButton);
        assertEquals(View.VISIBLE, form.findViewById(R.id.sp_error_msg).getVisibility());
        Program.type(form, R.id.txtEmail, "dana@");
        describe(form);
        // An address like "dana@" is refused even with the rest of the page filled in.
        assertEquals("Enter a valid email", ((EditText) form.findViewById(R.id.txtEmail)).getError().toString());
        Program.type(form, R.id.txtEmail, "dana@example.com");
        describe(form);
        Program.click(form, "Take Photo");
        Program.takePhoto(form);
        ((CheckBox) form.findViewById(R.id.checkBox_agree)).setChecked(true);
        Program.click(form, "Emergency?");
        Activity emergency = Program.next(form);
        Program.click(emergency, "This is an emergency");
        // Hands the emergency screen's result back, and with it the card fields the checks below
        // fill.
        Program.returnTo(form, emergency);
        Program.type(form, R.id.txtCCNum, "4111 1111 1111");
        Program.type(form, R.id.txtExpiration, "01/2020");
        Program.type(form, R.id.txtSecCode, "12");
        Program.type(form, R.id.txtBillZip, "331");
        Program.press(form.nextButton);
        assertEquals("Invalid Card", Program.dialogTitle());
        // Splitting on the bullet gives one piece more than there are bullets, so this counts four
        // errors: a 12-digit number, a past expiry, a 2-digit code and a 3-digit zip.
        assertEquals(4, Program.dialogMessage().split("\u2022").length - 1);
        Program.type(form, R.id.txtCCNum, "4111111111111111");
        Program.type(form, R.id.txtExpiration, "12/2030");
        Program.type(form, R.id.txtSecCode, "123");
        Program.type(form, R.id.txtBillZip, "33101");
        Program.press(form.nextButton);
        Program.settle(800);
        // With a 16-digit number, a future expiry, a 3-digit code and a 5-digit zip, the same
        // press files the request.
        assertEquals("Success", Program.dialogTitle());
    }

    @Test
    public void anAlterationIsFiledAfterTheVideo() throws Exception {
        Activity list = tile("Hoa_Alterations");
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Program.click(list, "New HOA Alteration Request");
        HOAAlterationActivity form = (HOAAlterationActivity) Program.next(list);
        Program.runServices();
        Program.settle(500);
        assertEquals("Alterations need the board's approval before any work begins.", Program.dialogMessage());
        // Dismisses the approval notice the form opens with before its first page can be used.
        Program.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Program.press(form.nextButton);
        Activity video = Program.next(form);
        Program.press(video.findViewById(R.id.m_play_button));
        // Robolectric plays no video, so the test fires the completion listener itself, as the end
        // of playback would.
        shadowOf((VideoView) Program.find(video, VideoView.class)).getOnCompletionListener().onCompletion(null);
        Program.returnTo(form, video);
        // The form fills the zip itself after the video screen returns.
        assertEquals("33101", ((EditText) form.findViewById(R.id.txtZipCode)).getText().toString());
        Program.press(form.nextButton);
        Program.type(form, R.id.txtDateNeeded, "1/15/2027");
        Program.type(form, R.id.txtElectronicSignature, "Dana Reyes");
        Program.type(form, R.id.txtAlteration, "New windows");
        Program.press(form.nextButton);
        // "1/15/2027" is refused while "01/15/2027" passes, so the date needs a two-digit month.
        assertEquals("Enter a valid value", ((EditText) form.findViewById(R.id.txtDateNeeded)).getError().toString());
        Program.type(form, R.id.txtDateNeeded, "01/15/2027");
        Program.press(form.nextButton);
        // Without an alteration type the form stops here. The spinner's second entry satisfies it.
        assertEquals("Please select alteration type", Program.dialogMessage());
        ((Spinner) form.findViewById(R.id.spinnerShoeTypeInput)).setSelection(1);
        Program.press(form.nextButton);
        Program.click(form, "Take Photo");
        Program.takePhoto(form);
        Program.press(form.nextButton);
        Program.settle(800);
        assertEquals("Success", Program.dialogTitle());
        assertTrue(Program.texts(tile("Hoa_Alterations")).contains("Open"));
    }

    @Test
    public void aViolationIsReportedAtAPickedAddress() throws Exception {
        Activity list = tile("Report_a_Violation");
        shadowOf(dashboard.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Program.click(list, "Report a Violation");
        ReportViolationActivity form = (ReportViolationActivity) Program.next(list);
        Program.runServices();
        Program.settle(800);
        Program.press(form.findViewById(R.id.txtAddress));
        Activity search = Program.next(form);
        ListView units = list(search);
        for (int i = 0; i < units.getCount(); i++) {
            // Presses every row whose text matches, and `Program.pressItem` throws if that row
            // can't be shown.
            if (units.getItemAtPosition(i).toString().equals("14 Harbor Way, Unit 5A")) Program.pressItem(units, i);
        }
        // The search screen's result carries the chosen unit back into the address field.
        Program.returnTo(form, search);
        assertEquals("14 Harbor Way, Unit 5A", ((EditText) form.findViewById(R.id.txtAddress)).getText().toString());
        Program.press(form.nextButton);
        assertEquals("Enter a valid value", ((EditText) form.findViewById(R.id.txtViolation)).getError().toString());
        Program.type(form, R.id.txtViolation, "Boat parked on the street");
        Program.press(form.nextButton);
        Program.click(form, "Take Photo");
        Program.takePhoto(form);
        Program.press(form.nextButton);
        // Checked by prefix only, so only the message's opening words are pinned down.
        assertTrue(Program.dialogMessage().startsWith("Please acknowledge"));
        ((CheckBox) form.findViewById(R.id.checkbox)).setChecked(true);
        Program.press(form.nextButton);
        Program.settle(800);
        assertEquals("Success", Program.dialogTitle());
        Bundle state = new Bundle();
        form.onSaveInstanceState(state);
        shadowOf(dashboard.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // Makes no assertion: the restore passes as long as setup with the saved bundle and the
        // camera denied throws nothing.
        Robolectric.buildActivity(ReportViolationActivity.class, form.getIntent()).setup(state); // restored without the camera: it asks for it, with no pages yet
    }
}
