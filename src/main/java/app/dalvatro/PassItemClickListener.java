/*
 * Handles taps on a pass or license row. Action 0 opens a pass's document in ParkingLinkActivity.
 * Any other action opens the "Remove" license dialog for a license row. The two paths reach the
 * activity in different ways: action 0 through the adapter's context, and the other path by
 * casting the adapter's imageBaseUrl to CallbackDispatcher and its target to DalvaTroActivity.
 */
package app.dalvatro;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import logging.LogHelper;
import app.listeners.ItemAdapter;
import app.base.CallbackDispatcher;

import com.cyrarel.blackstonemanagement.dalvatro.ParkingLinkActivity;
import com.cyrarel.blackstonemanagement.dalvatro.DalvaTroActivity;

public final class PassItemClickListener
        implements View.OnClickListener {

    public final ItemAdapter holder;
    public final DalvaTroItem item;
    public final int action;

    public PassItemClickListener(ItemAdapter holder,
                                 DalvaTroItem item,
                                 int action) {

        this.holder = holder;
        this.item = item;
        this.action = action;

    }

    @Override
    public void onClick(View v) {

        ItemAdapter adapt = holder;
        DalvaTroItem data = item;

        switch (action) {

            case 0 -> {

                Context ctx = adapt.context;

                // Does nothing unless the adapter's context is a DalvaTroActivity.
                if (ctx instanceof DalvaTroActivity) {

                    DalvaTroActivity device =
                            (DalvaTroActivity) ctx;

                    String viewUrl = data.viewUrl;

                    // A null or empty viewUrl shows an "Invalid URL" toast and opens nothing.
                    if (viewUrl != null && !viewUrl.isEmpty()) {

                        // viewUrl is appended to the base address as it is, so it must be a path
                        // relative to that base.
                        String downloadUrl =
                                "https://www.resident-portal.example/".concat(viewUrl);

                        // Uri.encode escapes characters such as ':' and '/', so the whole download
                        // URL travels as one value of the viewer's url parameter.
                        String previewUrl = LogHelper.concat(
                                "https://drive.google.com/viewerng/viewer?embedded=true&url=",
                                Uri.encode(downloadUrl));

                        // Passes both addresses: the viewer link under "URL" and the raw file
                        // address under "downloadURL".
                        Intent intent = new Intent(device, ParkingLinkActivity.class);
                        intent.putExtra("URL", previewUrl);
                        intent.putExtra("downloadURL", downloadUrl);
                        Log.d("url", "url :" + previewUrl);
                        device.startActivity(intent);

                    } else {

                        Toast.makeText(device, "Invalid URL", Toast.LENGTH_SHORT).show();

                    }

                }

            }

            default -> {

                // Pass rows ignore this action, so only license rows can be removed.
                if (!data.isPass) {

                    // These casts throw ClassCastException unless imageBaseUrl is a
                    // CallbackDispatcher whose target is a DalvaTroActivity.
                    CallbackDispatcher manager =
                            (CallbackDispatcher) adapt.imageBaseUrl;

                    DalvaTroActivity device =
                            (DalvaTroActivity) manager.target;

                    String plate = data.licensePlate;

                    // Passes the row's plate as the existing plate, which
                    // LicensePlateSubmitListener then sends instead of reading the input.
                    device.showLicenseDialog("Remove", plate);

                }

            }

        }

    }

}
