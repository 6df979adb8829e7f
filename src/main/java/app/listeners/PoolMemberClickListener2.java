/*
 * Drives three controls of the add-member form. The submit kind checks every field and marks each
 * bad one. Only when all checks pass does it post the form as a multipart request on an OkHttp
 * client, with the member photo attached and the reply handed to a TaskDispatcher. The date kind
 * builds a three-wheel date-of-birth dialog, wired to DatePickerChangeListener for range checks
 * and to SubmitClickListener for writing the result. The remaining kind opens the photo source
 * sheet; hasPhoto, set by ToggleCheckedListener, changes which fields are required.
 */
package app.listeners;

import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.e0_2;

import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.poolpass.AddPoolMemberActivity;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.ui.RequestUtils;
import app.ui.TaskDispatcher;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class PoolMemberClickListener2 implements View.OnClickListener {
    public final AddPoolMemberActivity activity;
    public final int kind;

    public PoolMemberClickListener2(AddPoolMemberActivity addPoolMemberActivity, int i) {
        this.kind = i;
        this.activity = addPoolMemberActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Form validity flag: 1 while every check so far has passed, 0 after any failure. The
        // checks never stop early, so a single tap shows all errors at once.
        int i;
        int i2 = this.kind;
        AddPoolMemberActivity addPoolMemberActivity = this.activity;
        // 0: validate and submit the member form, 1: date of birth picker, other: photo source sheet
        switch (i2) {
            case 0:
                if (AddPoolMemberActivity.isBlank(addPoolMemberActivity.firstNameInput)) {
                    AddPoolMemberActivity.showFieldError(addPoolMemberActivity.firstNameInput, addPoolMemberActivity.firstNameError, "Please enter name");
                    i = 0;
                } else {
                    AddPoolMemberActivity.resetFieldState(addPoolMemberActivity.firstNameInput, addPoolMemberActivity.firstNameError);
                    i = 1;
                }
                // Date of birth is required only while hasPhoto is false; otherwise any earlier
                // date error is cleared.
                if (addPoolMemberActivity.hasPhoto || !AddPoolMemberActivity.isBlank(addPoolMemberActivity.dateInput)) {
                    AddPoolMemberActivity.resetFieldState(addPoolMemberActivity.dateInput, addPoolMemberActivity.dateError);
                } else {
                    AddPoolMemberActivity.showFieldError(addPoolMemberActivity.dateInput, addPoolMemberActivity.dateError, "Please select date of birth");
                    i = 0;
                }
                // emailInput holds the relationship text. It is checked here with the relationship
                // message and sent as Relation below.
                if (AddPoolMemberActivity.isBlank(addPoolMemberActivity.emailInput)) {
                    AddPoolMemberActivity.showFieldError(addPoolMemberActivity.emailInput, addPoolMemberActivity.emailError, "Please enter relationship");
                    i = 0;
                } else {
                    AddPoolMemberActivity.resetFieldState(addPoolMemberActivity.emailInput, addPoolMemberActivity.emailError);
                }
                // A photo is required unless hasPhoto is set, and the message for a missing photo
                // is shown in phoneError.
                if (addPoolMemberActivity.hasPhoto || addPoolMemberActivity.photoFile != null) {
                    addPoolMemberActivity.phoneError.setVisibility(8);
                } else {
                    addPoolMemberActivity.phoneError.setText("Please select a photo");
                    addPoolMemberActivity.phoneError.setVisibility(0);
                    i = 0;
                }
                // With hasPhoto on, lastNameInput must hold a trimmed value matching the platform
                // email pattern, and outsideUserSwitch must be checked. With hasPhoto off, both
                // errors are cleared so messages from the other mode do not linger.
                if (addPoolMemberActivity.hasPhoto) {
                    if (AddPoolMemberActivity.isBlank(addPoolMemberActivity.lastNameInput)) {
                        AddPoolMemberActivity.showFieldError(addPoolMemberActivity.lastNameInput, addPoolMemberActivity.lastNameError, "Please enter email");
                        i = 0;
                    } else if (Patterns.EMAIL_ADDRESS.matcher(addPoolMemberActivity.lastNameInput.getText().toString().trim()).matches()) {
                        AddPoolMemberActivity.resetFieldState(addPoolMemberActivity.lastNameInput, addPoolMemberActivity.lastNameError);
                    } else {
                        AddPoolMemberActivity.showFieldError(addPoolMemberActivity.lastNameInput, addPoolMemberActivity.lastNameError, "Please enter valid email");
                        i = 0;
                    }
                    if (!addPoolMemberActivity.outsideUserSwitch.isChecked()) {
                        addPoolMemberActivity.photoError.setText("Please agree to transfer privilege");
                        addPoolMemberActivity.photoError.setVisibility(0);
                        i = 0;
                    } else {
                        addPoolMemberActivity.photoError.setVisibility(8);
                    }
                } else {
                    AddPoolMemberActivity.resetFieldState(addPoolMemberActivity.lastNameInput, addPoolMemberActivity.lastNameError);
                    addPoolMemberActivity.photoError.setVisibility(8);
                }
                if (i != 0) {
                    // The submit button is swapped for the progress bar before the call starts, so
                    // it cannot be tapped again while the request runs. Nothing in this method
                    // swaps them back.
                    addPoolMemberActivity.submitButton.setVisibility(8);
                    addPoolMemberActivity.progressBar.setVisibility(0);
                    String trimmedText = RequestUtils.getTrimmedText(addPoolMemberActivity.firstNameInput);
                    String trimmedText2 = RequestUtils.getTrimmedText(addPoolMemberActivity.lastNameInput);
                    String trimmedText3 = RequestUtils.getTrimmedText(addPoolMemberActivity.dateInput);
                    String trimmedText4 = RequestUtils.getTrimmedText(addPoolMemberActivity.emailInput);
                    // Connect and read timeouts each allow up to 3 minutes, which leaves room for
                    // a photo upload.
                    OkHttpClient client = e0_2.q(e0_2.p(addPoolMemberActivity.app).connectTimeout(3L, TimeUnit.MINUTES).readTimeout(3L, TimeUnit.MINUTES));
                    HashMap hashMap = new HashMap();
                    hashMap.put("SessionID", addPoolMemberActivity.sessionId);
                    hashMap.put("OS", "Android");
                    hashMap.put("ProjectID", addPoolMemberActivity.projectId);
                    hashMap.put("TenantName", trimmedText);
                    // IsRental is 1 whenever the app reports rentals both on and enabled;
                    // otherwise it follows hasPhoto. Example: rentals off with hasPhoto true sends
                    // 1, and with hasPhoto false sends 0.
                    if (addPoolMemberActivity.app.isRental() && addPoolMemberActivity.app.isRentalEnabled()) {
                        hashMap.put("IsRental", "1");
                    } else {
                        hashMap.put("IsRental", addPoolMemberActivity.hasPhoto ? "1" : "0");
                    }
                    // Email takes the lastNameInput text only when hasPhoto is on; otherwise the
                    // account type string is sent in that field.
                    hashMap.put("Email", addPoolMemberActivity.hasPhoto ? trimmedText2 : addPoolMemberActivity.accountType);
                    hashMap.put("Dob", trimmedText3);
                    hashMap.put("Relation", trimmedText4);
                    // The agreement flag is read from hasFace and sent as 1 or 0.
                    hashMap.put("agreedToTransferPrivileges", addPoolMemberActivity.hasFace ? "1" : "0");
                    // the session id is left out of the log
                    HashMap loggedParams = new HashMap(hashMap);
                    loggedParams.remove("SessionID");
                    Log.d("TAG_AddPoolMember", "ApiParams: " + loggedParams);
                    File file = addPoolMemberActivity.photoFile;
                    TaskDispatcher taskDispatcher = new TaskDispatcher(5, addPoolMemberActivity);
                    MultipartBody.Builder type = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    // Every parameter becomes a plain text form field. HashMap iteration order is
                    // unspecified, so the field order in the body can vary.
                    for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                        type.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
                    }
                    // The imgSuser1 image part is added only when a photo file is set and still
                    // exists on disk. A missing file sends the form without an image and raises no
                    // error here.
                    if (file != null && file.exists()) {
                        type.addFormDataPart("imgSuser1", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
                    }
                    MultipartBody build = type.build();
                    Log.d("TAG_AddPoolMember", "ApiEndpoint: https://www.pool-portal.example/api/portaldata.aspx?Request_Type=AddPoolMember");
                    // enqueue runs the call on OkHttp's own threads, so onClick returns at once
                    // and TaskDispatcher receives the response or the failure.
                    client.newCall(new Request.Builder().url("https://www.pool-portal.example/api/portaldata.aspx?Request_Type=AddPoolMember").post(build).build()).enqueue(taskDispatcher);
                }
                break;
            case 1:
                int i4 = AddPoolMemberActivity.DEFAULT_CODE;
                View inflate = addPoolMemberActivity.getLayoutInflater().inflate(R.layout.layout_date_picker, (ViewGroup) null);
                Y3.j_2 dateDialog = new Y3.j_2(addPoolMemberActivity);
                dateDialog.setContentView(inflate);
                dateDialog.show();
                NumberPicker numberPicker = (NumberPicker) inflate.findViewById(R.id.number_picker_day);
                NumberPicker numberPicker2 = (NumberPicker) inflate.findViewById(R.id.number_picker_month);
                NumberPicker numberPicker3 = (NumberPicker) inflate.findViewById(R.id.number_picker_year);
                TextView textView = (TextView) inflate.findViewById(R.id.tv_done);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_calendar);
                Calendar instance = Calendar.getInstance();
                int i5 = instance.get(1);
                String[] strArr = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
                numberPicker2.setMinValue(0);
                numberPicker2.setMaxValue(11);
                numberPicker2.setDisplayedValues(strArr);
                // Years run from 100 years back through next year; a future date is rolled back by
                // DatePickerChangeListener.
                numberPicker3.setMinValue(i5 - 100);
                numberPicker3.setMaxValue(i5 + 1);
                numberPicker.setMinValue(1);
                // Days always span 1 to 31 here; the change listener trims the value to the length
                // of the selected month.
                numberPicker.setMaxValue(31);
                numberPicker3.setValue(i5);
                // The pickers open on today's date. Month values are 0-based like Calendar.MONTH,
                // matching the order of the names array.
                numberPicker2.setValue(instance.get(2));
                numberPicker.setValue(instance.get(5));
                for (NumberPicker numberPicker4 : new NumberPicker[]{numberPicker, numberPicker2, numberPicker3}) {
                    numberPicker4.setWrapSelectorWheel(true);
                    // 393216 is FOCUS_BLOCK_DESCENDANTS, which keeps each picker's inner text
                    // field from taking focus, so values change only by scrolling.
                    numberPicker4.setDescendantFocusability(393216);
                }
                // The same calendar, taken when the dialog opened, is the change listener's upper
                // bound. The arguments go in year, month, day order.
                DatePickerChangeListener datePickerChangeListener = new DatePickerChangeListener(addPoolMemberActivity, numberPicker3, numberPicker2, numberPicker, instance);
                numberPicker.setOnValueChangedListener(datePickerChangeListener);
                numberPicker2.setOnValueChangedListener(datePickerChangeListener);
                numberPicker3.setOnValueChangedListener(datePickerChangeListener);
                imageView.setOnClickListener(new DismissDialogListener(dateDialog, 1));
                // The done button gets the month, day and year pickers in that order, which is the
                // order SubmitClickListener formats as MM/DD/YYYY.
                textView.setOnClickListener(new SubmitClickListener(addPoolMemberActivity, numberPicker2, numberPicker, numberPicker3, dateDialog, 0));
                break;
            default:
                int i6 = AddPoolMemberActivity.DEFAULT_CODE;
                // 16908290 is android.R.id.content. It serves as the parent only for layout
                // parameters, since attach is false.
                View inflate2 = addPoolMemberActivity.getLayoutInflater().inflate(R.layout.layout_camera_choice, (ViewGroup) addPoolMemberActivity.findViewById(16908290), false);
                Y3.j_2 sourceDialog = new Y3.j_2(addPoolMemberActivity);
                sourceDialog.setContentView(inflate2);
                sourceDialog.show();
                // design_bottom_sheet is looked up in the dialog after show(). If found, its
                // background is removed so the inflated layout's own background shows; a null
                // result is skipped.
                FrameLayout frameLayout = (FrameLayout) sourceDialog.findViewById(R.id.design_bottom_sheet);
                if (frameLayout != null) {
                    frameLayout.setBackground(null);
                }
                inflate2.findViewById(R.id.tv_take_photo).setOnClickListener(new CameraChoiceListener(addPoolMemberActivity, sourceDialog, 0));
                inflate2.findViewById(R.id.tv_choose_gallery).setOnClickListener(new CameraChoiceListener(addPoolMemberActivity, sourceDialog, 1));
                inflate2.findViewById(R.id.tv_cancel).setOnClickListener(new DismissDialogListener(sourceDialog, 0));
                break;
        }
    }
}
