/*
 * Lets the user pick a start and end time for one room on one date. onCreate fills a shared list
 * with quarter-hour TimeSlot entries from 06:00 to 23:00, all marked available, and shows them in
 * a RecyclerView. It then hides the list, shows the progress bar and starts an asynchronous GET
 * request for the room's available slots, whose callback is a CallbackDispatcher. Slot clicks go
 * to onSlotSelected, which keeps selectedStartTime and selectedEndTime in 24-hour form.
 * onSaveInstanceState and onCreate carry the selection across recreation, and updateSelectionLabel
 * shows it in 12-hour form or as "Full Day".
 */
package com.cyrarel.blackstonemanagement.booking.NewBooking;

import app.listeners.CompoundButtonListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.e0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;
import com.bumptech.glide.g_2;

import app.base.CallbackDispatcher;
import app.base.ActivityRef;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;

import booking.ui.TimeSlot;
import booking.ui.TimeSlotAdapter;
import booking.ui.TimeSlotClickListener;

import okhttp3.OkHttpClient;

public class TimeSlotSelectionActivity extends ActivityRef {

    /**
     * Shared by updateSelectionLabel to turn the stored "HH:mm" times into "hh:mm a" labels.
     */
    public static final SimpleDateFormat TIME_24_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static final SimpleDateFormat TIME_12_FORMAT = new SimpleDateFormat("hh:mm a", Locale.getDefault());

    public TextView selectionLabel, dateView;
    public String selectedStartLabel, selectedEndLabel;
    public BlackstoneApp app;
    public String userId;
    public ProgressBar progressBar;
    public RecyclerView slotRecyclerView;
    public TimeSlotAdapter slotAdapter;
    public final ArrayList<TimeSlot> slots = new ArrayList<>();
    public String selectedStartTime = null, selectedEndTime = null;
    public Switch fullDaySwitch;

    public String roomId, roomName, roomSize, roomDeposit, rateType, rentAgreementUrl;
    public Button confirmButton;
    public String selectedDate;

    public static void onSlotClicked(TimeSlotSelectionActivity activity, TimeSlot timeSlot, boolean isStartSelection) {
        onSlotSelected(activity, timeSlot, isStartSelection);
    }

    public static void onSlotSelected(TimeSlotSelectionActivity activity, TimeSlot timeSlot, boolean isStartSelection) {
        // Clicks on unavailable slots are ignored and leave the current selection unchanged.
        if (!timeSlot.available) return;

        ArrayList<TimeSlot> slots = activity.slots;
        if (isStartSelection) {
            // A new start always clears the end, so the range has to be picked again as start
            // first, then end.
            activity.selectedStartTime = timeSlot.startTime;
            activity.selectedEndTime = null; // reset end
            int startIndex = -1;
            for (int i = 0; i < slots.size(); i++) {
                TimeSlot s = slots.get(i);
                if (s.startTime.equals(activity.selectedStartTime) && s.available) {
                    startIndex = i;
                    break;
                }
            }
            // Walk past the available slots that follow the start slot
            int endIndex = startIndex;
            do {
                endIndex++;
            } while (endIndex < slots.size() && slots.get(endIndex).available);
            activity.slotAdapter.setSelectedRange(activity.selectedStartTime, null);
        } else {
            boolean valid = false;
            // The end of the range is the clicked slot's end time, not its start time.
            String tempEndTime = timeSlot.endTime;

            if (activity.selectedStartTime != null && tempEndTime != null) {
                int startIdx = -1;
                int endIdx = -1;

                // There is no break here, so the last match wins. Start and end times are unique
                // among the generated slots, so at most one index matches each.
                for (int i = 0; i < slots.size(); i++) {
                    TimeSlot s = slots.get(i);
                    if (s.startTime.equals(activity.selectedStartTime) && s.available) startIdx = i;
                    if (s.endTime.equals(tempEndTime) && s.available) endIdx = i;
                }

                // Example: start "09:00" is index 12 and the clicked slot "10:00"–"10:15" is index
                // 16. Slots 13 through 16 must be available, and the range becomes 09:00 to 10:15.
                // Clicking the start slot itself gives a 15-minute range, and clicking a slot
                // before the start fails the check.
                if (startIdx != -1 && endIdx != -1 && endIdx >= startIdx) {
                    // All slots between must be available
                    valid = true;
                    for (int i = startIdx + 1; i <= endIdx; i++) {
                        if (!slots.get(i).available) {
                            valid = false;
                            break;
                        }
                    }
                }
            }

            // A rejected end clears only the end time. The chosen start stays selected.
            if (!valid) {
                activity.selectedEndTime = null;
            } else {
                activity.selectedEndTime = tempEndTime;
            }
        }
        activity.slotAdapter.setSelectedRange(activity.selectedStartTime, activity.selectedEndTime);
        activity.updateSelectionLabel();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_slot_selection);

        selectedDate = getIntent().getStringExtra("SELECTED_DATE");

        roomId = getIntent().getStringExtra("roomId");
        roomName = getIntent().getStringExtra("roomName");
        roomSize = getIntent().getStringExtra("roomSize");
        roomDeposit = getIntent().getStringExtra("roomDeposit");
        rateType = getIntent().getStringExtra("rateType");
        rentAgreementUrl = getIntent().getStringExtra("rentAgreementUrl");

        app = (BlackstoneApp) getApplicationContext();
        userId = app.getOwnerPortalToken();

