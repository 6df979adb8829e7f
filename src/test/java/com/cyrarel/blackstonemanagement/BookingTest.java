/*
 * Drives an owner's amenity booking from start to finish against the server inherited from
 * ServedTest. It opens the bookings tile from a signed-in dashboard and checks an existing
 * booking's link. It then walks the room, month, day and time-slot screens, fills in the request
 * form and checks that the new booking is listed. Each step uses the screen returned by
 * Program.next as the starting point for the next step, so the screens must open in exactly this
 * order.
 */
package com.cyrarel.blackstonemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.booking.BookingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Amenity bookings from the dashboard: the owner's bookings, and booking a room for a free time. */
public class BookingTest extends ServedTest {
    /** Taps a time slot's start or end label, as laid out on a screen. */
    private static void slot(RecyclerView slots, int position, int label) throws InterruptedException {
        // Looks up the row by its adapter position and taps the label inside it; the settle call
        // gives the tap time to take effect before the caller reads the selected-time label.
        Program.press(Program.row(slots, position).findViewById(label));
        Program.settle(300);
    }

    @Test
    public void aRoomIsBookedForAFreeTimeAndListed() throws Exception {
        Activity bookings = DashboardTest.tile(DashboardTest.dashboard(server, "owner@example.com"), "center_booking");
        assertTrue(Program.texts(bookings).contains("Birthday party"));
        // Tapping the first booking must open a screen whose intent carries that booking's page
        // address, ending in ID=301 for the seeded booking.
        Program.pressItem(((ListView) bookings.findViewById(R.id.bookingList)), 0);
        assertTrue(Program.next(bookings).getIntent().getStringExtra("url").endsWith("ViewBooking.aspx?ID=301"));
        Program.click(bookings, "New Booking Request");
        Activity rooms = Program.next(bookings, 800);
        Program.pressItem(((ListView) Program.find(rooms, ListView.class)), 0);
        Activity room = Program.next(rooms);
        Program.click(room, "Book");
        Activity month = Program.next(room, 800);
        Program.click(month, "28");
        Activity day = Program.next(month, 800);
        Program.click(day, "Continue");
        // Pressing Continue with no slot chosen keeps the day screen open and puts this prompt in
        // the selection label instead of moving on.
        assertEquals("Please select a valid start and end time.", ((TextView) day.findViewById(R.id.selected_time_tv)).getText().toString());
        RecyclerView slots = day.findViewById(R.id.slotRecyclerview);
        // The start label of row 0 and the end label of row 2 are expected to read 06:00 AM and
        // 06:45 AM, so the chosen range covers all three rows.
        slot(slots, 0, R.id.startTime);
        slot(slots, 2, R.id.endTime);
        assertEquals("Selected Time: 06:00 AM to 06:45 AM", ((TextView) day.findViewById(R.id.selected_time_tv)).getText().toString());
        Program.click(day, "Continue");
        Activity form = Program.next(day);
        // The request form is expected to open with the owner's address already filled in.
        assertEquals("PO Box 410", ((EditText) form.findViewById(R.id.owner_address_input)).getText().toString());
        Program.press(form.findViewById(R.id.rent_agreement_url));
        PdfViewerActivity agreement = (PdfViewerActivity) Program.next(form);
        assertTrue(shadowOf((WebView) Program.find(agreement, WebView.class)).getLastLoadedUrl().endsWith("Rental_Contract.pdf"));
        // Submitting before the name, description, signature and both switches are set must be
        // refused with this dialog; the inputs below are what let the second submit succeed.
        Program.click(form, "Submit");
        assertEquals("Please fill in all required fields", Program.dialogMessage());
        ((EditText) form.findViewById(R.id.reservation_name_input)).setText("Book club");
        ((EditText) form.findViewById(R.id.description_input)).setText("Monthly meeting");
        Program.press(form.findViewById(R.id.guest_decrement_btn));
        ((EditText) form.findViewById(R.id.signature_input)).setText("Dana Reyes");
        ((Switch) form.findViewById(R.id.security_switch)).setChecked(true);
        ((Switch) form.findViewById(R.id.insurance_switch)).setChecked(true);
        Program.click(form, "Submit");
        Program.settle(1000);
        assertEquals("Success", Program.dialogTitle());
        // Confirming the success dialog is what leads to the bookings list, where the new
        // reservation's name must appear.
        Program.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Program.settle(300);
        BookingActivity listed = (BookingActivity) Program.next(form, 800);
        assertTrue(Program.texts(listed).contains("Book club"));
    }
}
