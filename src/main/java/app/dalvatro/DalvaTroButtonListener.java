/*
 * Turns a click into one of three outcomes, chosen by the action code fixed at construction. The
 * outcomes are opening ParkingRequestActivity, showing a "Not Available" dialog with the
 * activity's poolPassBalanceMessage, or opening a license dialog on the activity. Several codes
 * lead to the same outcome, so callers choose a code by where they wire the button rather than by
 * its effect.
 */
package app.dalvatro;

import android.content.Intent;
import android.view.View;

import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.ParkingRequestActivity;
import com.cyrarel.blackstonemanagement.dalvatro.DalvaTroActivity;

public final class DalvaTroButtonListener
        implements View.OnClickListener {

    /**
     * The activity is both the launch context and the source of the dialog text and dialog
     * methods.
     */
    public final DalvaTroActivity activity;
    public final int action;

    public DalvaTroButtonListener(DalvaTroActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {

        DalvaTroActivity device = activity;

        switch (action) {

            // Codes 0 and 4 open the parking request screen. The fetch task wires 0 and the passes
            // tab wires 4.
            case 0 -> {

                device.startActivity(
                        new Intent(device, ParkingRequestActivity.class));

            }

            // Codes 1, 5 and 8 show the balance message; the fetch and tab code use 1 and 5 when
            // the pool pass balance is below the price.
            case 1 -> {

                DialogUtils.showCloseDialog(
                        device,
                        "Not Available",
                        device.poolPassBalanceMessage);

            }

            // Codes 2 and 3 both call showAddLicenseDialog. Code 2 is wired by the fetch task and
            // code 3 by the licenses tab.
            case 2 -> {

                device.showAddLicenseDialog();

            }

            case 3 -> {

                device.showAddLicenseDialog();

            }

            case 4 -> {

                device.startActivity(
                        new Intent(device, ParkingRequestActivity.class));

            }

            case 5 -> {

                DialogUtils.showCloseDialog(
                        device,
                        "Not Available",
                        device.poolPassBalanceMessage);

            }

            // Codes 6 and 7 go through showLicenseDialog with the "Add" operation and a null
            // existing plate.
            case 6 -> {

                device.showLicenseDialog("Add", null);

            }

            case 7 -> {

                device.showLicenseDialog("Add", null);

            }

            case 8 -> {

                DialogUtils.showCloseDialog(
                        device,
                        "Not Available",
                        device.poolPassBalanceMessage);

            }

            // Code 9, set by DalvaTroFetchTask in passes-only mode, lands here.
            default -> {

                device.startActivity(
                        new Intent(device, ParkingRequestActivity.class));

            }

        }

    }

}
