/*
 * Routes a click to one screen action, chosen by the integer mode fixed at construction. The
 * target is cast from the single stored reference. Most modes close a screen, show a dialog or
 * open a details screen with extras. Mode 3 queues a chat message and sends it over HTTP, mode 4
 * moves the archive folder up one level, and mode 5 starts a photo capture. Each branch casts the
 * reference without a check, so the object's type must match the mode.
 */
package app.ui;

import androidx.camera.core.ImageCapture;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrarel.blackstonemanagement.WebViewActivity;
import com.cyrarel.blackstonemanagement.booking.AmenityRoom.AmenityRoomDetailsActivity;
import com.cyrarel.blackstonemanagement.booking.NewBooking.AmenityRoomScheduleActivity;
import com.cyrarel.blackstonemanagement.chat.ChatActivity;
import com.cyrarel.blackstonemanagement.documentarchives.DocumentArchivesActivity;
import com.cyrarel.blackstonemanagement.license_plate_scanner.LicensePlateDetailsActivity;
import com.cyrarel.blackstonemanagement.license_plate_scanner.LicensePlateScannerActivity;
import com.cyrarel.blackstonemanagement.marketplace.forSale.MarketPlaceDetailsActivity;
import com.cyrarel.blackstonemanagement.dalvatro.ParkingLinkActivity;
import com.github.gcacace.signaturepad.views.SignaturePad;

