/*
 * Handles the done button of two different dialogs. Kind 0 writes the picked date of birth into
 * the add-member form, and any other kind submits a license plate on DalvaTroActivity. The fields
 * are loosely typed and cast per kind, so the caller must pass an activity, views and dialog that
 * match the kind, or onClick throws ClassCastException.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.cyrarel.blackstonemanagement.dalvatro.DalvaTroActivity;
import com.cyrarel.blackstonemanagement.poolpass.AddPoolMemberActivity;

import java.util.Locale;

import androidx.appcompat.app.AppCompatDialog;

import app.base.AppDialog;
import app.ui.RequestUtils;

public final class SubmitClickListener implements View.OnClickListener {
    public final AppCompatDialog dialog;
    public final int kind;
    public final app.base.ActivityRef target;
    /**
     * For kind 0 the month picker; for other kinds the license plate EditText.
     */
    public final View view;
    /**
     * For kind 0 the day picker; for other kinds the layout shown on submit, which is also handed
     * to submitLicense.
     */
    public final LinearLayout resultLayout;
    /**
     * For kind 0 the year picker; for other kinds the input layout hidden on submit.
     */
    public final LinearLayout inputLayout;

    public SubmitClickListener(app.base.ActivityRef target, View view, LinearLayout linearLayout, LinearLayout linearLayout2, AppCompatDialog bottomSheetDialog, int i) {
        this.kind = i;
        this.target = target;
        this.view = view;
        this.resultLayout = linearLayout;
        this.inputLayout = linearLayout2;
        this.dialog = bottomSheetDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AppCompatDialog bottomSheetDialog = this.dialog;
        View view2 = this.inputLayout;
        LinearLayout linearLayout = this.resultLayout;
        View view3 = this.view;
        app.base.ActivityRef target = this.target;
        // 0: apply the picked date of birth (month, day, year pickers), other: submit a license plate
        switch (this.kind) {
            case 0:
                int i = AddPoolMemberActivity.DEFAULT_CODE;
                AddPoolMemberActivity addPoolMemberActivity = (AddPoolMemberActivity) target;
                addPoolMemberActivity.getClass();
                // The month is stored 0-based, so 1 is added. Example: month value 2, day 5 and
                // year 1990 give 03/05/1990.
                addPoolMemberActivity.dateInput.setText(String.format(Locale.US, "%02d/%02d/%04d", Integer.valueOf(((NumberPicker) view3).getValue() + 1), Integer.valueOf(((NumberPicker) linearLayout).getValue()), Integer.valueOf(((NumberPicker) view2).getValue())));
                AddPoolMemberActivity.resetFieldState(addPoolMemberActivity.dateInput, addPoolMemberActivity.dateError);
                ((Y3.j_2) bottomSheetDialog).dismiss();
                return;
            default:
                int i2 = DalvaTroActivity.DEFAULT_FLAG;
                DalvaTroActivity dalvaTroActivity = (DalvaTroActivity) target;
                dalvaTroActivity.getClass();
                String trimmedText = RequestUtils.getTrimmedText((EditText) view3);
                // An empty trimmed plate puts an error on the field and returns, leaving the
                // dialog and layouts as they are.
                if (trimmedText.isEmpty()) {
                    ((EditText) view3).setError("License plate is required");
                    return;
                } else {
                    // The result layout is shown and the input layout hidden before submitLicense
                    // runs, and that call receives the dialog and the result layout.
                    linearLayout.setVisibility(0);
                    view2.setVisibility(8);
                    dalvaTroActivity.submitLicense(trimmedText, (AppDialog) bottomSheetDialog, linearLayout);
                    return;
                }
        }
    }
}
