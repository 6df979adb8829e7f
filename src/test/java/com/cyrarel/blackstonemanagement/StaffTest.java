/*
 * Tests the staff side of the program, reached from the first screen's drawer, against the
 * per-test server. The helpers chain into one path. loginScreen opens sign-in and logIn fills in
 * the email and password. office declines the biometrics prompt and returns the office screen,
 * tile opens an office tile by its icon, and nextUser logs the current user out before signing in
 * another. Each test then drives a tile's screens, settling after each step before reading texts,
 * dialogs, toasts or the next screen. Permissions, camera pictures and location fixes are arranged
 * by the tests themselves.
 */
package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.hardware.Camera;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.maintenance_proposal.MaintenanceProposalActivity;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import app.callback2.ProposalFormFragment;
import app.ui.RecyclerListAdapter;

import device.PhoneCamera;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The staff side from the drawer: sign-in, password reset, the office tiles, and the maintenance watch. */
public class StaffTest extends ServedTest {
    /**
     * Icon values that tile looks up in the office's serviceIconIds to find a tile's grid
     * position; a value missing from the array gives indexOf -1.
     */
    private static final int MAINTENANCE_WATCH_TILE = 2131231075;
    private static final int MAINTENANCE_PROPOSAL_TILE = 2131231074;
    private static final int BLACKSTONE_ID_TILE = 2131231065;
    private static final int SECURITY_TILE = 2131231086;
    private static final int EXTRA_SERVICES_TILE = 2131231069;

    /** The staff sign-in screen, from the drawer of the program's first screen. */
    private static BlackstoneLoginActivity loginScreen(Activity home) throws Exception {
        Program.drawer(home, "Staff Login");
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
        // Starts from a freshly launched first screen.
        return office(Program.launch(), email, password);
    }

    /** The same from the drawer of the given first screen. */
    static BlackstoneOfficeActivity office(Activity home, String email, String password) throws Exception {
        BlackstoneLoginActivity login = loginScreen(home);
        logIn(login, email, password);
        // A successful sign-in is expected to ask about biometric authentication; the negative
        // button declines it before the office opens.
        assertEquals("Do you want to turn on Biometric Authentication?", Program.dialogMessage());
        Program.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        Program.settle(300);
        return (BlackstoneOfficeActivity) Program.next(login, 800);
    }

