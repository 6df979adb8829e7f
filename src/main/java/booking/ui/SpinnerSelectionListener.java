/*
 * Reacts to spinner or list selections in three modes. Modes 0 and 1 store the chosen item's text
 * as the booking form's start or end time, which the form converts when it submits. Other modes
 * treat the target as a DropDownPopup and make its list selection visible again whenever a real
 * row is chosen.
 */
package booking.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cyrarel.blackstonemanagement.booking.NewBooking.NewBookingForm;

import popup.DropDownPopup;
import popup.PopupListView;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    /**
     * Cast by mode: a NewBookingForm for modes 0 and 1, and a DropDownPopup otherwise.
     */
    public final Object target;

    public SpinnerSelectionListener(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    private final void onNothingSelectedStart(AdapterView adapterView) {}

    private final void onNothingSelectedEnd(AdapterView adapterView) {}

    private final void onNothingSelectedPopup(AdapterView adapterView) {}

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                ((NewBookingForm) this.target).actualStartTime = adapterView.getItemAtPosition(position).toString();
                return;
            case 1:
                ((NewBookingForm) this.target).actualEndTime = adapterView.getItemAtPosition(position).toString();
                return;
            default:
                // -1 is AdapterView's invalid position, so the popup is left as is when no row is
                // chosen.
                if (position != -1) {
                    DropDownPopup dropDownPopup = (DropDownPopup) this.target;
                    PopupListView listView = dropDownPopup.listView;
                    // With no list view in the popup, the selection is ignored.
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // When nothing is selected, the stored times and the popup are left unchanged.
        int i = this.mode;
    }
}
