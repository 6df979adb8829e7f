/*
 * Runs one UI update selected by caseId, with target as the screen or callback holder and payload
 * as the data that update needs: a progress dialog, a JSON object or string, an HTTP response, an
 * IOException, a list of slot labels or a camera future. The constructor stores all three, and run
 * casts each to the types its branch expects, so a caller must pair each caseId with matching
 * objects or a ClassCastException is thrown. Most branches either report a failure in a dialog or
 * status view or apply a successful result to views; every caseId above 27 reaches the
 * camera-binding branch.
 */
package app.ui;

import app.util.AppDataUtils;
import app.util.DialogUtils;

import app.base.CallbackDispatcher;
import app.base.AlertParams;
import app.callback.MultiCallback;
import app.callbacks.DismissDialogListener;
import app.callbacks.MultiActionDialogListener;
import app.dialog.AlertDialogBuilder;
import app.listeners.ClickDispatcher;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import booking.ui.TimeSlot;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrarel.blackstonemanagement.MakePaymentActivity;
import com.cyrarel.blackstonemanagement.MakePaymentAssociationActivity;
import com.cyrarel.blackstonemanagement.MeetBoardActivity;
import com.cyrarel.blackstonemanagement.Messages;
import com.cyrarel.blackstonemanagement.NewMessages;
import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;
import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.ReportViolationActivity;
import com.cyrarel.blackstonemanagement.ReportViolationCallback;
import com.cyrarel.blackstonemanagement.RequestStatement;
import com.cyrarel.blackstonemanagement.ResaleRequestActivity;
import com.cyrarel.blackstonemanagement.SecurityShiftDetailsActivity;
import com.cyrarel.blackstonemanagement.SecurityShiftsActivity;
import com.cyrarel.blackstonemanagement.UpdateInfoActivity;
import com.cyrarel.blackstonemanagement.UpdateInfoAddressCallback;
import com.cyrarel.blackstonemanagement.UpdateInfoCallback;
import com.cyrarel.blackstonemanagement.booking.BookingActivity;
import com.cyrarel.blackstonemanagement.booking.NewBooking.NewBookingForm;
import com.cyrarel.blackstonemanagement.booking.NewBooking.TimeSlotSelectionActivity;
import com.cyrarel.blackstonemanagement.license_plate_scanner.LicensePlateScannerActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Future;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class UiTaskRunnable implements Runnable {
    public final Object payload;
    public final Object target;
    public final int caseId;

    public UiTaskRunnable(Object target, int caseId, Object payload) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object payload = this.payload;
        switch (caseId) {
            // Payment search success: the progress dialog is cancelled only if still showing, then
            // the found property is opened.
            case 0: {
                MultiCallback task2 = (MultiCallback) target;
                MakePaymentActivity activity2 = (MakePaymentActivity) task2.data;
                if (activity2.progressDialog.isShowing()) activity2.progressDialog.cancel();
                activity2.openLink((PropertyItem) payload);
                break;
            }
            // Payment lookup failure: the JSON Message field is shown, or Record not found when
            // that key is absent.
            case 1: {
                MultiCallback task3 = (MultiCallback) target;
                MakePaymentActivity activity3 = (MakePaymentActivity) task3.data;
                String title = activity3.getResources().getString(R.string.home_error_title);
                activity3.showMessageDialog(title, ((JSONObject) payload).optString("Message", "Record not found"));
                break;
            }
            // Payment network error: the progress dialog arrives as the payload so it can be
            // dismissed before the error dialog appears.
            case 2: {
                MultiCallback dispatcher = (MultiCallback) target;
                ProgressDialog dialog = (ProgressDialog) payload;
                if (dialog.isShowing()) dialog.cancel();
                MakePaymentActivity activity = (MakePaymentActivity) dispatcher.data;
                String title2 = activity.getResources().getString(R.string.home_error_title);
                activity.showMessageDialog(title2, "Error searching address!");
                break;
            }
            // Cases 3 and 4 mirror cases 1 and 2 for the association payment screen, passing false
            // as the last dialog argument.
            case 3: {
                MultiCallback task2 = (MultiCallback) target;
                MakePaymentAssociationActivity activity2 = (MakePaymentAssociationActivity) task2.data;
                String title = activity2.getResources().getString(R.string.home_error_title);
                MakePaymentAssociationActivity.showMessageDialog(activity2, title, ((JSONObject) payload).optString("Message", "Record not found"), false);
                break;
            }
            case 4: {
                MultiCallback subtask = (MultiCallback) target;
                ProgressDialog dialog = (ProgressDialog) payload;
                if (dialog.isShowing()) dialog.cancel();
                MakePaymentAssociationActivity activity = (MakePaymentAssociationActivity) subtask.data;
                String title = activity.getResources().getString(R.string.home_error_title);
                MakePaymentAssociationActivity.showMessageDialog(activity, title, "Error searching address!", false);
                break;
            }
            // Shows the empty-list text view (0 is View.VISIBLE) and hides the board list (8 is
            // View.GONE).
            case 5: {
                MeetBoardActivity activity = (MeetBoardActivity) target;

                ((TextView) payload).setVisibility(0);
                activity.boardList.setVisibility(8);
                break;
            }
            case 6: {
                com.bumptech.glide.g_2 task = (com.bumptech.glide.g_2) target;
                Messages messages = (Messages) task.Y;
                // The reply string is parsed and its list field read; a malformed reply or a
                // missing field raises JSONException, which is handed to MessagesErrorTask kind 3
                // on the UI thread.
                try {
                    String listHtml = new JSONObject((String) payload).getString("list");
                    // An empty list loads a centred placeholder page instead of the styled one.
                    if (listHtml == null || listHtml.isEmpty()) {
                        Log.d("Messages", "No messages to display.");
                        messages.messagesWebView.loadData("<html><body style='text-align:center; padding:20px;'><h5>No messages Available</h5></body></html>", "text/html", "UTF-8");
                    } else {
                        Log.d("Messages", "Messages" + listHtml);
                        int color = Messages.DEFAULT_STATE;

                        // The server-supplied markup is wrapped in a page that loads a Bootstrap
                        // stylesheet and defines the left and right chat bubble styles, so the
                        // list markup can use those classes.
                        String html = "<html><head><link href=\"https://cdn.jsdelivr.net/npm/bootstrap@4.6.2/dist/css/bootstrap.min.css\" rel=\"stylesheet\"><style>body { margin: 0; padding: 10; width: 100%; overflow-x: hidden; display: flex; }.container { padding-left: 15px; padding-right: 15px; margin-left: auto; margin-right: auto; width: 100%; max-width: 100%; box-sizing: border-box; }.message-bubble-left, .message-bubble-right { position: relative; display: inline-block; padding: 10px 15px; border-radius: 10px; max-width: 100%; box-sizing: border-box; word-wrap: break-word; }.redandbold { color: red; font-weight: 900; }.message-bubble-left:before { content: \"\"; position: absolute; top: 75%; right: 100%; margin-top: -10px; border-width: 10px; border-style: solid; border-color: transparent #d4edda transparent transparent; }.message-bubble-right:before { content: \"\"; position: absolute; top: 75%; left: 100%; margin-top: -10px; border-width: 10px; border-style: solid; border-color: transparent transparent transparent #d1ecf1; }.message-bubble-header { display: flex; align-items: center; padding: 0; margin-bottom: 3px; color: #6c757d; background-clip: padding-box; border-bottom: 1px solid rgba(0, 0, 0, .05); border-top-left-radius: calc(.25rem - 1px); border-top-right-radius: calc(.25rem - 1px); }</style></head><body>" + listHtml + "</body></html>";
                        Log.d("Messages", "Final" + html);
                        messages.messagesWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                    }
                } catch (JSONException e) {
                    messages.runOnUiThread(new MessagesErrorTask(task, 3));
                }
                break;
            }
            // Message send failed with an IOException: the error is logged, the button label
            // returns to Send and the empty view shows a retry prompt.
            case 7: {
                CallbackDispatcher dispatcher2 = (CallbackDispatcher) target;
                Log.e("NewMessages", "Failed to send message", (IOException) payload);
                NewMessages newMessages2 = (NewMessages) dispatcher2.target;
                newMessages2.sendButton.setText("Send");
                newMessages2.emptyView.setText("Failed to send message, please try again.");
                newMessages2.emptyView.setVisibility(0);
                break;
            }
            // An HTTP response is reported by its status code, so a 500 shows Error: 500. Please
            // try again.
            case 8: {
                CallbackDispatcher task5 = (CallbackDispatcher) target;
                Response response = (Response) payload;
                Log.e("NewMessages", "Error: " + response.code());
                NewMessages newMessages = (NewMessages) task5.target;
                newMessages.sendButton.setText("Send");
                newMessages.emptyView.setText("Error: " + response.code() + ". Please try again.");
                newMessages.emptyView.setVisibility(0);
                break;
            }
            // Pool pass submission error: the progress dialog is dismissed if showing, then the
            // fixed error dialog is shown.
            case 9: {
                MultiCallback dispatcher = (MultiCallback) target;
                ProgressDialog dialog = (ProgressDialog) payload;
                if (dialog.isShowing()) dialog.cancel();
                DialogUtils.showCloseDialog((PoolPassRequestActivity) dispatcher.data, "Error", "Error occurred while submitting the request.");
                break;
            }
            // Shows the pool pass notice text beneath a red acknowledgement line; Back (button -2,
            // negative) only dismisses, while Continue (button -1, positive) hands off to
            // PoolPassDialogListener kind 0.
            case 10: {
                TaskDispatcher2 dispatcher3 = (TaskDispatcher2) target;
                PoolPassRequestActivity activity3 = (PoolPassRequestActivity) dispatcher3.target;
                String text = (String) payload;
                AlertDialog alertDialog = new AlertDialog.Builder(activity3).create();
                alertDialog.setTitle("Notice");
                alertDialog.setMessage(text);
                // This call replaces the plain message set just above, so the dialog displays the
                // prefixed HTML version.
                alertDialog.setMessage(Html.fromHtml("<br><font color='#FF0000'>By clicking \"Continue\" you acknowledge that you have read the form notice.</font><br><br>" + text));
                alertDialog.setButton(-2, "Back", new DismissDialogListener(11));
                alertDialog.setButton(-1, "Continue", new PoolPassDialogListener(activity3, 0));
                alertDialog.show();
                break;
            }
            case 11: {
                ((ResultCallback) target).showMessage((String) payload);
                break;
            }
            // Same as case 9 for the violation report screen; cases 16 and 19 repeat it for the
            // resale and update-info screens.
            case 12: {
                MultiCallback dispatcher = (MultiCallback) target;
                ProgressDialog dialog = (ProgressDialog) payload;
                if (dialog.isShowing()) dialog.cancel();
                DialogUtils.showCloseDialog((ReportViolationActivity) dispatcher.data, "Error", "Error occurred while submitting the request.");
                break;
            }
            // The address JSON is stored as a string in new focus and click listeners on the
            // address field, so both gestures receive the same address data.
            case 13: {
                ReportViolationCallback callback = (ReportViolationCallback) target;
                String address = ((JSONObject) payload).toString();
                ReportViolationActivity.ViolationDetailsFragment fragment = callback.fragment;
                fragment.addressField.setOnFocusChangeListener(new SearchFocusListener(fragment, address, 1));
                fragment.addressField.setOnClickListener(new ClickDispatcher(fragment, 7, address));
                break;
            }
            // Request statement reply with a status code: the button goes back from Sending.. to
            // Send, and the info view shows the code.
            case 14: {
                CallbackHandler task6 = (CallbackHandler) target;
                Response response = (Response) payload;
                Log.e("Request Statements", "Error: " + response.code());
                RequestStatement statement = (RequestStatement) task6.target;
                statement.sendButton.setText("Send");
                statement.infoView.setText("Error: " + response.code() + ". Please try again.");
                statement.infoView.setVisibility(0);
                break;
            }
            // Request statement send failed with an IOException; the views are reset as in case
            // 14, with a generic retry message.
            case 15: {
                CallbackHandler task5 = (CallbackHandler) target;
                Log.e("Request Statements", "Failed to send message", (IOException) payload);
                RequestStatement statement2 = (RequestStatement) task5.target;
                statement2.sendButton.setText("Send");
                statement2.infoView.setText("Failed to send message, please try again.");
                statement2.infoView.setVisibility(0);
                break;
            }
            case 16: {
                MultiCallback dispatcher = (MultiCallback) target;
                ProgressDialog dialog = (ProgressDialog) payload;
                if (dialog.isShowing()) dialog.cancel();
                DialogUtils.showCloseDialog((ResaleRequestActivity) dispatcher.data, "Error", "Error occurred while submitting the request.");
                break;
            }
            // Security shift errors read the lowercase message key, falling back to Error
            // submitting request, and show it under an empty title; case 18 does the same for the
            // shifts list.
            case 17: {
                MultiCallback helper = (MultiCallback) target;
                String message = ((JSONObject) payload).optString("message", "Error submitting request");
                DialogUtils.showCloseDialog((SecurityShiftDetailsActivity) helper.data, "", message);
                break;
            }
            case 18: {
                MultiCallback subtask2 = (MultiCallback) target;
                String message = ((JSONObject) payload).optString("message", "Error submitting request");
                DialogUtils.showCloseDialog((SecurityShiftsActivity) subtask2.data, "", message);
                break;
            }
            case 19: {
                FormSubmitCallback callback2 = (FormSubmitCallback) target;
                ProgressDialog dialog = (ProgressDialog) payload;
                if (dialog.isShowing()) dialog.cancel();
                DialogUtils.showCloseDialog((UpdateInfoActivity) callback2.target, "Error", "Error occurred while submitting the request.");
                break;
            }
            // Update-info notice: the same dialog layout as case 10, but Continue runs
            // MultiActionDialogListener kind 7 on the activity.
            case 20: {
                app.api.ApiCallbackHandler dispatcher = (app.api.ApiCallbackHandler) target;
                UpdateInfoActivity activity = (UpdateInfoActivity) dispatcher.target;
                String text = (String) payload;
                AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                alertDialog.setTitle("Notice");
                alertDialog.setMessage(text);
                alertDialog.setMessage(Html.fromHtml("<br><font color='#FF0000'>By clicking \"Continue\" you acknowledge that you have read the form notice.</font><br><br>" + text));
                alertDialog.setButton(-2, "Back", new DismissDialogListener(16));
                alertDialog.setButton(-1, "Continue", new MultiActionDialogListener(7, activity));
                alertDialog.show();
                break;
            }
            // Installs a touch listener on the address field that carries the address list JSON as
            // a string.
            case 21: {
                UpdateInfoAddressCallback callback2 = (UpdateInfoAddressCallback) target;
                String message = ((JSONObject) payload).toString();
                UpdateInfoActivity.UnitAddressFragment fragment = callback2.fragment;
                Log.d("UpdateInfoActivity", "Setting address list picker");
                fragment.addressEdit.setOnTouchListener(new UnitListTouchListener(fragment, message, 1));
                break;
            }
            // Fills the address form from a details object; missing city, Zip or state keys give
            // empty strings, and the Zip key is capitalised.
            case 22: {
                UpdateInfoActivity.UnitAddressFragment fragment = ((UpdateInfoCallback) target).activity;
                TextView cityText = fragment.cityText;
                JSONObject details = (JSONObject) payload;
                cityText.setText(details.optString("city", ""));
                fragment.zipText.setText(details.optString("Zip", ""));
                // The state value is converted to its full name and then to its adapter position
                // before it is selected in the spinner.
                int position = fragment.stateAdapter.getPosition(AppDataUtils.getStateFullName(fragment.getHostContext(), details.optString("state", "")));
                fragment.stateSpinner.setSelection(position);
                // Name_1 is split on commas without trimming: Doe,Jane gives first name Doe and
                // last name Jane, Doe, Jane gives a last name with a leading space, and a value
                // with no comma leaves the last name empty.
                String[] nameParts = details.optString("Name_1").split(",");
                fragment.firstNameText.setText(nameParts.length > 0 ? nameParts[0] : "");
                fragment.lastNameText.setText(nameParts.length > 1 ? nameParts[1] : "");
                break;
            }
            case 23: {
                String response = (String) payload;
                com.bumptech.glide.g_2 task = (com.bumptech.glide.g_2) target;
                int code = BookingActivity.DEFAULT_REQUEST_CODE;
                BookingActivity activity = (BookingActivity) task.Y;
                // Loading ends first, so every path below leaves the screen out of its loading
                // state.
                activity.setLoading(false);
                try {
                    JSONObject result = new JSONObject(response);
                    // A success value other than 1 shows the failure status and a short toast
                    // (duration 0 is Toast.LENGTH_SHORT); a missing success or list key throws
                    // JSONException and takes the parse-error path.
                    if (result.getInt("success") == 1) {
                        // An empty list keeps the status text visible with No Items Found;
                        // otherwise the bookings are loaded and the status text is hidden.
                        if (result.getJSONArray("list").length() == 0) {
                            activity.statusText.setVisibility(0);
                            activity.statusText.setText("No Items Found");
                        } else {
                            BookingActivity.loadBookings(activity, result);
                            activity.statusText.setVisibility(8);
                        }
                    } else {
                        activity.statusText.setVisibility(0);
                        activity.statusText.setText("Failed to fetch booking list");
                        Toast.makeText(activity, "API Response not successful.", 0).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    activity.statusText.setVisibility(0);
                    activity.statusText.setText("Error parsing response");
                    Toast.makeText(activity, "Failed to parse booking data", 0).show();
                }
                break;
            }
            // Booking list request failed: the exception message appears in both the status text
            // and a toast.
            case 24: {
                com.bumptech.glide.g_2 task = (com.bumptech.glide.g_2) target;
                int code = BookingActivity.DEFAULT_REQUEST_CODE;
                BookingActivity activity = (BookingActivity) task.Y;
                activity.setLoading(false);
                activity.statusText.setVisibility(0);
                TextView view = activity.statusText;
                IOException error = (IOException) payload;
                view.setText("Failed to fetch booking list: " + error.getMessage());
                Toast.makeText(activity, "Error: " + error.getMessage(), 0).show();
                break;
            }
            case 25: {
                String response = (String) payload;
                NewBookingForm form = (NewBookingForm) ((CallbackHandler) target).target;
                // The form is restored (progress hidden, submit re-enabled, full opacity) before
                // parsing, so it is usable again whatever the outcome.
                form.progressBar.setVisibility(8);
                form.submitButton.setEnabled(true);
                form.scrollView.setAlpha(1.0F);
                form.submitButton.setAlpha(1.0F);
                try {
                    // Only a success value of 1 counts as filed; the dialog's OK button runs
                    // MultiActionDialogListener kind 8 on the form.
                    if (new JSONObject(response).getInt("success") == 1) {
                        Log.d("API Success", "Booking request was successful.");
                        AlertDialogBuilder builder = new AlertDialogBuilder(form);
                        AlertParams params = (AlertParams) builder.params;
                        params.title = "Success";
                        params.message = "Your request has been filed successfully!";
                        builder.setPositiveButton("OK", new MultiActionDialogListener(8, form));
                        builder.show();
                    } else {
                        Log.e("API Failure", "Request failed with response: " + response);
                        DialogUtils.showCloseDialog(form, "Error", "Error occurred while submitting the request.");
                    }
                } catch (JSONException e) {
                    // A parse failure is logged under API Error and a processing error dialog is
                    // shown.
                    androidx.fragment.app.e0_2.A(e, new StringBuilder("Failed to parse response: "), "API Error");
                    DialogUtils.showCloseDialog(form, "Error", "Error occurred while processing the response.");
                }
                break;
            }
            // Booking submission failed with an IOException: the form is reset as in case 25, then
            // an error dialog is shown.
            case 26: {
                NewBookingForm form = (NewBookingForm) ((CallbackHandler) target).target;
                form.progressBar.setVisibility(8);
                form.scrollView.setAlpha(1.0F);
                form.submitButton.setAlpha(1.0F);
                form.submitButton.setEnabled(true);
                StringBuilder builder = new StringBuilder("Failed to submit booking: ");
                androidx.fragment.app.e0_2.x((IOException) payload, builder, "API Error");
                DialogUtils.showCloseDialog(form, "Error", "Failed to send booking request. Please try again.");
                break;
            }
            case 27: {
                TimeSlotSelectionActivity activity = (TimeSlotSelectionActivity) ((CallbackDispatcher) target).target;
                // Slots missing from the received list are no longer available
                for (TimeSlot slot : (ArrayList<TimeSlot>) activity.slots) {
                    // Labels are built as start - end with one space on each side of the dash and
                    // compared with equals, so the payload entries must match that format exactly.
                    // This loop only sets slots unavailable and never marks one available again.
                    String label = slot.startTime + " - " + slot.endTime;
                    if (!((List) payload).contains(label)) {
                        slot.available = false;
                    }
                }
                // Merge consecutive unavailable slots into one range
                ArrayList merged = new ArrayList<>();
                int i = 0;
                ArrayList slots;
                while (true) {
                    slots = activity.slots;
                    if (i >= slots.size()) {
                        break;
                    }
                    TimeSlot slot = (TimeSlot) slots.get(i);
                    // At an unavailable slot, i advances past the whole run of unavailable slots
                    // while keeping the last end time, and one unavailable slot spanning the run
                    // is added. For 9-10 open, 10-11 and 11-12 taken, and 12-13 open, the result
                    // is 9-10, 10-12 taken, 12-13.
                    if (!slot.available) {
                        i++;
                        String endTime = slot.endTime;
                        for (; i < slots.size() && !((TimeSlot) slots.get(i)).available; i++) {
                            endTime = ((TimeSlot) slots.get(i)).endTime;
                        }
                        merged.add(new TimeSlot(slot.startTime, endTime, false));
                        continue;
                    }
                    // Available slots are kept as the same objects.
                    merged.add(slot);
                    i++;
                }
                // The merged entries replace the contents of the existing list in place rather
                // than through a new list, and the adapter is then told the data changed.
                slots.clear();
                slots.addAll(merged);
                activity.progressBar.setVisibility(8);
                activity.slotRecyclerView.setVisibility(0);
                activity.slotAdapter.notifyDataSetChanged();
                // The view is shown only when every slot is available
                Iterator iterator = slots.iterator();
                View view;
                int visibility;
                // An empty slot list also leaves the full-day switch visible.
                while (true) {
                    if (!iterator.hasNext()) {
                        view = activity.fullDaySwitch;
                        visibility = 0;
                        break;
                    }
                    if (!((TimeSlot) iterator.next()).available) {
                        view = activity.fullDaySwitch;
                        visibility = 8;
                        break;
                    }
                }
                view.setVisibility(visibility);
                break;
            }
            default: {
                // Every other caseId binds the camera: get blocks until the provider future
                // completes, and a failure there or during binding is only logged.
                Future future = (Future) payload;
                int code = LicensePlateScannerActivity.requestCode;
                LicensePlateScannerActivity activity = (LicensePlateScannerActivity) target;
                try {
                    ProcessCameraProvider provider = (ProcessCameraProvider) future.get();
                    // Selects the back-facing lens and builds a preview for the activity's preview
                    // view plus an image capture use case kept on the activity.
                    CameraSelector selection = new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build();
                    Preview preview = new Preview.Builder().build();
                    preview.setSurfaceProvider(activity.previewView.getSurfaceProvider());
                    activity.analysisUseCase = new ImageCapture.Builder().build();
                    // unbindAll releases any earlier bound use cases, so this bind replaces them.
                    provider.unbindAll();
                    // Binding to the activity ties the camera to its lifecycle, so it starts and
                    // stops with the activity.
                    provider.bindToLifecycle(activity, selection, preview, activity.analysisUseCase);
                } catch (Exception e) {
                    Log.e("LicensePlateScanner", "Use case binding failed", e);
                }
                break;
            }
        }
    }
}
