/*
 * Loads the activity's parking list in two stages, using two instances of this class. An instance
 * built with a URL (action 1) fetches through RestClient.getActionList. It then posts a second
 * instance, carrying the resulting JSONObject (action 0), to runOnUiThread. The second instance
 * parses the JSON into a registered-license list and a parking-pass list and shows one of them. It
 * sets the new-item button's text and DalvaTroButtonListener code and attaches fresh
 * DalvaTroTabListeners holding both lists. Every choice reads and writes the activity's public
 * fields directly, with no copy kept here.
 */
package app.dalvatro;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.callback2.UiActionRunnable;
import app.ui.RestClient;
import app.util.ToolbarHelper;

import com.cyrarel.blackstonemanagement.dalvatro.DalvaTroActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DalvaTroFetchTask implements Runnable {

    /**
     * Holds a URL String when action is 1, and the response JSONObject, possibly null, when action
     * is 0; run casts it according to action.
     */
    public final Object payload;
    public final int action;
    public final DalvaTroActivity activity;
    public final ProgressBar progressBar;

    public DalvaTroFetchTask(DalvaTroActivity device, String url,
                                ProgressBar bar) {

        this.activity = device;
        this.payload = url;
        this.progressBar = bar;
        // Action 1 marks the fetch stage, which only fetches and posts the UI stage.
        this.action = 1;

    }

    public DalvaTroFetchTask(DalvaTroActivity device, ProgressBar bar,
                                JSONObject values) {

        this.payload = values;
        this.progressBar = bar;
        this.activity = device;
        // Action 0 marks the UI stage. The fetch stage builds it through this constructor with
        // whatever response it received.
        this.action = 0;

    }

    @Override
    public void run() {

        DalvaTroActivity device = activity;
        Object data = payload;
        ProgressBar progress = progressBar;

        // The UI stage touches views, so it relies on having been posted through runOnUiThread by
        // the fetch stage.
        if (action == 0) {

            // These two visibility changes happen before any check, so they also apply when the
            // response is null or fails to parse.
            progress.setVisibility(View.GONE);
            device.newLicenseText.setVisibility(View.VISIBLE);

            ArrayList<DalvaTroItem> registeredLicenses =
                    new ArrayList<>();
            ArrayList<DalvaTroItem> parkingPasses =
                    new ArrayList<>();

            JSONObject response = (JSONObject) data;

            // A null response only raises a toast. The lists, the button and the tab listeners are
            // left as they were.
            if (response != null) {

                Log.d("fetchDalvaTro",
                        "Fetch Parking Pass List : " + response.toString());

                try {

                    // getInt throws JSONException when "success" is missing or not a number, which
                    // ends in the parse-failure toast. Any number other than 1 shows "Failed to
                    // fetch data" in the empty message instead.
                    if (response.getInt("success") == 1) {

                        JSONObject list =
                                response.optJSONObject("list");

                        // When the "list" object is missing or empty, registeredLicenseCount picks
                        // the text: 0 gives noPassesMessage and anything else gives
                        // noPlatesMessage. Both lists stay empty, but the UI decision below still
                        // runs with them.
                        if (list == null || list.length() == 0) {

                            device.emptyMessage.setVisibility(View.VISIBLE);
                            device.licenseList.setVisibility(View.GONE);
                            device.emptyMessage.setText(
                                    device.registeredLicenseCount == 0
                                            ? device.noPassesMessage
                                            : device.noPlatesMessage);

                        } else {

                            // -------------------- REGISTERED LICENSES --------------------
                            JSONArray licenses =
                                    list.optJSONArray("RegisteredLicenses");

                            // A missing "RegisteredLicenses" array yields no licenses. A missing
                            // LicensePlate or Status key throws JSONException and abandons the
                            // rest of the parse, including the UI decision.
                            if (licenses != null) {

                                for (int i = 0; i < licenses.length(); i++) {

                                    JSONObject obj =
                                            licenses.getJSONObject(i);

                                    String licensePlate =
                                            obj.getString("LicensePlate");

                                    String status =
                                            obj.getString("Status");

                                    DalvaTroItem item =
                                            new DalvaTroItem();
                                    item.licensePlate = licensePlate;
                                    item.status = status;
                                    item.isPass = false;

                                    registeredLicenses.add(item);

                                }

                            }

                            // -------------------- PARKING PASSES --------------------
                            JSONArray passes =
                                    list.optJSONArray("ParkingPasses");

                            if (passes != null) {

                                for (int i = 0; i < passes.length(); i++) {

                                    JSONObject obj =
                                            passes.getJSONObject(i);

                                    // "Passes" must be an array on every entry, and "StartDate",
                                    // "Status", "ExpirationDate" and "View" must be present, or
                                    // the whole parse stops at the catch below.
                                    JSONArray passesArray =
                                            obj.getJSONArray("Passes");

                                    ArrayList<Object> passesList =
                                            new ArrayList<>();

                                    // Each element is read through getString, so passesList holds
                                    // strings even though it is typed as a list of Object.
                                    for (int j = 0;
                                         j < passesArray.length();
                                         j++) {

                                        passesList.add(
                                                passesArray.getString(j));

                                    }

                                    String startDate =
                                            obj.getString("StartDate");

                                    String status =
                                            obj.getString("Status");

                                    String expirationDate =
                                            obj.getString("ExpirationDate");

                                    String view =
                                            obj.getString("View");

                                    DalvaTroItem item =
                                            new DalvaTroItem();
                                    item.passes = passesList;
                                    item.startDate = startDate;
                                    item.status = status;
                                    item.expirationDate = expirationDate;
                                    item.viewUrl = view;
                                    item.isPass = true;

                                    parkingPasses.add(item);

                                }

                            }

                            // Shows "No Data Available" when both arrays were absent or empty; the
                            // list visibility is not changed here.
                            if (registeredLicenses.isEmpty()
                                    && parkingPasses.isEmpty()) {

                                device.emptyMessage.setVisibility(View.VISIBLE);
                                device.emptyMessage.setText("No Data Available");

                            }

                        }

                        // -------------------- UI DECISION --------------------

                        if (!"true".equals(device.registeredLicensesEnabled)) {

                            // ✅ Case 1: Only Parking Passes
                            device.refreshLicenses(parkingPasses);

                            // In passes mode the button starts with code 9. The parkingCount block
                            // below replaces it when parkingCount is 0.
                            device.newLicenseText.setOnClickListener(
                                    new DalvaTroButtonListener(device, 9));

                        } else {

                            // ✅ Case 2: Only Licenses
                            device.refreshLicenses(registeredLicenses);

                            // Compares the plate count with the limit. For example, with
                            // towLicenseCount 2, two plates hide the new-plate button and show
                            // licenseLimitText, while one plate keeps the button visible.
                            if (registeredLicenses.size()
                                    >= device.towLicenseCount) {

                                device.newLicenseText.setVisibility(View.GONE);
                                device.licenseLimitText.setVisibility(View.VISIBLE);

                            } else {

                                device.newLicenseText.setVisibility(View.VISIBLE);

                            }

                            // Every reload runs this branch, and stateFlag stops the "Tow Info"
                            // toolbar action (UiActionRunnable code 11) from being added again
                            // while the flag stays true.
                            if (!device.stateFlag) {

                                ToolbarHelper.addToolbarAction(
                                        device,
                                        "Tow Info",
                                        new UiActionRunnable(
                                                11,
                                                device));

                                device.stateFlag = true;

                            }

                        }

                        // registeredLicensesEnabled is compared with the literal string "true", so
                        // null or any other text means passes mode. When the balance reaches the
                        // price the button requests a pass (code 0), otherwise it shows the
                        // balance message (code 1). For example, balance 15 with price 15 gives "+
                        // New Parking Pass Request".
                        if (!"true".equals(device.registeredLicensesEnabled)
                                && device.parkingCount == 0) {

                            if (device.poolPassBalance >= device.poolPassPrice) {

                                device.newLicenseText
                                        .setText("+ New Parking Pass Request");

                                device.newLicenseText.setOnClickListener(
                                        new DalvaTroButtonListener(
                                                device,
                                                0));

                            } else {

                                device.newLicenseText
                                        .setText("Not Available");

                                device.newLicenseText.setOnClickListener(
                                        new DalvaTroButtonListener(
                                                device,
                                                1));

                            }
                        }

                        // When parkingCount is not 0, neither this block nor the one above runs.
                        // The text is then left as it was, and in passes mode the listener stays
                        // at code 9.
                        if ("true".equals(device.registeredLicensesEnabled)
                                && device.parkingCount == 0) {

                            device.newLicenseText
                                    .setText("+ New License Plate");

                            device.newLicenseText.setOnClickListener(
                                    new DalvaTroButtonListener(
                                            device,
                                            2));

                            Log.d("Con", "Condition 2");

                        }

                        // The tab listeners capture this parse's lists, so each reload rebinds
                        // both tabs to the latest data: tab 0 gets the passes and tab 1 gets the
                        // licenses.
                        device.dalvaTroButton.setOnClickListener(
                                new DalvaTroTabListener(
                                        device,
                                        parkingPasses,
                                        0)
                        );

                        device.registeredLicensesButton.setOnClickListener(
                                new DalvaTroTabListener(
                                        device,
                                        registeredLicenses,
                                        1)
                        );

                    } else {

                        // A success value other than 1 also skips the tab rebinding, so the tabs
                        // keep the lists from the previous load.
                        device.emptyMessage.setVisibility(View.VISIBLE);
                        device.emptyMessage.setText("Failed to fetch data");

                    }

                } catch (JSONException e) {

                    // Views already changed before the exception are left as they were.
                    e.printStackTrace();
                    Toast.makeText(device,
                            "Failed to parse data",
                            Toast.LENGTH_SHORT).show();

                }

            } else {

                Toast.makeText(device,
                        "Failed to fetch data",
                        Toast.LENGTH_SHORT).show();

            }

            // Ends the UI stage so it never reaches the fetch code below.
            return;
        }

        String FETCH_URL = (String) data;

        RestClient client = new RestClient();

        // The result is used right away, so this stage waits on getActionList in whatever thread
        // runs it.
        JSONObject response =
                client.getActionList(FETCH_URL, "Parking");

        // Posts the response even when it is null, so the UI stage can report the failure and hide
        // the progress bar.
        device.runOnUiThread(
                new DalvaTroFetchTask(
                        device,
                        progress,
                        response));

    }

}
