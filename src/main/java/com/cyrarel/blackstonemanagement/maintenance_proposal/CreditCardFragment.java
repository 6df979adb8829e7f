/*
 * Collects card number, expiry, security code and postal code for the proposal, either typed in or
 * filled from a card.io scan. The scan button starts CardIOActivity, asking for expiry, CVV and
 * postal code, and onActivityResult copies whatever came back into the fields. Tapping the expiry
 * field opens a date picker whose day spinner is hidden through reflection, and the picked month
 * and year are written as MM/yyyy. setRetainInstance keeps the fragment object across activity
 * recreation, while the views are rebuilt in onCreateView.
 */
package com.cyrarel.blackstonemanagement.maintenance_proposal;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyrarel.blackstonemanagement.R;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CreditCardFragment extends Fragment {
    public static final String TAG = "Blackstone";
    /**
     * onActivityResult matches this code to tell a scan result from other results.
     */
    public static final int MY_SCAN_REQUEST_CODE = 123;

    private EditText vNumber, vDate, vCode, vZip;
    private TextView vNotice;
    private Button bScann;

    /**
     * Starts at the current date, which seeds the picker, and is overwritten by each pick.
     */
    final Calendar startCalendar = Calendar.getInstance();

    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_maintenance_credit_card, container, false);

        vNumber = (EditText) rootView.findViewById(R.id.e_credit_number);
        vDate = (EditText) rootView.findViewById(R.id.e_credit_date);
        vCode = (EditText) rootView.findViewById(R.id.e_credit_code);
        vZip = (EditText) rootView.findViewById(R.id.e_credit_zip);

        bScann = (Button) rootView.findViewById(R.id.b_resale_scan_cc);

        bScann.setOnClickListener((v) ->{
            Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, true);
            // Starting from the fragment routes the scan result back to this fragment's
            // onActivityResult.
            startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE);
        });

        DatePickerDialog.OnDateSetListener start_date_listener = (view, year, monthOfYear, dayOfMonth) -> {
            startCalendar.set(Calendar.YEAR, year);
            startCalendar.set(Calendar.MONTH, monthOfYear);
            startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "MM/yyyy";
            // monthOfYear is zero-based, as Calendar.MONTH expects, and the MM pattern prints it
            // one-based, so the third month shows as 03.
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
            vDate.setText(sdf.format(startCalendar.getTime()));
        };
        // One dialog is built per view creation and reused by every tap on the expiry field.
        DatePickerDialog start_date_dialog = new DatePickerDialog(getContext(), start_date_listener, startCalendar
                .get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                startCalendar.get(Calendar.DAY_OF_MONTH));
        // Hide the day spinner through reflection so only month and year can be picked
        try {
            Field[] datePickerDialogFields = start_date_dialog.getClass().getDeclaredFields();
            for (Field datePickerDialogField : datePickerDialogFields) {
                // The private field is found by name; if no field matches, nothing is hidden, and
                // any reflection exception is caught below, which leaves the full day, month and
                // year picker.
                if (datePickerDialogField.getName().equals("mDatePicker")) {
                    datePickerDialogField.setAccessible(true);
                    DatePicker datePicker = (DatePicker) datePickerDialogField.get(start_date_dialog);
                    // Searches the fields declared by the mDatePicker field's declared type for
                    // the day spinner.
                    Field datePickerFields[] = datePickerDialogField.getType().getDeclaredFields();
                    for (Field datePickerField : datePickerFields) {
                        Log.i("test", datePickerField.getName());
                        if ("mDaySpinner".equals(datePickerField.getName())) {
                            datePickerField.setAccessible(true);
                            Object dayPicker = datePickerField.get(datePicker);
                            ((View) dayPicker).setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        catch(Exception ex){
        }
        vDate.setOnClickListener((v) -> {
            start_date_dialog.show();
        });

        return rootView;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MY_SCAN_REQUEST_CODE ) {
            // A missing result intent or scan extra, as when the scan is cancelled, only logs.
            if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);

                vNumber.setText(scanResult.getFormattedCardNumber());

                if (scanResult.isExpiryValid()) {
                    // Joins the integer month and year with a slash, so a single-digit month is
                    // not zero-padded, unlike the picker's MM/yyyy text.
                    vDate.setText(scanResult.expiryMonth+"/"+scanResult.expiryYear);
                }

                // The CVV and postal code may be null, and then the typed text is kept.
                if (scanResult.cvv != null){
                    vCode.setText(scanResult.cvv);
                }
                if (scanResult.postalCode != null){
                    vZip.setText(scanResult.postalCode);
                }
            } else {
                Log.d(TAG, "Scan cancelled");
            }
        }
    }

}
