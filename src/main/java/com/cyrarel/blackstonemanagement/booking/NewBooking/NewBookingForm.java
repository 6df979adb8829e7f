/*
 * Runs the booking form for one room on one date, taking the date, the time range and the room
 * details from Intent extras. onCreate shows the date and time, prefills the owner fields from the
 * application object, builds quarter-hour slot labels and limits both time spinners to the passed
 * range, then hands clicks, spinner picks and switch changes to listener objects that receive this
 * activity. Several form fields are saved to a private SharedPreferences file in onPause and read
 * back in onCreate. The static helpers convert times and step the guest and hour counters.
 */
package com.cyrarel.blackstonemanagement.booking.NewBooking;

import androidx.core.view.ViewCompat;

import app.listeners.ToggleCheckedListener;

import insets.InsetsListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.R;

import app.base.ActivityRef;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.ui.PhoneNumberWatcher;

import booking.ui.NewBookingClickListener;
import booking.ui.SpinnerSelectionListener;
import booking.ui.HintFocusListener;
import booking.ui.TermsCheckListener;


public class NewBookingForm extends ActivityRef {

    public BlackstoneApp app;
    public String selectedDate;
    public TextView timeView,dateView;
    public String startTime,endTime;
    public String userId;
    public String roomId, roomName, roomSize, roomDeposit, rateType, rentAgreementUrl;

    public TextView rentAgreementView;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_INDEX = 0;

    public String startTimeExtra, endTimeExtra;

    public Switch djOrBandSwitch, alcoholSwitch, majorityTeensSwitch, securitySwitch,insuranceSwitch;

    public Spinner startTimeSpinner , endTimeSpinner;
    public ArrayList<String> timeSlots;

    public String actualStartTime;
    public String actualEndTime;

    public ProgressBar progressBar;
    public ScrollView scrollView;

    public EditText ownerNameInput,ownerAddressInput,ownerPhoneInput,ownerEmailInput;
    public EditText eveningPhoneInput,reservationNameInput,descriptionInput,signatureInput;
    public TextView guestCountView, hoursView;
    public Button submitButton, hoursDoneButton, guestDecreaseButton, guestIncreaseButton, extraHoursButton;

    public HashMap<String, String> switchStates;
    public String ownerCode;

