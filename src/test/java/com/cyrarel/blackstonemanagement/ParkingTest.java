/*
 * Checks the screens the dashboard's Parking_Pass tile opens: the registered plates tab with its
 * add, duplicate and remove paths, the passes tab and the pass document, the tow company's rules,
 * and the pass request form. setUp opens that tile on a fresh dashboard signed in as the owner, so
 * every test starts on the parking screen. confirmPlate answers the plate dialog a press has just
 * opened, and shown samples a tab's drawn colour.
 */
package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.dalvatro.DalvaTroActivity;
import com.cyrarel.blackstonemanagement.dalvatro.ParkingLinkActivity;
import com.cyrarel.blackstonemanagement.dalvatro.TowInfoView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Parking from the dashboard: registered plates, passes and pass requests, and the tow company's rules. */
public class ParkingTest extends ServedTest {
    /**
     * Opened anew before each test; each test then picks its own tab by clicking the tab's text.
     */
    private Activity parking;

    @Before
    public void setUp() throws Exception {
        parking = DashboardTest.tile(DashboardTest.dashboard(server, "owner@example.com"), "Parking_Pass");
    }

    /** Types a plate into the plate dialog the screen opened, if it asks for one, and confirms. */
    private void confirmPlate(String plate) throws InterruptedException {
        // Reads the newest dialog, so it must run right after the press that opens the plate
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null plate leaves the field untouched, as the remove confirmation asks for no plate.
        if (plate != null) ((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText(plate);
        Program.press(dialog.findViewById(R.id.dialogButtonOK));
        Program.settle(1000);
    }

    /** The colour a user sees beside the word of a tab. */
    private static int shown(View tab) {
        // The tab must be laid out first, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(tab.getWidth(), tab.getHeight(), Bitmap.Config.ARGB_8888);
        tab.draw(new Canvas(bitmap));
        // Samples one pixel an eighth of the way across and halfway down; for a 200 by 80 tab that
        // is x 25, y 40.
        return bitmap.getPixel(tab.getWidth() / 8, tab.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void platesAreAddedAndRemoved() throws Exception {
        Program.click(parking, "Parking Pass");
        Program.click(parking, "Registered Licenses");
        assertTrue(Program.texts(parking).contains("License Plate: HRB4821"));
        assertFalse(Program.texts(parking).contains("View Pass")); // a plate row, drawn where a pass row was, links to no pass
        DalvaTroActivity tabs = (DalvaTroActivity) parking;
        // The expected grey is read from the app's colour resource, so the check follows that
        // resource.
        int grey = ContextCompat.getColor(parking, R.color.colorGray);
        assertEquals(grey, shown(tabs.registeredLicensesButton)); // the chosen tab
        assertNotEquals(grey, shown(tabs.dalvaTroButton));
        Program.click(parking, "+ New License Plate");
        confirmPlate("HRB4821");
        // HRB4821 is already on the list, so adding it again is refused.
        assertEquals("This license plate is already registered.", Program.dialogMessage());
        Program.click(parking, "+ New License Plate");
        confirmPlate("xyz 123");
        assertEquals("License plate submitted successfully, thank you!", Program.dialogMessage());
        // The plate is typed in lower case and shown upper-cased: xyz 123 becomes XYZ 123.
        assertTrue(Program.texts(parking).contains("License Plate: XYZ 123"));
        RecyclerView list = parking.findViewById(R.id.listViewLicense);
        // Row 0's icon_view is the remove icon here; its confirmation has no plate field, hence
        // the null below.
        Program.press(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon_view));
        confirmPlate(null);
        assertEquals("License plate Removed successfully, thank you!", Program.dialogMessage());
        // The row removed is HRB4821, which must now be gone from the list.
        assertFalse(Program.texts(parking).contains("License Plate: HRB4821"));
    }

    @Test
    public void passesAndTheTowRulesOpenTheirDocuments() throws Exception {
        Program.click(parking, "Parking Pass");
        assertTrue(Program.texts(parking).contains("Passes : G-233-07"));
        // A pass row shows its number, then its issue and expiry dates.
        assertTrue(Program.texts(parking).containsAll(List.of("Issue Date: 12/01/2026", "Expiry Date: 11/30/2027")));
        RecyclerView list = parking.findViewById(R.id.listViewLicense);
        assertEquals(0F, Program.row(list, 0).findViewById(R.id.icon_view).getRotation(), 0F); // not a plate's remove icon
        Program.click(parking, "View Pass");
        Activity pass = Program.next(parking, 300);
        assertEquals(ParkingLinkActivity.class, pass.getClass());
        // View Pass opens ParkingLinkActivity with the document address in downloadURL, which must
        // end in the pass's print page.
        assertTrue(pass.getIntent().getStringExtra("downloadURL").endsWith("PrintDalvaTro.aspx?ID=501"));
        assertTrue(Program.texts(pass).containsAll(List.of("Parking Pass", "Download")));
        assertTrue(pass.findViewById(R.id.webView).getMeasuredHeight() > 0); // the document takes the screen under its bar
        // Tow Info is clicked on the parking screen, and the tow screen is read as that screen's
        // next start.
        Program.click(parking, "Tow Info");
        TowInfoView tow = (TowInfoView) Program.next(parking, 800);
        assertTrue(Program.texts(tow).contains("Harbor Towing"));
        Program.press(tow.towRulesLayout);
        // towRulesLayout opens a document screen whose downloadURL is the rules file served by the
        // test server.
        assertEquals(server.fileUrl("tow-rules.pdf"), Program.next(tow).getIntent().getStringExtra("downloadURL"));
    }

    @Test
    public void aPassRequestIsFiledAndListed() throws Exception {
        Program.click(parking, "Parking Pass");
        Program.click(parking, "+ New Parking Pass Request");
        ParkingRequestActivity form = (ParkingRequestActivity) Program.next(parking);
        // Services run and the form settles before the spinner is searched, since the state list
        // is read next.
        Program.runServices();
        Program.settle(800);
        Spinner states = form.findViewById(R.id.ddlPropState);
        // Every item equal to Florida is selected; if none matches, the spinner keeps its default.
        for (int i = 0; i < states.getCount(); i++) if (states.getItemAtPosition(i).equals("Florida")) states.setSelection(i);
        // Pressed once while the fields are still empty; nothing is asserted about this press.
        Program.press(form.actionButton);
        ((EditText) form.findViewById(R.id.txtDateNeeded)).setText("12/5/2026");
        ((EditText) form.findViewById(R.id.txtDateNeededEnd)).setText("12/27/2026");
        ((EditText) form.findViewById(R.id.txtNumPass)).setText("2");
        ((EditText) form.findViewById(R.id.txtDescription)).setText("Family visiting");
        Program.press(form.actionButton);
        // With a needed-from date of 12/5/2026 the start field is marked invalid; 12/20/2026,
        // still before the 12/27/2026 end, is then accepted.
        assertEquals("Enter a valid value", ((EditText) form.findViewById(R.id.txtDateNeeded)).getError().toString());
        ((EditText) form.findViewById(R.id.txtDateNeeded)).setText("12/20/2026");
        Program.press(form.actionButton);
        Program.settle(800);
        assertEquals("Success", Program.dialogTitle());
        // A fresh dashboard and parking screen show that the server stored the request, listed
        // with 12/20/2026 as its issue date.
        Activity again = DashboardTest.tile(DashboardTest.dashboard(server, "owner@example.com"), "Parking_Pass");
        Program.click(again, "Parking Pass");
        assertTrue(Program.texts(again).contains("Issue Date: 12/20/2026"));
    }
}
