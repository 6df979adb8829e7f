/*
 * Looks up the clock-out button, the project label and the notes field in the given view by
 * resource id and assigns them to the activity's fields. Each lookup fails with its quoted
 * description if the view is missing or of another type. The button's click goes to
 * ActivityClickListener 5, which the description ties to the method "onClockOut".
 */
package com.cyrarel.blackstonemanagement;

import butterknife.internal.Utils;
import app.checkin.ActivityClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

public class ClockOutProjectActivity_ViewBinding implements Unbinder {
    public ClockOutProjectActivity_ViewBinding(ClockOutProjectActivity clockOutProjectActivity, View view) {

        // The button view is found once and then used for both the field and the click listener.
        View startButton = Utils.findRequiredView(view, 2131361942, "field 'mClockOutStart' and method 'onClockOut'");
        clockOutProjectActivity.mClockOutStart = Utils.castView(startButton, 2131361942, "field 'mClockOutStart'", Button.class);
        startButton.setOnClickListener(new ActivityClickListener(clockOutProjectActivity, 5));

        clockOutProjectActivity.mSecurityProjectList = Utils.castView(Utils.findRequiredView(view, 2131363206, "field 'mSecurityProjectList'"), 2131363206, "field 'mSecurityProjectList'", TextView.class);

        clockOutProjectActivity.mClockOutNotes = Utils.castView(Utils.findRequiredView(view, 2131362245, "field 'mClockOutNotes'"), 2131362245, "field 'mClockOutNotes'", EditText.class);
    }

    /**
     * The bound fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