        // Same reduction as in the booking form: the part before the first underscore is used
        // whenever splitting gives more than one part.
        userId = userId.contains("_") ? userId.split("_").length > 1 ? userId.split("_")[0] : userId : userId;

        slotRecyclerView = findViewById(R.id.slotRecyclerview);
        selectionLabel = findViewById(R.id.selected_time_tv);
        progressBar = findViewById(R.id.loadingPB);
        fullDaySwitch = findViewById(R.id.fullDaySwitch);
        confirmButton = findViewById(R.id.confirmTimeBtn);

        TextView roomInfoText = findViewById(R.id.roomName);
        roomInfoText.setText("Room : " + roomName);

        TextView roomCapacityText = findViewById(R.id.roomCapacity);
        roomCapacityText.setText(roomSize + " Sqft | " + "Deposit : $" + roomDeposit + " | Rate Type : " + rateType);

        confirmButton.setOnClickListener(new TimeSlotClickListener(this, 0));

        dateView = findViewById(R.id.dateView);

        String dateText = selectedDate;
        try {
            SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Adds the short weekday to the date. If parsing fails, the raw extra string is shown
            // instead.
            SimpleDateFormat dayAndDateFormat = new SimpleDateFormat("EE, MMMM dd, yyyy", Locale.getDefault());
            Date date = originalFormat.parse(dateText);
            if (date != null) {
                dateText = dayAndDateFormat.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        dateView.setText(dateText);

        dateView.setOnClickListener(new TimeSlotClickListener(this, 1));

        ImageButton backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new TimeSlotClickListener(this, 2));

        slotRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The adapter is built over the same final list that is filled below, so that list is the
        // data it shows.
        slotAdapter = new TimeSlotAdapter(slots, new g_2(11, this));
        slotRecyclerView.setAdapter(slotAdapter);

        slots.clear(); // Clear the existing slots

        // Generate time slots dynamically from 6:00 AM to 11:00 PM
        Calendar startTime = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());

        try {
            // Define start and end times
            Date start = sdf.parse("06:00");
            Date end = sdf.parse("23:00");

            if (start != null && end != null) {
                startTime.setTime(start);
                Calendar endTime = Calendar.getInstance();
                endTime.setTime(end);

                // The end check is strict, so 68 slots are made, from 06:00–06:15 through
                // 22:45–23:00.
                while (startTime.getTime().before(endTime.getTime())) {
                    // Get the start time
                    Date slotStart = startTime.getTime();

                    // Increment by 15 minutes for the end of the slot
                    startTime.add(Calendar.MINUTE, 15);
                    Date slotEnd = startTime.getTime();

                    // Format and add the slot
                    String slotStartTime = sdf.format(slotStart);
                    String slotEndTime = sdf.format(slotEnd);

                    slots.add(new TimeSlot(slotStartTime, slotEndTime, true)); // Assuming all slots are available
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String dateString = selectedDate;
        progressBar.setVisibility(View.VISIBLE);
        // Only the progress bar is shown from here on. This method never shows the list again.
        slotRecyclerView.setVisibility(View.GONE);

        // Connect and read timeouts are both three minutes.
        OkHttpClient client = e0_2.q(e0_2.p(app).connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES));

        // Request parameters for the selected room and date
        HashMap<String, String> slotParams = new HashMap<>();
        slotParams.put("SessionID", userId);
        slotParams.put("OS", "Android");
        slotParams.put("RoomID", roomId);
        // The date is sent in the "yyyy-MM-dd" form it was received in, not in the formatted
        // display text.
        slotParams.put("ScheduleDate", dateString);

        CallbackDispatcher slotRequestAdapter = new CallbackDispatcher(8, this);

        // Fetch available time slots for the given date
        client.newCall(RestClient.buildGetRequest("https://www.bookingportal.example/api/portaldata.aspx?Request_Type=GetRoomAvailableTimeSlots",
                slotParams)).enqueue(slotRequestAdapter);

        // Set up the switch listener
        fullDaySwitch.setOnCheckedChangeListener(new CompoundButtonListener(4, this));

        // The saved range is restored after the adapter exists, so it can be highlighted straight
        // away.
        if (savedInstanceState != null) {
            selectedStartTime = savedInstanceState.getString("selectedStartTime");
            selectedEndTime = savedInstanceState.getString("selectedEndTime");
            slotAdapter.setSelectedRange(selectedStartTime, selectedEndTime);
            updateSelectionLabel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("selectedStartTime", selectedStartTime);
        outState.putString("selectedEndTime", selectedEndTime);
    }

    public final void updateSelectionLabel() {
        // Full day takes priority over any picked range. A range is shown only when both ends are
        // set.
        if (fullDaySwitch.isChecked()) {
            selectionLabel.setText("Selected Time: Full Day");
        } else if (selectedStartTime != null && selectedEndTime != null) {
            try {
                // Parse 24-hour time to Date
                Date startDate = TIME_24_FORMAT.parse(selectedStartTime.trim());
                Date endDate = TIME_24_FORMAT.parse(selectedEndTime.trim());

                // Format to 12-hour
                selectedStartLabel = TIME_12_FORMAT.format(startDate);
                selectedEndLabel = TIME_12_FORMAT.format(endDate);

                selectionLabel.setText("Selected Time: " + selectedStartLabel + " to " + selectedEndLabel);
            } catch (ParseException e) {
                e.printStackTrace();
                selectionLabel.setText("Selected Time");
            }
        } else {
            selectionLabel.setText("Selected Time");
        }
    }
}
