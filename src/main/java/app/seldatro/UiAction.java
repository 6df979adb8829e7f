/*
 * Runs one of four UI updates after an HTTP call, chosen by `kind`. Kind 0 restores the chat
 * screen after its details load. Kind 1 shows a licence-plate validation result. Kind 2 reports a
 * plate submission, and any other value reports a plate removal. The `callback` and the four
 * payloads are untyped, and each branch casts them to what its caller must have supplied. A
 * mismatch between `kind` and the stored objects therefore fails with a ClassCastException when
 * `run` executes.
 */
package app.seldatro;

import callbacks.BitMatrixParser;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.AppDialog;

import app.scanner.tasks.CallbackTask;

import com.cyrarel.blackstonemanagement.seldatro.SeldaTroChatActivity;
import com.cyrarel.blackstonemanagement.license_plate_scanner.LicensePlateScannerActivity;

import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.dalvatro.LicensePlateCallback;
import app.dalvatro.RemoveResultNotifier;
import app.dalvatro.SubmitResultNotifier;

public final class UiAction implements Runnable {
    /**
     * Selects the branch in `run`; values other than 0, 1 and 2 all fall to the removal branch.
     */
    public final int kind;
    /**
     * The originating callback, cast to a different concrete type per kind so the branch can reach
     * its activity.
     */
    public final Callback callback;

    /**
     * Meaning depends on kind: a progress bar for kind 0, a Response for kind 1, and a dialog for
     * kinds 2 and above.
     */
    public final Object payload1;
    public final Object payload2;
    public final Object payload3;
    public final Object payload4;

    /**
     * Note the swapped order: `parent` goes to `payload2` and `appDialog` to `payload1`, matching
     * the casts in kinds 2 and above.
     */
    public UiAction(Callback objCall, LinearLayout parent, AppDialog appDialog, Response response, String responseBody, int kind) {
        this.kind = kind;
        this.callback = objCall;
        this.payload2 = parent;
        this.payload1 = appDialog;
        this.payload3 = response;
        this.payload4 = responseBody;
    }




    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    SeldaTroDetailsCallback callback = (SeldaTroDetailsCallback) this.callback;
                    ProgressBar progressBar = (ProgressBar) this.payload1;
                    if (progressBar != null) {
                        // 8 is View.GONE and 0 is View.VISIBLE; these raw values are used
                        // throughout.
                        progressBar.setVisibility(8);
                    }
                    SeldaTroChatActivity activity = (SeldaTroChatActivity) callback.activity;
                    View placeholder = activity.placeholderLayout;
                    if (placeholder != null) {
                        placeholder.setVisibility(0);
                    }

                    ((LinearLayout) this.payload2).setVisibility(8);
                    LinearLayout statusLayout = (LinearLayout) this.payload3;
                    // The status layout is shown only while escalation is locked; otherwise it is
                    // removed from layout.
                    int visibility = activity.escalationLocked ? 0 : 8;
                    statusLayout.setVisibility(visibility);
                    if (activity.escalationLocked) {
                        TextView closedText = activity.closedText;
                        if (closedText != null) {
                            closedText.setText("Waiting for a reply...");
                        }
                    }

