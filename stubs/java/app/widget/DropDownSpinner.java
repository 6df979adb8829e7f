package app.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import popup.DropDownPopup;

/**
 * Stand-in for the dropdown library's text field: an AutoCompleteTextView whose list shows in a
 * DropDownPopup.
 */
public class DropDownSpinner extends AutoCompleteTextView {
    public final DropDownPopup popup;

    public DropDownSpinner(Context context) {
        super(context);
        popup = new DropDownPopup(context);
    }

    /** Puts the chosen item's text in the field without filtering the list again. */
    public static void applySelection(DropDownSpinner spinner, Object item) {
        spinner.setText(spinner.convertSelectionToString(item), false);
    }
}
