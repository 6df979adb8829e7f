/*
 * Handles every button on the new-booking form, choosing the action by an integer fixed at
 * construction. Some actions close the form or go back to the time-slot or room-schedule screens
 * with the room details. One previews the rental agreement, and four step the guest count or
 * security hours up or down. The submit action checks the required fields, marks each empty
 * section in light red, and if all pass, fills the form's shared switchStates map and sends it as
 * the booking request. The same map already holds the agreement switch values written by
 * TermsCheckListener.
 */
package booking.ui;

import app.util.DialogUtils;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.e0_2;

import com.cyrarel.blackstonemanagement.PdfViewerActivity;
import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.booking.NewBooking.AmenityRoomScheduleActivity;
import com.cyrarel.blackstonemanagement.booking.NewBooking.NewBookingForm;
import com.cyrarel.blackstonemanagement.booking.NewBooking.TimeSlotSelectionActivity;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.ui.CallbackHandler;
import app.ui.RestClient;

import okhttp3.OkHttpClient;

import logging.LogHelper;

public final class NewBookingClickListener implements View.OnClickListener {
    public final int action;
    public final NewBookingForm form;

    public NewBookingClickListener(NewBookingForm form, int action) {
        this.action = action;
        this.form = form;
    }

    @Override
    public final void onClick(View view) {
        NewBookingForm form = this.form;
        switch (this.action) {
            // Action 0 closes the form without sending anything.
            case 0:
                int flag6 = NewBookingForm.DEFAULT_FLAG;
                form.finish();
                break;
            // Action 1 lowers the security hours by one; the default branch raises them by one.
            case 1:
                NewBookingForm.adjustGuestsOrHours(form.hoursView, form.hoursDoneButton, -1, false);
                break;
            // Returns to time-slot selection for the same date and room so the times can be picked
            // again.
            case 2:
                int flag1 = NewBookingForm.DEFAULT_FLAG;
                Intent intent2 = new Intent(form, TimeSlotSelectionActivity.class);
                intent2.putExtra("SELECTED_DATE", form.selectedDate);
                intent2.putExtra("roomId", form.roomId);
                intent2.putExtra("roomName", form.roomName);
                intent2.putExtra("roomSize", form.roomSize);
                intent2.putExtra("roomDeposit", form.roomDeposit);
                intent2.putExtra("rateType", form.rateType);
                form.startActivity(intent2);
                break;
            // Returns to the room's calendar with only the room details; no date is passed.
            case 3:
                int flag4 = NewBookingForm.DEFAULT_FLAG;
                Intent intent4 = new Intent(form, AmenityRoomScheduleActivity.class);
                intent4.putExtra("roomId", form.roomId);
                intent4.putExtra("roomName", form.roomName);
                intent4.putExtra("roomSize", form.roomSize);
                intent4.putExtra("roomDeposit", form.roomDeposit);
                intent4.putExtra("rateType", form.rateType);
                form.startActivity(intent4);
                break;
            case 4:
                int flag3 = NewBookingForm.DEFAULT_FLAG;
                Log.d("rental", "Rental Url" + form.rentAgreementUrl);
                // The agreement address is URL-encoded so it travels as a single query parameter
                // of the viewer address and its own query characters do not break the outer URL.
                String previewUrl = LogHelper.concat("https://drive.google.com/viewerng/viewer?embedded=true&url=", Uri.encode(form.rentAgreementUrl));
                Intent previewIntent = new Intent(form, PdfViewerActivity.class);
                previewIntent.putExtra("URL", previewUrl);
                previewIntent.putExtra("Title", "Terms and Conditions");
                // An empty download address goes with the preview.
                previewIntent.putExtra("downloadURL", "");
                Log.d("PDF Preview", "Preview URL: " + previewUrl);
                form.startActivity(previewIntent);
                break;
            // Action 5 submits. Every check runs, not just up to the first failure, so all failing
            // sections are highlighted at once.
            case 5:
                int flag5 = NewBookingForm.DEFAULT_FLAG;
                LinearLayout reservationNameLayout = form.findViewById(R.id.reservationNameLayout);
                LinearLayout descriptionLayout = form.findViewById(R.id.descriptionLayout);
                LinearLayout guestsLayout = form.findViewById(R.id.guestsLayout);
                LinearLayout signatureLayout = form.findViewById(R.id.signatureLayout);
                LinearLayout securityLayout = form.findViewById(R.id.securityLayout);
                LinearLayout insuranceLayout = form.findViewById(R.id.insuranceLayout);
                boolean isValid = true;
                if (form.reservationNameInput.getText().toString().trim().isEmpty()) {
                    reservationNameLayout.setBackgroundColor(form.getResources().getColor(R.color.light_red));
                    isValid = false;
                }
                if (form.descriptionInput.getText().toString().trim().isEmpty()) {
                    descriptionLayout.setBackgroundColor(form.getResources().getColor(R.color.light_red));
                    isValid = false;
                }
                // The guest count is read from the label's text and must parse to more than zero.
                if (NewBookingForm.parseLeadingDigits(form.guestCountView.getText().toString()) <= 0) {
                    guestsLayout.setBackgroundColor(form.getResources().getColor(R.color.light_red));
                    isValid = false;
                }
                if (form.signatureInput.getText().toString().trim().isEmpty()) {
                    signatureLayout.setBackgroundColor(form.getResources().getColor(R.color.light_red));
                    isValid = false;
                }
                // Both the security and insurance switches must be on before the request is sent.
                if (!form.securitySwitch.isChecked()) {
                    securityLayout.setBackgroundColor(form.getResources().getColor(R.color.light_red));
                    isValid = false;
                }
                if (!form.insuranceSwitch.isChecked()) {
                    insuranceLayout.setBackgroundColor(form.getResources().getColor(R.color.light_red));
                    isValid = false;
                }
                if (isValid) {
                    // The form is dimmed and the progress bar shown while the request is in
                    // flight.
                    form.scrollView.setAlpha(0.25F);
                    form.guestIncreaseButton.setAlpha(0.25F);
                    form.progressBar.setVisibility(View.VISIBLE);
                    // Connect and read timeouts are both three minutes.
                    OkHttpClient client = e0_2.q(e0_2.p(form.app).connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
                    // Keys are written into the map on each submit, so a second submit overwrites
                    // the earlier values rather than adding new ones.
                    form.switchStates.put("OS", "Android");
                    form.switchStates.put("SessionID", form.userId);
                    form.switchStates.put("reservationName", String.valueOf(form.reservationNameInput.getText()));
                    form.switchStates.put("description", String.valueOf(form.descriptionInput.getText()));
                    // The chosen spinner times are converted to 24-hour form, while startTime and
                    // endTime pass the values given to the form unchanged.
                    form.switchStates.put("actualStartTime", NewBookingForm.toTwentyFourHour(form.actualStartTime));
                    form.switchStates.put("actualEndTime", NewBookingForm.toTwentyFourHour(form.actualEndTime));
                    form.switchStates.put("startTime", form.startTimeExtra);
                    form.switchStates.put("endTime", form.endTimeExtra);
                    form.switchStates.put("associationMemberName", String.valueOf(form.ownerNameInput.getText()));
                    form.switchStates.put("associationMemberAddress", String.valueOf(form.ownerAddressInput.getText()));
                    form.switchStates.put("dayPhone", String.valueOf(form.ownerPhoneInput.getText()));
                    form.switchStates.put("eveningPhone", String.valueOf(form.eveningPhoneInput.getText()));
                    form.switchStates.put("emailAddress", String.valueOf(form.ownerEmailInput.getText()));
                    // Guests and hours are sent as the parsed numbers, turned back into strings,
                    // not as the label text.
                    form.switchStates.put("numberOfGuests", String.valueOf(NewBookingForm.parseLeadingDigits(form.guestCountView.getText().toString())));
                    form.switchStates.put("securityHoursRequired", String.valueOf(NewBookingForm.parseLeadingDigits(form.hoursView.getText().toString())));
                    form.switchStates.put("signature", String.valueOf(form.signatureInput.getText()));
                    form.switchStates.put("roomID", form.roomId);
                    form.switchStates.put("reservationDate", form.selectedDate);
                    form.switchStates.put("roomName", form.roomName);
                    form.switchStates.put("unitID", form.ownerCode);

                    for (Map.Entry<String, String> entry : form.switchStates.entrySet()) {
                        // Keep the session id out of the log
                        String value = "SessionID".equals(entry.getKey()) ? "***" : entry.getValue();
                        Log.d("API Params", "Key: " + (entry.getKey()) + ", Value: " + value);
                    }
                    // The request is queued, not run on the UI thread, and CallbackHandler type 4
                    // receives the result with the form.
                    client.newCall(RestClient.buildFormRequest("https://www.office-portal.example/api/portaldata.aspx?Request_Type=NewBookingRequest", form.switchStates)).enqueue(new CallbackHandler(4, form));
                } else {
                    // Any failed check shows a dialog, and no request is sent.
                    DialogUtils.showCloseDialog(form, "Error", "Please fill in all required fields");
                }
                break;
            case 6:
                // Actions 6 and 7 step the guest count by one up and down, using extraHoursButton
                // and the true flag instead of the hours views.
                NewBookingForm.adjustGuestsOrHours(form.guestCountView, form.extraHoursButton, 1, true);
                break;
            case 7:
                NewBookingForm.adjustGuestsOrHours(form.guestCountView, form.extraHoursButton, -1, true);
                break;
            default:
                NewBookingForm.adjustGuestsOrHours(form.hoursView, form.hoursDoneButton, 1, false);
        }
    }
}
