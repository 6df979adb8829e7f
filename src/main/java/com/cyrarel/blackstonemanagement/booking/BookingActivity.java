/*
 * Shows the signed-in owner's bookings and offers calendar, portal and new-booking actions.
 * onCreate derives sessionId from the stored token, reads the pool pass balance and account
 * balance, and binds bookingAdapter to the bookings list. It then shows the progress bar and
 * enqueues a GetActionList request with Action Booking. The static loadBookings refills that same
 * list from a JSON list array through parseBooking and notifies the adapter. The new-booking
 * button is always shown; whether it opens a request or a balance message depends on the two
 * balances.
 */
package com.cyrarel.blackstonemanagement.booking;

import app.adapter.ItemClickListener;
import app.adapter.ItemAdapter;

import app.listeners.ClickDispatcher;

import app.util.ToolbarHelper;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.e0_2;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;
import com.bumptech.glide.g_2;

import app.base.ActivityRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;

import bookings.BookingItem;

import bookings.BookingClickListener;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookingActivity extends ActivityRef {

    public final static int DEFAULT_REQUEST_CODE = 0;
    /**
     * Token up to its first underscore, sent as the SessionID argument.
     */
    public String sessionId;
    public ListView bookingList;
    public BlackstoneApp app;
    public ProgressBar progressBar;

    public ItemAdapter bookingAdapter;
    /**
     * Same instance handed to bookingAdapter, so loadBookings refills it in place rather than
     * replacing it.
     */
    public ArrayList bookings;
    public TextView statusText;

    public Button newBookingButton;
    /**
     * Stored as a float preference and widened; 0 when never stored.
     */
    public Double poolPassBalance;
    /**
     * Filled from the application's account balance and compared against poolPassBalance.
     */
    public Double bookingCost;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_booking);

        app = (BlackstoneApp) getApplicationContext();

        sessionId = app.getOwnerPortalToken();

        // Example: "abc_def" becomes "abc", while "abc_" splits into one part and stays unchanged.
        // A null token throws here.
        if (sessionId.contains("_")) {
            String[] parts = sessionId.split("_");
            if (parts.length > 1) {
                sessionId = parts[0];
            }
        }

        poolPassBalance = (double) PreferenceManager.getDefaultSharedPreferences(app).getFloat("poolPassBalance", 0.0F);

        bookingCost =  app.getAccountBalance();

        app.getPreferredProjectList();

        bookingList = (ListView) findViewById(R.id.bookingList);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        bookings = new ArrayList();
        bookingAdapter = new ItemAdapter(this, 0, bookings, 5);
        bookingList.setAdapter(bookingAdapter);

        statusText = (TextView) findViewById(R.id.bookingStatus);

        // Fetch booking data
        setLoading(true);

        // Query arguments for the booking list; unitID is the account number.
        final HashMap<String, String> httpArguments = new HashMap<>();
        httpArguments.put("SessionID", sessionId);
        httpArguments.put("Action", "Booking");
        httpArguments.put("json", "1");
        httpArguments.put("OS", "Android");
        httpArguments.put("unitID", app.getAccountNumber());

        // Connect and read timeouts are set to three minutes each.
        OkHttpClient client = e0_2.q(e0_2.p(app).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));
        g_2 callback = new g_2(10, this);
        // enqueue returns at once; the response arrives later on an OkHttp worker thread.
        client.newCall(RestClient.buildGetRequest("https://www.portal.example/api/portaldata.aspx?Request_Type=GetActionList", httpArguments)).enqueue(callback);

        bookingList.setOnItemClickListener(new ItemClickListener(15, this));

        ToolbarHelper.setupToolbarTitle(this, "Bookings");

        findViewById(R.id.bookingCalendar).setOnClickListener(new BookingClickListener(this, 0));

        findViewById(R.id.bookingCalendarBtn).setOnClickListener(new BookingClickListener(this, 1));

        findViewById(R.id.bookingPortalBtn).setOnClickListener(new BookingClickListener(this, 2));

        // Text used by the unavailable button; empty when never stored.
        String insufficientPoolPassBalanceMessage = PreferenceManager.getDefaultSharedPreferences(app.getApplicationContext()).getString("poolPassBalanceMessage", "");

        newBookingButton = (Button)findViewById(R.id.btnNewBooking);

        // Example: balance 20.0 against cost 15.0 enables requests; 10.0 against 15.0 shows "Not
        // Available". Unboxing throws if bookingCost is null.
        if(poolPassBalance >= bookingCost) {
            newBookingButton.setVisibility(View.VISIBLE);
            newBookingButton.setText("New Booking Request");
            newBookingButton.setOnClickListener(new BookingClickListener(this, 3));
        }
        else {
            newBookingButton.setVisibility(View.VISIBLE);
            newBookingButton.setText("Not Available");
            newBookingButton.setOnClickListener(new ClickDispatcher(this, 8, insufficientPoolPassBalanceMessage));
        }
    }

    /**
     * Does nothing while progressBar is null.
     */
    public final void setLoading(boolean loading) {
        if (progressBar != null) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Opens BookingLinkView with url and Title extras, which it reads in onCreate.
     */
    public final void openLink(String url, String info) {
        Intent li = new Intent(this, BookingLinkView.class);
        li.putExtra("url", url);
        li.putExtra("Title", info);
        startActivity(li);
    }

    /**
     * Static, taking the activity explicitly. A missing list or a malformed entry is caught and
     * reported in a toast. Clearing happens after the list is fetched, so a missing list keeps the
     * old rows. A bad entry leaves only the rows before it and skips notifyDataSetChanged.
     */
    public static void loadBookings(BookingActivity bookingActivity, JSONObject json) {
        try {
            JSONArray bookingArray = json.getJSONArray("list");

            bookingActivity.bookings.clear();

            for (int index = 0; index < bookingArray.length(); index++) {
                JSONObject bookingJson = bookingArray.getJSONObject(index);
                BookingItem booking = parseBooking(bookingJson);
                bookingActivity.bookings.add(booking);
            }

            bookingActivity.bookingAdapter.notifyDataSetChanged();
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
            Toast.makeText(bookingActivity.app, "Failed to parse booking data", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * BookingID is -1 when absent or JSON null, and getInt throws if it is present but not
     * numeric. Other fields fall back to "N/A", and View to an empty string.
     */
    public static BookingItem parseBooking(JSONObject json) throws JSONException {
        int bookingId = -1;

        if (json.has("BookingID")) {
            if (!json.isNull("BookingID"))
                bookingId = json.getInt("BookingID");
        }

        String reservationName = json.optString("ReservationName", "N/A");
        String startDate = json.optString("StartDate", "N/A");
        String expirationDate = json.optString("ExpirationDate", "N/A");
        String status = json.optString("Status", "N/A");
        String viewUrl = json.optString("View", "");

        BookingItem booking = new BookingItem();
        booking.reservationName = reservationName;
        booking.bookingId = bookingId;
        booking.startDate = startDate;
        booking.status = status;
        booking.expirationDate = expirationDate;
        booking.viewUrl = viewUrl;

        return booking;
    }
}
