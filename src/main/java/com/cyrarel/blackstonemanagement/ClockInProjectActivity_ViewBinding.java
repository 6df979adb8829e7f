/*
 * Finds the project list and the start button in the given view by resource id and assigns them to
 * the activity's fields. The start button's click goes to ActivityClickListener 4, which the
 * description text ties to the method "submit".
 */
package com.cyrarel.blackstonemanagement;

import butterknife.internal.Utils;
import app.checkin.ActivityClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;

public class ClockInProjectActivity_ViewBinding implements Unbinder {
    public ClockInProjectActivity_ViewBinding(ClockInProjectActivity clockInProjectActivity, View view) {

        clockInProjectActivity.mProjectList = Utils.findRequiredViewAsType(view, 2131362642, "field 'mProjectList'", ListView.class);

        // The lookup fails with this description if the view is missing; castView does the same if
        // the view is not a Button.
        View startButton = Utils.findRequiredView(view, 2131361940, "field 'mClockInStart' and method 'submit'");
        clockInProjectActivity.mClockInStart = Utils.castView(startButton, 2131361940, "field 'mClockInStart'", Button.class);
        startButton.setOnClickListener(new ActivityClickListener(clockInProjectActivity, 4));
    }

    /**
     * The bound fields stay set after unbind.
     */
    @Override
    public void unbind() {
    }
}