    private static final String PREFS_NAME = "NewBookingFormPrefs";
    public SharedPreferences preferences;

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_booking_form);

        app = (BlackstoneApp) getApplicationContext();
        userId = app.getOwnerPortalToken();
        app.getPreferredProjectList();
        app.getProjectName();

        // Keeps the text before the first underscore when splitting yields more than one part, so
        // "abc_123" becomes "abc". "abc_" is kept whole, because String.split drops trailing empty
        // strings and leaves a single part.
        userId = userId.contains("_") ? userId.split("_").length > 1 ? userId.split("_")[0] : userId : userId;

        Intent intent = getIntent();
        selectedDate = getIntent().getStringExtra("SELECTED_DATE");

        startTimeExtra = intent.getStringExtra("START_TIME");
        endTimeExtra = intent.getStringExtra("END_TIME");

        Log.d("Actual Start Time", "Actual Start Time : " + startTimeExtra);
        Log.d("Actual End Time", "Actual Start Time : " + endTimeExtra);

        timeView = findViewById(R.id.time_tv);
        dateView = findViewById(R.id.date_tv);

        rentAgreementView = findViewById(R.id.rent_agreement_url);
        ImageButton backButton = findViewById(R.id.back_btn);
        backButton.setOnClickListener(new NewBookingClickListener(this, 0));

        // The START_TIME and END_TIME extras are expected as 24-hour "HH:mm". The label stays
        // unchanged if the view is missing from the layout.
        if (timeView != null) { // Ensure timeView is initialized properly
            startTime = getIntent().getStringExtra("START_TIME");
            endTime = getIntent().getStringExtra("END_TIME");

            // Handle null values properly
            if (startTime != null && endTime != null) {
                try {
                    SimpleDateFormat sdf24 = new SimpleDateFormat("HH:mm", Locale.getDefault()); // 24-hour format
                    SimpleDateFormat sdf12 = new SimpleDateFormat("hh:mm a", Locale.getDefault()); // 12-hour AM/PM format

                    // Parses as 24-hour and formats as 12-hour, so "18:00" and "22:00" display as
                    // "06:00 PM to 10:00 PM". Either string failing to parse gives the fallback
                    // text for the whole label.
                    Date start = sdf24.parse(startTime);
                    Date end = sdf24.parse(endTime);

                    String formattedStartTime = sdf12.format(start);
                    String formattedEndTime = sdf12.format(end);

                    timeView.setText(formattedStartTime + " to " + formattedEndTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                    timeView.setText("Time not available"); // Fallback text
                }
            } else {
                timeView.setText("Time not available"); // Fallback text
            }
        }

        // Expects "yyyy-MM-dd" and shows the full month name, day and year. With no extra the date
        // label keeps its layout text.
        if(selectedDate!=null){
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()); // Input format
            SimpleDateFormat outputFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()); // Output format

            try {
                Date date = inputFormat.parse(selectedDate);
                String formattedDate = outputFormat.format(date);
                dateView.setText(formattedDate);
            } catch (ParseException e) {
                e.printStackTrace();
                dateView.setText("Invalid Date"); // Fallback text in case of an error
            }
        }

        // Missing extras stay null and are concatenated as the text "null" into the room labels
        // below.
        roomId = getIntent().getStringExtra("roomId");
        roomName = getIntent().getStringExtra("roomName");
        roomSize = getIntent().getStringExtra("roomSize");
        roomDeposit = getIntent().getStringExtra("roomDeposit");
        rateType = getIntent().getStringExtra("rateType");
        rentAgreementUrl = getIntent().getStringExtra("rentAgreementUrl");

        app.getUserName();
        // ownerCode is the only account value kept in a field. The other getter results above are
        // used only when the inputs are filled in.
        ownerCode = app.getAccountNumber();
        app.getPreference("owner_address_Line1");
        app.getUserPhone();
        app.getSharedUserEmail();

        progressBar = findViewById(R.id.loading_pb);
        scrollView = findViewById(R.id.scroll_view);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.scroll_view), new InsetsListener(23));

        ownerNameInput = findViewById(R.id.owner_name_input);
        ownerNameInput.setText(app.getUserName());

        ownerAddressInput = findViewById(R.id.owner_address_input);
        ownerAddressInput.setText(app.getPreference("owner_address_Line1"));

        ownerPhoneInput = findViewById(R.id.owner_phone_input);
        ownerPhoneInput.setText(app.getUserPhone());
        // The watcher is attached after the prefill, so the stored phone text is shown as is. Only
        // later edits pass through the watcher.
        ownerPhoneInput.addTextChangedListener(new PhoneNumberWatcher(ownerPhoneInput));

        ownerEmailInput = findViewById(R.id.owner_email_input);
        ownerEmailInput.setText(app.getSharedUserEmail());

        guestIncreaseButton=findViewById(R.id.guest_increment_btn);
        guestIncreaseButton.setOnClickListener(new NewBookingClickListener(this, 5));

        reservationNameInput = findViewById(R.id.reservation_name_input);
        descriptionInput = findViewById(R.id.description_input);
        eveningPhoneInput = findViewById(R.id.evening_phone_input);
        eveningPhoneInput.addTextChangedListener(new PhoneNumberWatcher(eveningPhoneInput));
        signatureInput = findViewById(R.id.signature_input);

        // Warning message
        TextView warningText = findViewById(R.id.warning_text);
        warningText.setText("If there will be a DJ, Band, Alcohol, or a majority of teens, security is required. Minimum 4 hours.");

        djOrBandSwitch = findViewById(R.id.dj_band_switch);
        alcoholSwitch = findViewById(R.id.alcohol_switch);
        majorityTeensSwitch = findViewById(R.id.majority_teens_switch);

        securitySwitch = findViewById(R.id.security_switch);
        insuranceSwitch = findViewById(R.id.insurance_switch);

        TextView roomInfoText = findViewById(R.id.roomName);
        roomInfoText.setText("Room : " + roomName);

        TextView roomCapacityText = findViewById(R.id.roomCapacity);
        roomCapacityText.setText(roomSize + " Sqft | " + "Deposit : $" + roomDeposit + " | Rate Type : " + rateType);

        startTimeSpinner = findViewById(R.id.startTimeSpinner);
        endTimeSpinner = findViewById(R.id.endTimeSpinner);

        Intent fIntent = getIntent();
        // Re-reads the same time extras and converts them to the "hh:mm a" form used for the slot
        // labels, so that indexOf below can match them.
        String isTimeSelected = fIntent.getStringExtra("START_TIME");
        String durationSelected = fIntent.getStringExtra("END_TIME");

        try {
            SimpleDateFormat inputTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault()); // 24-hour format
            SimpleDateFormat outputTimeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault()); // AM/PM format

            if (isTimeSelected != null) {
                // Both conversions share one try. If the start fails to parse, the end is never
                // converted, no labels match, and both spinners end up empty.
                isTimeSelected = outputTimeFormat.format(inputTimeFormat.parse(isTimeSelected));
            }
            if (durationSelected != null) {
                durationSelected = outputTimeFormat.format(inputTimeFormat.parse(durationSelected));
            }
        } catch (ParseException e) {
            e.printStackTrace(); // Log the exception for debugging
        }

        // Generate time slots
        timeSlots = new ArrayList<>();
        // The start is 06:00 today and the end is 23:01. The extra minute lets the strict before()
        // still admit the 11:00 PM slot, which gives 69 labels from "06:00 AM" to "11:00 PM".
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        Calendar startCal = Calendar.getInstance();
        startCal.set(Calendar.HOUR_OF_DAY, 6);
        startCal.set(Calendar.MINUTE, 0);
        startCal.set(Calendar.SECOND, 0);

        Calendar endCal = Calendar.getInstance();
        endCal.set(Calendar.HOUR_OF_DAY, 23);
        endCal.set(Calendar.MINUTE, 1);
        endCal.set(Calendar.SECOND, 0);

        while (startCal.before(endCal)) {
            timeSlots.add(timeFormat.format(startCal.getTime()));
            startCal.add(Calendar.MINUTE, 15); // Increment by 15 minutes
        }

        // Restrict the slots to the range between the selected start and end times
        List<String> startTimeSlots = new ArrayList<>();
        // Keeps the labels from the start through the end inclusive. For 06:00 PM (index 48) and
        // 10:00 PM (index 64) this gives 17 entries. An unknown time or an end before the start
        // leaves the list empty.
        if (isTimeSelected != null && durationSelected != null) {
            int startIndex = timeSlots.indexOf(isTimeSelected);
            int endIndex = timeSlots.indexOf(durationSelected);
            if (startIndex != -1 && endIndex != -1 && startIndex <= endIndex) {
                // subList is a view backed by timeSlots, not a copy.
                startTimeSlots = timeSlots.subList(startIndex, endIndex + 1); // Inclusive of both start and end times
            }
        }

        // Create an ArrayAdapter using the time slots list and a custom layout
        ArrayAdapter<String> timeSlotAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, startTimeSlots);
        timeSlotAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Set the adapter for both spinners
        startTimeSpinner.setAdapter(timeSlotAdapter);
        endTimeSpinner.setAdapter(timeSlotAdapter);

        // Set the default selections
        if (isTimeSelected != null && startTimeSlots.contains(isTimeSelected)) {
            // The start is always the first entry of the sublist, so this selects index 0. The end
            // selection below selects the last entry.
            startTimeSpinner.setSelection(startTimeSlots.indexOf(isTimeSelected));
        }

        if (durationSelected != null && startTimeSlots.contains(durationSelected)) {
            endTimeSpinner.setSelection(startTimeSlots.indexOf(durationSelected));
        }

        // Selection listeners for both spinners
        startTimeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(0,this));
        endTimeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(1,this));

        switchStates = new HashMap<>();
        // The first string given to each toggle listener matches the boolean preference key used
        // in the restore and in onPause.
        djOrBandSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(this,"isDJorBandChecked","isDJorBand",1));
        alcoholSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(this,"isAlcoholServed","isAlcoholServed",1));
        majorityTeensSwitch.setOnCheckedChangeListener(new ToggleCheckedListener(this,"areMajorityTeens","areMajorityTeens",1));

        securitySwitch.setOnCheckedChangeListener(new TermsCheckListener(this, 0));
        insuranceSwitch.setOnCheckedChangeListener(new TermsCheckListener(this,1));

        guestCountView = findViewById(R.id.number_of_guests);
        hoursView = findViewById(R.id.no_of_hours);

        guestDecreaseButton = findViewById(R.id.guest_decrement_btn);
        extraHoursButton = findViewById(R.id.extra_increase_hours_btn);
        submitButton = findViewById(R.id.submit_btn);
        // These buttons must be found before updateHoursLabel runs, because it enables or disables
        // hoursDoneButton.
        hoursDoneButton = findViewById(R.id.getSpaceBtn);

        guestCountView.setText("0");
        // Shows "0 Hours" and disables the done button until the hours count is above zero.
        updateHoursLabel(0);

        // Must be assigned before restoreText, which reads from it. A saved guest count overrides
        // the "0" set just above.
        preferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        restoreText(eveningPhoneInput, "eveningPhone");
        restoreText(reservationNameInput, "reservationName");
        restoreText(descriptionInput, "description");
        restoreText(guestCountView, "numberOfGuests");
        restoreText(signatureInput, "signature");
        // The switches are restored after their listeners are attached. Restoring true therefore
        // fires the listener, while restoring false onto an unchecked switch does not.
        djOrBandSwitch.setChecked(preferences.getBoolean("isDJorBandChecked", false));
        alcoholSwitch.setChecked(preferences.getBoolean("isAlcoholServed", false));
        majorityTeensSwitch.setChecked(preferences.getBoolean("areMajorityTeens", false));

        HintFocusListener guestFocusListener = new HintFocusListener();
        guestFocusListener.hint = "";
        guestCountView.setOnFocusChangeListener(guestFocusListener);
        extraHoursButton.setEnabled(false);
        hoursDoneButton.setEnabled(false);

        guestDecreaseButton.setOnClickListener(new NewBookingClickListener(this, 6));
        extraHoursButton.setOnClickListener(new NewBookingClickListener(this, 7));

        submitButton.setOnClickListener(new NewBookingClickListener(this, 8));

        hoursDoneButton.setOnClickListener(new NewBookingClickListener(this, 1));

        timeView.setOnClickListener(new NewBookingClickListener(this, 2));

        dateView.setOnClickListener(new NewBookingClickListener(this, 3));

        rentAgreementView.setOnClickListener(new NewBookingClickListener(this, 4));
    }

    /**
     * Converts a 12-hour time string to a 24-hour format.
     *
     * @param time12Hour The time in 12-hour format (e.g., "02:30 PM").
     * @return The time in 24-hour format (e.g., "14:30").
     */
    @Nullable
    public static String toTwentyFourHour(String time12Hour) {
        // Parsing uses the default locale, so the AM/PM marker must be written the way that locale
        // writes it. Any string that cannot be parsed returns null instead of throwing.
        SimpleDateFormat inputFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            Date date = inputFormat.parse(time12Hour);
            return date != null ? outputFormat.format(date) : null;
        } catch (ParseException e) {
            e.printStackTrace();
            return null; // Handle parsing error
        }
    }

    public final void updateHoursLabel(int hours) {
        hoursView.setText(hours + " Hours");
        // The done button is enabled for any positive count and disabled for zero or a negative
        // count.
        hoursDoneButton.setEnabled(hours > 0);
    }

    public static int parseLeadingDigits(String input) {
        // Removes every non-digit character and joins the digits left, so "12 Hours" gives 12,
        // "1a2" gives 12 and "-3" gives 3. Input with no digits, or with too many digits for an
        // int, makes parseInt throw and the method returns 0.
        String cleaned = input.replaceAll("[^\\d]", "").trim();

        try {
            return Integer.parseInt(cleaned);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void adjustGuestsOrHours(TextView label, Button decrementButton, int delta, boolean isGuests) {
        // When isGuests is true the label must actually be an EditText, or the cast throws
        // ClassCastException.
        String text = isGuests ? ((EditText) label).getText().toString() : label.getText().toString();
        int currentValue = parseLeadingDigits(text);
        // For guests there is no lower bound. "0" with a delta of -1 is written back as "-1", and
        // the decrement button is then disabled.
        int newValue = currentValue + delta;

        if (isGuests) {
            ((EditText) label).setText(newValue + "");
        } else {
            // Hours never fall below 4, so "4 Hours" with -1 stays "4 Hours" and "0 Hours" with +1
            // jumps to "4 Hours". Because of this the decrement button always stays enabled for
            // hours.
            if (newValue <= 4) newValue = 4;
            label.setText(newValue + " Hours");
        }
        decrementButton.setEnabled(newValue > 0);
    }

    public final void restoreText(TextView view, String key) {
        String savedText = preferences.getString(key, null);
        // A missing or empty saved value leaves the view's current text, such as the default "0"
        // guest count, in place.
        if (savedText != null && !savedText.isEmpty()) {
            view.setText(savedText);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // These keys must match the ones read in onCreate. apply() writes the values to disk
        // asynchronously, and the form reads them back the next time onCreate runs.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("eveningPhone", eveningPhoneInput.getText().toString());
        editor.putString("reservationName", reservationNameInput.getText().toString());
        editor.putString("description", descriptionInput.getText().toString());
        editor.putString("numberOfGuests", guestCountView.getText().toString());
        editor.putString("signature", signatureInput.getText().toString());
        editor.putBoolean("isDJorBandChecked", djOrBandSwitch.isChecked());
        editor.putBoolean("isAlcoholServed", alcoholSwitch.isChecked());
        editor.putBoolean("areMajorityTeens", majorityTeensSwitch.isChecked());
        editor.apply();
    }
}