    /** Logs the signed-in staff user out from the first screen's drawer and signs another one in. */
    private static BlackstoneOfficeActivity nextUser(String email, String password) throws Exception {
        Activity home = Program.launch();
        Program.drawer(home, "Logout");
        // Logout asks for confirmation in an androidx AlertDialog, unlike the framework dialog of
        // the biometrics prompt, so the cast differs.
        Program.press(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Program.settle(300);
        return office(Program.next(Program.next(home), 300), email, password); // the dashboard it opens hands on to the sign-in
    }

    /** Opens the office tile showing the given icon. */
    static Activity tile(BlackstoneOfficeActivity office, int icon) throws InterruptedException {
        // The grid position is the icon's index in serviceIconIds, so the press follows whatever
        // tile order the office builds for the signed-in user.
        Program.pressItem(office.gridView, Arrays.asList(office.serviceIconIds).indexOf(icon));
        return Program.next(office, 1000);
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheOfficeShowsTheUsersTiles() throws Exception {
        BlackstoneLoginActivity login = loginScreen(Program.launch());
        logIn(login, "manager@example.com", "abc");
        // A three-letter password is flagged on the field itself with no dialog, so nothing was
        // sent. A longer wrong one reaches the server and is refused there.
        assertNotNull(((EditText) login.findViewById(R.id.password_field)).getError());
        assertNull("a too short password is sent", ShadowDialog.getLatestDialog());
        logIn(login, "manager@example.com", "guess1234");
        assertEquals("The email or password is not correct.", Program.dialogMessage());
        // The manager's office is expected to hold six tiles, and the access log must not contain
        // the password in any request address.
        assertEquals(6, office("manager@example.com", "harbor2026").serviceIconIds.length);
        assertFalse("a password is in a request's address", server.accessLog.toString().contains("harbor2026"));
        // After the manager is logged out, the technician's office is expected to hold the
        // maintenance watch tile alone.
        assertEquals("[" + MAINTENANCE_WATCH_TILE + "]", Arrays.toString(nextUser("tech@example.com", "fixit2026").serviceIconIds));
    }

    @Test
    public void aRefusedOfficeSignInLogsTheStaffOut() throws Exception {
        Activity home = Program.launch();
        BlackstoneOfficeActivity office = office(home, "tech@example.com", "fixit2026");
        // Changing the password on the server after sign-in makes the saved credentials stale for
        // the next office visit.
        server.setStaffPassword("tech@example.com", "changed99");
        Program.back(home);
        Program.drawer(home, "Office");
        Activity again = Program.next(home, 1000);
        // Reopening Office signs in again with the old password. The refusal is expected to lead
        // to the sign-in screen, drop the saved user_data and mark the login expired.
        assertEquals("The email or password is not correct.", Program.toast());
        assertEquals(BlackstoneLoginActivity.class, Program.next(again).getClass());
        assertNull(PreferenceManager.getDefaultSharedPreferences(office).getString("user_data", null));
        assertTrue(office.app.isLoginExpired());
    }

    @Test
    public void thePasswordResetLinkIsSent() throws Exception {
        BlackstoneLoginActivity login = loginScreen(Program.launch());
        Program.click(login, "Forgot password?");
        Activity reset = Program.next(login);
        ((EditText) reset.findViewById(R.id.reset_email_input_field)).setText("manager@example.com");
        Program.click(reset, "Reset Password");
        Program.settle(800);
        assertEquals("A link to reset your password was sent to manager@example.com.", Program.dialogMessage());
    }

    @Test
    public void aMaintenanceOfficerSeesTheRequestsAssignedToThem() throws Exception {
        // The manager's watch list shows both seeded requests, while the technician's shows only
        // the one assigned to them.
        ListView all = (ListView) Program.find(tile(office("manager@example.com", "harbor2026"), MAINTENANCE_WATCH_TILE), ListView.class);
        assertEquals(2, all.getCount());
        Activity watch = tile(nextUser("tech@example.com", "fixit2026"), MAINTENANCE_WATCH_TILE);
        assertTrue(Program.texts(watch).containsAll(Arrays.asList("Dana", "Plumbing", "7001", "In Progress")));
        assertEquals(1, ((ListView) Program.find(watch, ListView.class)).getCount());
    }

    /**
     * Native graphics mode gives real bitmap decoding for the pictures this test shows and
     * uploads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMaintenanceRequestIsUpdatedWithANote() throws Exception {
        Activity watch = tile(office("tech@example.com", "fixit2026"), MAINTENANCE_WATCH_TILE);
        Program.pressItem(((ListView) Program.find(watch, ListView.class)), 0);
        MaintenanceDetailsActivity details = (MaintenanceDetailsActivity) Program.next(watch, 1000);
        assertNotNull(((ImageView) Program.row(details.documentsList, 0).findViewById(R.id.icon)).getDrawable()); // the seeded picture
        Program.press(Program.row(details.documentsList, 0).findViewById(R.id.icon));
        // Tapping the document's icon is expected to start a viewer for the picture's full portal
        // address.
        assertEquals("https://www.portal.example/upload/MaintenanceRequestDocuments/Maintenance/7001-sink.jpg",
                shadowOf(details).getNextStartedActivity().getDataString());
        // The hidden link opens the request's notes, which hold the seeded "Parts ordered." entry.
        Program.press(details.hiddenLink);
        assertTrue(Program.texts(Program.next(details)).contains("Parts ordered."));
        Program.back(details);
        ((EditText) details.findViewById(R.id.notesInput)).setText("Replaced the trap.");
        details.laborFeeInput.setText("65");
        details.laborCostInput.setText("48");
        ((Spinner) details.findViewById(R.id.statusSpinner)).setSelection(8);
        // The note, fee, cost and status are all set before update submits them with a picture and
        // reopens the request from the list.
        MaintenanceDetailsActivity reopened = update(watch, details, "trap.png");
        assertTrue(Program.texts(watch).contains("Closed"));
        assertEquals("48", reopened.laborCostInput.getText().toString()); // per hour, not the fee
        Program.press(reopened.findViewById(R.id.hiddenLink));
        assertTrue(Program.texts(Program.next(reopened)).contains("Replaced the trap."));
        Program.back(reopened);
        // A second update, with another picture, is read back through the items of the documents
        // adapter.
        String[] documents = (String[]) ((RecyclerListAdapter) update(watch, reopened, "drain.png").documentsList.getAdapter()).items;
        assertEquals(3, new HashSet<>(Arrays.asList(documents)).size()); // the seeded picture and each update's own
    }

    /** Adds a gallery picture to the request's details, submits them and opens the request again from the list. */
    private static MaintenanceDetailsActivity update(Activity watch, MaintenanceDetailsActivity details, String picture) throws Exception {
        // The add-note button is pressed first, then the named gallery picture is picked.
        Program.press(details.findViewById(R.id.addNoteButton));
        Program.pickPhoto(details, picture);
        Program.settle(300);
        Program.click(details, "Submit");
        Program.settle(1000);
        // Submitting is expected to finish the details screen. Its result goes back to the watch
        // list before row 0 is reopened, so the list can show the saved status.
        assertTrue(details.isFinishing());
        Program.returnTo(watch, details);
        Program.settle(1000);
        Program.pressItem(((ListView) Program.find(watch, ListView.class)), 0);
        return (MaintenanceDetailsActivity) Program.next(watch, 1000);
    }

    /** The proposal screen of the manager's office, with the communities the app's data service downloaded. */
    private MaintenanceProposalActivity proposal() throws Exception {
        BlackstoneOfficeActivity office = office("manager@example.com", "harbor2026");
        // The data download is started and its services run before the tile opens, so the proposal
        // screen finds the downloaded communities.
        BlackstoneService.startDownloadAll(office);
        Program.runServices();
        return (MaintenanceProposalActivity) tile(office, MAINTENANCE_PROPOSAL_TILE);
    }

    /** Answers the proposal's question about an existing maintenance order. */
    private static void existingOrder(String order, int button) throws InterruptedException {
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Given an order number, it is typed into the first text field found in the dialog's view
        // before the button is pressed; given null, only the button is pressed.
        if (order != null) ((EditText) Program.find(dialog.getWindow().getDecorView(), EditText.class)).setText(order);
        Program.press(dialog.getButton(button));
        Program.settle(1000);
    }

    private static void sign(SignaturePad pad) {
        // Draws one stroke: a down at (10,10), then eleven moves for x = 20, 30 … 120 with y = 10
        // + x/2 (x = 120 gives 70), then an up at (120,70). Each event is stamped x milliseconds
        // after the down, so the pad sees a timed, moving stroke.
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int x = 20; x <= 120; x += 10) {
            pad.dispatchTouchEvent(MotionEvent.obtain(now, now + x, MotionEvent.ACTION_MOVE, x, 10 + x / 2f, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 130, MotionEvent.ACTION_UP, 120, 70, 0));
    }

    @Test
    public void aProposalForAnOrderIsSentOnceTheCustomerSigns() throws Exception {
        MaintenanceProposalActivity proposal = proposal();
        // Answering yes with order 7001 is expected to fill the project and address from that
        // order.
        existingOrder("7001", DialogInterface.BUTTON_POSITIVE);
        ProposalFormFragment form = (ProposalFormFragment) proposal.pagerAdapter.getFragment(0);
        assertEquals("Harbor View Towers", form.projectField.getText().toString());
        assertEquals("12 Harbor Way, Unit 4B", form.addressField.getText().toString());
        form.finalTotalField.setText("240");
        // Each press before the last advances one page; the form, customer and card pages are read
        // from the pager adapter at positions 0, 1 and 2.
        Program.press(proposal.submitButton);
        app.callback2.SignatureFragment customer = (app.callback2.SignatureFragment) proposal.pagerAdapter.getFragment(1);
        assertEquals("Reyes", customer.lastNameField.getText().toString());
        Program.press(proposal.submitButton);
        app.callback2.DatePickerFragment card = (app.callback2.DatePickerFragment) proposal.pagerAdapter.getFragment(2);
        card.cardNumberField.setText("4111111111111111");
        card.dateField.setText("04/28");
        card.codeField.setText("123");
        card.zipField.setText("33101");
        Program.press(proposal.submitButton);
        Program.settle(1000);
        // With the card filled but the pad blank, the submit is refused; after signing, the same
        // press sends the proposal.
        assertEquals("Signature is required.", Program.dialogMessage());
        sign(customer.signaturePad);
        Program.press(proposal.submitButton);
        Program.settle(1000);
        assertEquals("The proposal for Dana Reyes has been sent.", Program.dialogMessage());
    }

    @Test
    public void aProposalsProjectAndAddressArePickedFromTheirSearches() throws Exception {
        MaintenanceProposalActivity proposal = proposal();
        // Declining the order question leaves the project and address to be picked from their own
        // search screens.
        existingOrder(null, DialogInterface.BUTTON_NEGATIVE);
        ProposalFormFragment form = (ProposalFormFragment) proposal.pagerAdapter.getFragment(0);
        Program.press(form.projectField);
        Activity projects = Program.next(proposal);
        Program.pressItem(((ListView) projects.findViewById(R.id.listViewProject)), 0);
        // Each search screen's result is handed back to the proposal before the field is read.
        Program.returnTo(proposal, projects);
        Program.settle(1000);
        assertEquals("Harbor View Towers", form.projectField.getText().toString());
        Program.press(form.addressField);
        Activity addresses = Program.next(proposal);
        ListView list = addresses.findViewById(R.id.address_list);
        // The project lists two addresses, and row 1 is picked.
        assertEquals(2, list.getCount());
        Program.pressItem(list, 1);
        Program.returnTo(proposal, addresses);
        Program.settle(300);
        assertEquals("14 Harbor Way, Unit 5A", form.addressField.getText().toString());
    }

    private static Activity check(Activity idScreen, String code) throws InterruptedException {
        ((EditText) idScreen.findViewById(R.id.e_black_stone_id_code)).setText(code);
        Program.click(idScreen, "Check");
        Program.settle(800);
        // Returns the screen that the Check button starts, which shows the verdict.
        return Program.next(idScreen);
    }

    @Test
    public void passesAreCheckedWithTheServerAndIdsInTheUpdatedDatabase() throws Exception {
        Activity idScreen = tile(office("manager@example.com", "harbor2026"), BLACKSTONE_ID_TILE);
        List<String> pass = Program.texts(check(idScreen, "PK233041"));
        // A parking pass the server knows passes with its community and expiry date; an unknown
        // one fails with its code repeated.
        assertTrue(pass.contains("PASS") && pass.contains("Community: Harbor View Towers\nExpiration date: 11/30/2027"));
        assertTrue(Program.texts(check(idScreen, "PK233017")).containsAll(Arrays.asList("FAIL", "Not a valid Parking Pass Id \nPK233017")));
        // An id code fails while the local database is not yet updated.
        assertTrue(Program.texts(check(idScreen, "BS1001")).contains("FAIL"));
        Program.click(idScreen, "Update database");
        Activity update = Program.next(idScreen);
        Program.click(update, "Check for updates");
        Program.settle(800);
        // The server offers database version 4. The update runs as a service, after which the id
        // screen is expected to show 4 and BS1001 to pass with its owner's details.
        assertEquals("New version db is available: version: 4", Program.dialogMessage());
        Program.click(update, "Update Database");
        Program.runServices();
        Program.settle(800);
        assertTrue(Program.texts(idScreen).contains("4"));
        assertTrue(Program.texts(check(idScreen, "BS1001")).containsAll(Arrays.asList("PASS",
                "Community: Harbor View Towers\nName: Dana Reyes\nOwner, 12 Harbor Way, Unit 4B")));
    }

    /** The security screen of a guard whose device may use its location. */
    private static Activity security() throws Exception {
        BlackstoneOfficeActivity office = office("manager@example.com", "harbor2026");
        // The fine location permission is granted on the application before the security tile
        // opens.
        shadowOf(office.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        return tile(office, SECURITY_TILE);
    }

    /** Opens a screen the security screen starts for a result, runs it, and hands its result back. */
    private static void clock(Activity security, String button, int start) throws InterruptedException {
        Program.click(security, button);
        Activity screen = Program.next(security, 800);
        ListView projects = screen.findViewById(R.id.m_project_list);
        // A screen with a project list gets its first project picked; otherwise the start button
        // is pressed straight away.
        if (projects != null) Program.pressItem(projects, 0);
        Program.press(screen.findViewById(start));
        Program.settle(1000);
        // The screen's result goes back to the security screen before the test reads its state.
        Program.returnTo(security, screen);
        Program.settle(1000);
    }

    @Test
    public void theCheckPointsAndAPastShiftAreShown() throws Exception {
        Activity security = security();
        // Before any clock-in, the screen shows the off-shift state and the seeded check points.
        assertTrue(Program.texts(security).containsAll(Arrays.asList("Security", "Not on shift", "Lobby door", "Garage ramp")));
        Program.click(security, "Shifts");
        Activity shifts = Program.next(security, 800);
        // The seeded past shift is listed under its date, and that day's screen shows its
        // clock-out note.
        assertTrue(Program.texts(shifts).containsAll(Arrays.asList("Shifts", "12/15/2026")));
        Program.pressItem(((ListView) Program.find(shifts, ListView.class)), 0);
        Activity day = Program.next(shifts, 800);
        assertTrue(Program.texts(day).containsAll(Arrays.asList("12/15/2026", "Clocked out of Harbor View Towers: All quiet")));
    }

    @Test
    public void aGuardClocksInWithALocationFixAndOut() throws Exception {
        Activity security = security();
        clock(security, "Clock In", R.id.m_clock_in_start);
        // With no last known location the clock-in is refused. A GPS fix at 25.77, -80.19 is then
        // set as last known and the same step is repeated.
        assertEquals("Unable to get your location.", Program.dialogMessage());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(25.77);
        fix.setLongitude(-80.19);
        shadowOf((LocationManager) security.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        clock(security, "Clock In", R.id.m_clock_in_start);
        // Once on shift, the check point list changes: Pool gate appears and Garage ramp is gone.
        assertTrue(Program.texts(security).containsAll(Arrays.asList("On shift", "Pool gate")));
        assertFalse(Program.texts(security).contains("Garage ramp"));
        Program.click(security, "Clock Out");
        Activity out = Program.next(security);
        ((EditText) out.findViewById(R.id.m_clock_out_notes)).setText("Gate fixed");
        Program.press(out.findViewById(R.id.m_clock_out_start));
        Program.settle(1000);
        Program.returnTo(security, out);
        Program.settle(1000);
        assertTrue(Program.texts(security).contains("Not on shift"));
        Program.click(security, "Shifts");
        Activity shifts = Program.next(security, 800);
        // Row 1 of the shift list is expected to open the shift just ended, with the note entered
        // at clock-out.
        Program.pressItem(((ListView) Program.find(shifts, ListView.class)), 1);
        Activity today = Program.next(shifts, 800);
        assertTrue(Program.texts(today).contains("Clocked out of Harbor View Towers: Gate fixed"));
    }


    @Test
    public void anExtraServiceIsBilledToAUnitsCardWithItsFee() throws Exception {
        Activity extra = tile(office("manager@example.com", "harbor2026"), EXTRA_SERVICES_TILE);
        // Services are run first so the community list is filled before Next is pressed.
        Program.runServices();
        Program.settle(800);
        Program.click(extra, "Next");
        // Next with no community picked is refused; row 0 is then picked, and the unit is chosen
        // through the address field's touch-up event.
        assertEquals("Select a community.", Program.dialogMessage());
        ListView communities = extra.findViewById(R.id.list_view_3);
        Program.pressItem(communities, 0);
        Program.click(extra, "Next");
        Program.settle(800);
        extra.findViewById(R.id.address_text).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Activity units = Program.next(extra);
        Program.pressItem(((ListView) Program.find(units, ListView.class)), 0);
        Program.returnTo(extra, units);
        Program.type(extra, R.id.service_text, "Carpet cleaning");
        Program.type(extra, R.id.amount_text, "100");
        Program.type(extra, R.id.name_text, "Dana Reyes");
        Program.type(extra, R.id.email_text, "owner@example.com");
        // For an amount of 100, the screen is expected to show 5.00 and 105.00 alongside the
        // chosen unit's address.
        assertTrue(Program.texts(extra).containsAll(Arrays.asList("12 Harbor Way, Unit 4B", "5.00", "105.00")));
        Program.click(extra, "Next");
        Program.type(extra, R.id.card_number_text, "4111111111111111");
        Program.type(extra, R.id.expiration_text, "04/28");
        Program.type(extra, R.id.security_code_text, "123");
        Program.type(extra, R.id.zip_text, "33101");
        Program.click(extra, "Submit");
        Program.settle(1000);
        // The card page is filled and submitted, and the filing confirmation is expected.
        assertEquals("Your request has been filed with Northfield, thank you!", Program.dialogMessage());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachPlateThePhoneCameraTakesIsReadCheckedAndOpened() throws Exception {
        Bitmap car = Bitmap.createBitmap(160, 80, Bitmap.Config.ARGB_8888);
        car.eraseColor(Color.WHITE);
        // The white 160 by 80 bitmap goes to the camera with the plate text HRB 4821 for the first
        // capture; PhoneCamera.point swaps in ZZT 100 before the second.
        Program.camera(car, "HRB 4821");
        BlackstoneOfficeActivity office = office("manager@example.com", "harbor2026");
        shadowOf(office.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity idScreen = tile(office, BLACKSTONE_ID_TILE);
        Program.click(idScreen, "Scan license plate");
        Activity scanner = Program.next(idScreen, 1000);
        Program.click(scanner, "Capture and Scan");
        Program.settle(2000);
        PhoneCamera.point(car, "ZZT 100");
        Program.click(scanner, "Capture and Scan");
        Program.settle(2000);
        // HRB 4821 is expected to check as valid and ZZT 100 as invalid; row 0 of the plate list
        // is expected to open ZZT 100, the later capture.
        assertTrue(Program.texts(scanner).containsAll(Arrays.asList("License Plate: HRB 4821", "Valid", "License Plate: ZZT 100", "Invalid")));
        RecyclerView plates = scanner.findViewById(R.id.plate_list);
        Program.press(Program.row(plates, 0));
        Activity details = Program.next(scanner);
        assertTrue(Program.texts(details).toString(), Program.texts(details).containsAll(Arrays.asList("ZZT 100", "Invalid")));
    }

    @Test
    public void aPassCodeReadFourTimesByTheCameraIsChecked() throws Exception {
        // A back-facing camera is registered at index 0 before the scanner opens one.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        BlackstoneOfficeActivity office = office("manager@example.com", "harbor2026");
        shadowOf(office.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Activity idScreen = tile(office, BLACKSTONE_ID_TILE);
        Program.click(idScreen, "Scan");
        Program.settle(300);
        // The scan prompt's negative button leads on to the barcode scanner screen.
        Program.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        Program.settle(1000);
        BarcodeScannerActivity scanner = (BarcodeScannerActivity) Program.next(idScreen, 500);
        // The camera's preview frames show the pass's barcode (the luminance plane is all the reader looks at).
        Camera camera = scanner.scannerView.cameraWrapper.camera;
        // The preview size is set to 400 by 200 so the frame built below is read at the same size
        // as the barcode matrix.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(400, 200);
        camera.setParameters(parameters);
        BitMatrix code = new MultiFormatWriter().encode("PK233041", BarcodeFormat.CODE_128, 400, 200);
        // The frame is 400*200*3/2 = 120000 bytes, the NV21 size. The first 80000 bytes are set to
        // 0 for each dark module of the CODE_128 encoding of PK233041 and to 255 elsewhere, and
        // the chroma bytes stay zero.
        byte[] frame = new byte[400 * 200 * 3 / 2];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 400; x++) {
                frame[y * 400 + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        // The scanner must stay open through four identical frames, and finishing early fails the
        // test. Its result then goes back to the id screen for the PASS check.
        for (int read = 0; read < 4; read++) {
            assertFalse(scanner.isFinishing());
            scanner.scannerView.onPreviewFrame(frame, camera);
            Program.settle(100);
        }
        Program.returnTo(idScreen, scanner);
        Program.settle(800);
        assertTrue(Program.texts(Program.next(idScreen)).contains("PASS"));
    }
}
