package com.cyrarel.blackstonemanagement;

import app.binding.ViewBindingUtils;
import app.checkin.ActivityClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

public class ClockOutProjectActivity_ViewBinding implements Unbinder {
    public ClockOutProjectActivity_ViewBinding(ClockOutProjectActivity clockOutProjectActivity, View view) {

        View startButton = ViewBindingUtils.findRequiredView(view, 2131361942, "field 'mClockOutStart' and method 'onClockOut'");
        clockOutProjectActivity.mClockOutStart = ViewBindingUtils.castView(startButton, 2131361942, "field 'mClockOutStart'", Button.class);
        startButton.setOnClickListener(new ActivityClickListener(clockOutProjectActivity, 5));

        clockOutProjectActivity.mSecurityProjectList = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, 2131363206, "field 'mSecurityProjectList'"), 2131363206, "field 'mSecurityProjectList'", TextView.class);

        clockOutProjectActivity.mClockOutNotes = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, 2131362245, "field 'mClockOutNotes'"), 2131362245, "field 'mClockOutNotes'", EditText.class);
    }
}
