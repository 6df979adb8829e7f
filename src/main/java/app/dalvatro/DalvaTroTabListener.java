/*
 * Switches the activity's list between the parking-pass tab (action 0) and the registered-license
 * tab (any other action), using the list the fetch task captured when it wired the tab. Each
 * branch grays the chosen tab button, resets the other to tab_background and rewires the new-item
 * button with a DalvaTroButtonListener code. Passes get code 4 or 5 depending on the pool pass
 * balance against the price, and licenses get code 3. Each branch then shows the list or an empty
 * message. The passes branch copies the items into activity.licenses and notifies licenseAdapter
 * itself, while the licenses branch hands them to refreshLicenses.
 */
package app.dalvatro;

import android.view.View;

import app.resources.ResourceHelper;

import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.dalvatro.DalvaTroActivity;

import java.util.ArrayList;
import java.util.List;

public final class DalvaTroTabListener
        implements View.OnClickListener {

    public final DalvaTroActivity activity;
    /**
     * Holds DalvaTroItem objects, either passes or licenses depending on the action.
     */
    public final List passes;
    public final int action;

    public DalvaTroTabListener(DalvaTroActivity activity,
                                  ArrayList passes,
                                  int action) {

        this.activity = activity;
        this.passes = passes;
        this.action = action;

    }

    @Override
    public void onClick(View v) {

        DalvaTroActivity app = activity;

        switch (action) {

            case 0 -> {

                app.dalvaTroButton.setBackground(
                        ResourceHelper.getDrawable(
                                app,
                                R.color.colorGray));

                app.registeredLicensesButton.setBackground(
                        ResourceHelper.getDrawable(
                                app,
                                R.drawable.tab_background));

                // On the passes tab the license limit does not apply, so the button is always
                // shown and the limit text hidden.
                app.newLicenseText.setVisibility(View.VISIBLE);
                app.licenseLimitText.setVisibility(View.GONE);

                // A balance equal to the price counts as enough. For example, balance 15 and price
                // 15 gives the request text with code 4, and balance 10 gives code 5.
                if (app.poolPassBalance >= app.poolPassPrice) {

                    app.newLicenseText.setText("+ New Parking Pass Request");

                    app.newLicenseText.setOnClickListener(
                            new DalvaTroButtonListener(
                                    app,
                                    4));

                } else {

                    app.newLicenseText.setText("Not Available");

                    app.newLicenseText.setOnClickListener(
                            new DalvaTroButtonListener(
                                    app,
                                    5));

                }

                // An empty pass list hides the list view and shows noPassesMessage.
                if (passes.isEmpty()) {

                    app.licenseList.setVisibility(View.GONE);
                    app.emptyMessage.setVisibility(View.VISIBLE);
                    app.emptyMessage.setText(app.noPassesMessage);

                } else {

                    app.licenseList.setVisibility(View.VISIBLE);
                    app.emptyMessage.setVisibility(View.GONE);

                    // Replaces the contents of the activity's licenses list in place, then calls
                    // notifyDataChanged so the adapter redraws with the passes.
                    app.licenses.clear();
                    app.licenses.addAll(passes);
                    app.licenseAdapter.notifyDataChanged();

                    if (passes.isEmpty()) {

                        app.emptyMessage.setVisibility(View.VISIBLE);
                        app.emptyMessage.setText("No Parking Passes");
                        app.licenseList.setVisibility(View.GONE);

                    } else {

                        app.emptyMessage.setVisibility(View.GONE);
                        app.licenseList.setVisibility(View.VISIBLE);

                    }

                }

            }

            // Any action other than 0, including 1 from the fetch task, selects the licenses tab.
            default -> {

                app.registeredLicensesButton.setBackground(
                        ResourceHelper.getDrawable(
                                app,
                                R.color.colorGray));

                app.dalvaTroButton.setBackground(
                        ResourceHelper.getDrawable(
                                app,
                                R.drawable.tab_background));

                app.newLicenseText.setText("+ New License Plate");

                app.newLicenseText.setOnClickListener(
                        new DalvaTroButtonListener(
                                app,
                                3));

                app.licenseLimitText.setVisibility(View.VISIBLE);

                // Applies the same limit as the fetch task. For example, with towLicenseCount 3,
                // three plates hide the new-plate button and two keep it visible.
                if (passes.size() >= app.towLicenseCount) {

                    app.newLicenseText.setVisibility(View.GONE);
                    app.licenseLimitText.setVisibility(View.VISIBLE);

                } else {

                    app.newLicenseText.setVisibility(View.VISIBLE);

                }

                // An empty plate list shows noPlatesMessage; otherwise the plates go through
                // refreshLicenses.
                if (passes.isEmpty()) {

                    app.licenseList.setVisibility(View.GONE);
                    app.emptyMessage.setVisibility(View.VISIBLE);
                    app.emptyMessage.setText(app.noPlatesMessage);

                } else {

                    app.licenseList.setVisibility(View.VISIBLE);
                    app.emptyMessage.setVisibility(View.GONE);
                    app.refreshLicenses(passes);

                }

            }

        }

    }

}
