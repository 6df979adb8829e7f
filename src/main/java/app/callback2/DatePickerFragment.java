/*
 * Builds the card page of the proposal and lets its expiry field be set only through a date
 * picker. The four fields stay public so the submit listener can read and check them.
 */
package app.callback2;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.u_2;

import app.ui.DatePickerListener;

import com.cyrarel.blackstonemanagement.R;

import java.util.Calendar;

/** Page 2 of a maintenance proposal: the card that pays it; its expiry is picked as month and year. */
public class DatePickerFragment extends u_2 {
    /**
     * Taken once when the fragment is made and never updated, so the picker always opens on that
     * day.
     */
    public final Calendar calendar = Calendar.getInstance();
    public EditText cardNumberField;
    public EditText dateField;
    public EditText codeField;
    public EditText zipField;

    @Override
    public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance_credit_card, container, false);
        cardNumberField = view.findViewById(R.id.e_credit_number);
        dateField = view.findViewById(R.id.e_credit_date);
        codeField = view.findViewById(R.id.e_credit_code);
        zipField = view.findViewById(R.id.e_credit_zip);
        // Not focusable, so a tap runs the click listener below and does not open the keyboard.
        dateField.setFocusable(false);
        // The DatePickerListener built with 2 and this fragment is the dialog's date-set listener,
        // so it receives the picked date.
        dateField.setOnClickListener(v -> new DatePickerDialog(l(), new DatePickerListener(2, this),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show());
        return view;
    }
}
