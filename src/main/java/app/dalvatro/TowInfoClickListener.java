/*
 * Handles the two buttons of TowInfoView. Action 0 closes the screen. Any other action opens the
 * tow info file in ParkingLinkActivity, taking its address from the view's errorMessage field, or
 * shows a toast when that field is null or empty.
 */
package app.dalvatro;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import logging.LogHelper;

import com.cyrarel.blackstonemanagement.dalvatro.ParkingLinkActivity;
import com.cyrarel.blackstonemanagement.dalvatro.TowInfoView;

public final class TowInfoClickListener
        implements View.OnClickListener {

    public final TowInfoView view;
    public final int action;

    public TowInfoClickListener(TowInfoView view, int action) {

        this.view = view;
        this.action = action;

    }

    @Override
    public void onClick(View v) {

        TowInfoView app = view;

        switch (action) {

            case 0 -> {

                app.finish();

            }

            default -> {

                // errorMessage is read twice; both reads hold the same value unless something
                // changes the field in between.
                String filePath = app.errorMessage;

                if (filePath == null || filePath.isEmpty()) {

                    Toast.makeText(app, "Invalid file path", Toast.LENGTH_SHORT).show();

                } else {

                    // The address is used whole, without the base prefix that
                    // PassItemClickListener adds to pass documents.
                    String downloadUrl = app.errorMessage;

                    // The address is encoded the same way as the pass preview, so it stays a
                    // single parameter value of the viewer link.
                    String previewUrl = LogHelper.concat(
                            "https://drive.google.com/viewerng/viewer?embedded=true&url=",
                            Uri.encode(downloadUrl));

                    Intent intent = new Intent(app, ParkingLinkActivity.class);
                    intent.putExtra("URL", previewUrl); // For previewing the file
                    intent.putExtra("downloadURL", downloadUrl); // For downloading file
                    // Unlike pass documents, this screen also passes a fixed title to
                    // ParkingLinkActivity.
                    intent.putExtra("Title", "Tow Info Rule");
                    Log.d("PDF Preview", "Preview URL: " + previewUrl);
                    app.startActivity(intent);

                }

            }

        }

    }

}