import app.api.ApiCallbackHandler;
import app.callback2.SignatureFragment;
import app.chat.feedback.ChatMessage;
import app.scanner.tasks.ScanButtonTask;
import app.scanner.tasks.ScannedPlate;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Click listener that dispatches on {@code mode} to one of several screens'
 * actions, using the object captured in {@code refB}.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 to 8 and 12 have their own cases, and every other
     * value falls to the default.
     */
    public final int mode;
    /**
     * Screen, dialog, fragment or list item the branch acts on; its runtime type must be the one
     * the chosen mode casts to, or the cast throws ClassCastException.
     */
    public final Object refB;

    public ActionClickListener2(int mode, Object ref) {
        this.mode = mode;
        this.refB = ref;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ((WebViewActivity) this.refB).finish();
                break;
            case 1:
                AmenityRoomDetailsActivity activity = (AmenityRoomDetailsActivity) this.refB;
                // Clears every entry in the booking-form preference file before the schedule
                // screen is opened.
                activity.getSharedPreferences("NewBookingFormPrefs", 0).edit().clear().apply();
                Intent selectedfragment = new Intent(activity, AmenityRoomScheduleActivity.class);
                selectedfragment.putExtra("roomId", activity.amenityRoom.roomId);
                selectedfragment.putExtra("roomName", activity.amenityRoom.roomName);
                selectedfragment.putExtra("roomSize", activity.amenityRoom.roomSize);
                selectedfragment.putExtra("rentAgreementUrl", activity.amenityRoom.rentalAgreementUrl);
                // The deposit is sent as text with two decimals in the device locale: 150.5
                // becomes "150.50", or "150,50" where a comma is the decimal mark.
                selectedfragment.putExtra("roomDeposit", String.format(Locale.getDefault(), "%.2f", activity.amenityRoom.deposit));
                selectedfragment.putExtra("rateType", activity.amenityRoom.rateType);
                activity.startActivity(selectedfragment);
                break;
            case 2:
                ((AmenityRoomScheduleActivity) this.refB).finish();
                break;
            case 3:
                ChatActivity activity1 = (ChatActivity) this.refB;
                String utterance = RequestUtils.getTrimmedText(activity1.inputField);
                // Blank input sends nothing, and the field is cleared only when a message is about
                // to go out.
                if (!utterance.isEmpty()) {
                    activity1.inputField.setText("");
                    activity1.messages.add(new ChatMessage(utterance, new String[0], System.currentTimeMillis(), true));
                    // This flag is set before the redraw, so renderMessages already sees it as
                    // true while the request is pending.
                    activity1.typing = true;
                    activity1.renderMessages();
                    // The session id and the text are both percent-encoded, so spaces, ampersands
                    // and other reserved characters cannot break the query string.
                    String encodedSessionId = Uri.encode(activity1.sessionId);
                    String url = "https://www.hoaportal.example/api//ChatBS.aspx?Action=AskChatGPT&message=" + Uri.encode(utterance)
                            + "&SessionID=" +
                            encodedSessionId
                            + "&version=10.9&OS=Android";
                    // The session id is left out of the log
                    Log.d("ChatActivity", "Ask URL=" + url.substring(0, url.indexOf("&SessionID=")));
                    Request build = new Request.Builder().get().url(url).build();
                    // The call is queued asynchronously, and ApiCallbackHandler mode 9 handles the
                    // response with the chat screen, not on this thread.
                    androidx.fragment.app.e0_2.q(new OkHttpClient.Builder()).newCall(build).enqueue(new ApiCallbackHandler(9, activity1));
                }
                break;
            case 4:
                DocumentArchivesActivity archivesActivity = (DocumentArchivesActivity) this.refB;
                String str = archivesActivity.currentFolder;
                // For example, folder "a/b/c" becomes "a/b" and is reloaded. A folder with no
                // slash, or a null folder, goes back to the top level as null.
                if (str != null && str.contains("/")) {
                    int index = archivesActivity.currentFolder.lastIndexOf("/");
                    String currentPath = archivesActivity.currentFolder.substring(0, index);
                    archivesActivity.currentFolder = currentPath;
                    archivesActivity.loadArchives(currentPath);
                } else {
                    archivesActivity.currentFolder = null;
                    archivesActivity.loadArchives(null);
                }
                break;
            case 5:
                LicensePlateScannerActivity scannerActivity = (LicensePlateScannerActivity) this.refB;
                // The button is dimmed and disabled before the capture starts, so repeated taps
                // cannot start another capture.
                scannerActivity.scanButton.setText("Please Wait...");
                scannerActivity.scanButton.setAlpha(0.5f);
                scannerActivity.scanButton.setEnabled(false);
                // A random UUID in the name gives each capture its own file in the app's external
                // files directory.
                File photoFile = new File(scannerActivity.getExternalFilesDir(null), "plate_" + java.util.UUID.randomUUID() + ".jpg");
                ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(photoFile).build();
                // The picture is written to photoFile on the activity's executor, and
                // FormSubmitCallback mode 17 receives the same file.
                scannerActivity.analysisUseCase.takePicture(options, scannerActivity.executor, new FormSubmitCallback(scannerActivity, 17, photoFile));
                // ScanButtonTask mode 1 runs on the main thread one second after the tap, whatever
                // the outcome of the capture.
                new Handler(Looper.getMainLooper()).postDelayed(new ScanButtonTask(scannerActivity, 1), 1000);
                break;
            case 6:
                Intent intent = new Intent(view.getContext(), LicensePlateDetailsActivity.class);
                ScannedPlate item = (ScannedPlate) this.refB;
                intent.putExtra("imagePath", new File(item.filePath).getAbsolutePath());
                // The status text carries a label prefix, so "License Plate: ABC123" yields
                // "ABC123". The note is passed under the key "status".
                intent.putExtra("plateNumber", item.status.replace("License Plate: ", ""));
                intent.putExtra("status", item.note);
                view.getContext().startActivity(intent);
                break;
            case 7:
                ((DatePickerDialog) this.refB).show();
                break;
            case 8:
                SignaturePad signaturePad = ((SignatureFragment) this.refB).signaturePad;
                signaturePad.clear();
                break;
            case 12:
                ((MarketPlaceDetailsActivity) this.refB).finish();
                break;
            // Any mode without its own case, such as 9 to 11 or 13, treats the reference as the
            // parking-link screen and finishes it.
            default:
                ((ParkingLinkActivity) this.refB).finish();
                break;
        }
    }
}