                    ((LinearLayout) this.payload4).setVisibility(0);
                    // While locked, input is disabled, the hint changes to a waiting message and
                    // the send button is dimmed to half opacity; unlocking restores all three.
                    activity.messageInput.setEnabled(!activity.escalationLocked);
                    activity.messageInput.setHint(!activity.escalationLocked ? "Type a message..." : "Waiting for a reply...");
                    activity.sendButton.setEnabled(!activity.escalationLocked);
                    activity.sendButton.setAlpha(activity.escalationLocked ? 0.5F : 1.0F);
                    break;
                }
            case 1:
                {
                    BitMatrixParser validationCallback = (BitMatrixParser) this.callback;
                    String responseBody = (String) this.payload2;
                    String plate = (String) this.payload4;
                    // Here `payload2` is the body text, `payload4` is the plate and `payload3` is
                    // a string passed through unchanged to `updatePlateResult`.
                    LicensePlateScannerActivity activity = (LicensePlateScannerActivity) validationCallback.owner;

                    int valid;
                    if (((Response) this.payload1).isSuccessful()) {
                        try {
                            JSONObject jSONObject = new JSONObject(responseBody);
                            // Only `valid` exactly equal to 1 counts. A missing key gives 0, so
                            // `{}` shows "Invalid".
                            valid = jSONObject.optInt("valid") == 1 ? 1 : 0;

                            LicensePlateScannerActivity.updatePlateResult(activity, (String) this.payload3, "License Plate: " + plate, valid != 0 ? "Valid" : "Invalid");
                            return;
                        } catch (JSONException e) {
                            // A successful HTTP status with a non-JSON body is reported as a
                            // validation error.
                            LicensePlateScannerActivity.updatePlateResult(activity, (String) this.payload3, "Validation Error", "Invalid");
                            return;
                        }
                    }

                    // Reached only for a non-2xx response.
                    LicensePlateScannerActivity.updatePlateResult(activity, (String) this.payload3, "Error Validating Plate", "Invalid");


                }

                break;
            case 2:
                {
                    LicensePlateCallback callback = (LicensePlateCallback) this.callback;
                    String responseBody = (String) this.payload4;


                    ((LinearLayout) this.payload2).setVisibility(8);
                    AppDialog dialog = (AppDialog) this.payload1;
                    dialog.dismiss();
                      if (((Response) this.payload3).isSuccessful()) {
                        try {
                            JSONObject jSONObject = new JSONObject(responseBody);
                            // `success` must be exactly 1; any other value falls through to the
                            // error path with a reason.
                            if (jSONObject.optInt("success") == 1) {
                                callback.activity.runOnUiThread(
                                        new SubmitResultNotifier(
                                                callback,
                                                0));
                                return;
                            }

                            String reason = "Error submitting license plate";
                            // The server's `error` text replaces the default reason when present;
                            // `getString` converts non-string values to text.
                            if (jSONObject.has("error")) {
                                reason = jSONObject.getString("error");
                            }

                            callback.activity.runOnUiThread(
                                    new CallbackTask(
                                            callback,
                                            23,
                                            reason));
                            return;
                        } catch (JSONException e) {
                            // Submission notifier codes: 0 means accepted, 1 means an unparsable
                            // body and 2 means a non-2xx response.
                            callback.activity.runOnUiThread(
                                    new SubmitResultNotifier(
                                            callback,
                                            1));
                            return;
                        }
                }

                // Reached only when the HTTP status was not successful.
                callback.activity.runOnUiThread(
                        new SubmitResultNotifier(
                                callback,
                                2));
                break;
                }
            default:
                {
                    LicensePlateCallback plateCallback = (LicensePlateCallback) this.callback;
                    String responseBody = (String) this.payload4;

                    ((LinearLayout) this.payload2).setVisibility(8);
                    ((AppDialog) this.payload1).dismiss();

                    if (((Response) this.payload3).isSuccessful()) {
                        try {
                            JSONObject jSONObject = new JSONObject(responseBody);
                            // Removal notifier codes: 0 means success is 1, 1 means any other
                            // value, 2 means an unparsable body and 3 means HTTP failure.
                            plateCallback.activity.runOnUiThread(
                                    jSONObject.optInt("success") == 1
                                            ? new RemoveResultNotifier(
                                            plateCallback,
                                            0)
                                            : new RemoveResultNotifier(
                                            plateCallback,
                                            1));
                            break;
                        } catch (JSONException e) {
                            plateCallback.activity.runOnUiThread(
                                    new RemoveResultNotifier(
                                            plateCallback,
                                            2));
                            break;
                        }
                    }

                    // Reached only for a non-2xx response.
                    plateCallback.activity.runOnUiThread(
                            new RemoveResultNotifier(
                                    plateCallback,
                                    3));
                }
                break;
        }
    }

    /**
     * Stores the arguments in the order given, unlike the typed constructor, so `first` becomes
     * `payload1`. It is used where the payload types differ from the dialog layout, as kind 1
     * requires.
     */
    public UiAction(Callback callback, Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.payload1 = first;

        this.payload2 = second;

        this.payload3 = third;
        this.payload4 = fourth;
    }
}
