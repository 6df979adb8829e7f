/*
 * Fills the activity's view fields by looking up each id, and wires a click listener onto the add
 * button. The constructor runs once per bind. Each lookup fails with an exception naming the field
 * when the id is absent from the view or the view has the wrong type. unbind does nothing, so the
 * fields keep their views afterwards.
 */
package com.cyrarel.blackstonemanagement;

import butterknife.internal.Utils;
import app.checkin.ActivityClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

public class EventDetails_ViewBinding implements Unbinder {
	public EventDetails_ViewBinding(EventDetails eventDetails, View view) {
		// findRequiredViewAsType does the lookup and the type check in one call. The lines below
		// do the same work in two steps, through findRequiredView and then castView.
		eventDetails.mMeetingTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.title, "field \'mMeetingTitle\'", TextView.class);
		eventDetails.mMeetingLocation = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.location, "field \'mMeetingLocation\'"), R.id.location, "field \'mMeetingLocation\'", TextView.class);
		eventDetails.mMeetingStartDate = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.mStart, "field \'mMeetingStartDate\'"), R.id.mStart, "field \'mMeetingStartDate\'", TextView.class);
		eventDetails.mMeetingEndDate = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.end, "field \'mMeetingEndDate\'"), R.id.end, "field \'mMeetingEndDate\'", TextView.class);
		eventDetails.mMeetingDate = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.date, "field \'mMeetingDate\'"), R.id.date, "field \'mMeetingDate\'", TextView.class);
		eventDetails.mMeetingTime = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.time, "field \'mMeetingTime\'"), R.id.time, "field \'mMeetingTime\'", TextView.class);
		eventDetails.mMeetingDetails = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.message, "field \'mMeetingDetails\'"), R.id.message, "field \'mMeetingDetails\'", TextView.class);
		eventDetails.mStartGroup = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.sdGroup, "field \'mStartGroup\'"), R.id.sdGroup, "field \'mStartGroup\'", LinearLayout.class);
		eventDetails.mEndGroup = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.edGroup, "field \'mEndGroup\'"), R.id.edGroup, "field \'mEndGroup\'", LinearLayout.class);
		eventDetails.mTimeGroup = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.etGroup, "field \'mTimeGroup\'"), R.id.etGroup, "field \'mTimeGroup\'", LinearLayout.class);
		eventDetails.mDateGroup = (LinearLayout) Utils.castView(Utils.findRequiredView(view, R.id.daGroup, "field \'mDateGroup\'"), R.id.daGroup, "field \'mDateGroup\'", LinearLayout.class);
		// The add button is looked up once. That one view is stored in mAdd and also receives the
		// click listener, so both refer to the same button.
		View findRequiredView = Utils.findRequiredView(view, R.id.add, "field \'mAdd\' and method \'addToCalendar\'");
		eventDetails.mAdd = (Button) Utils.castView(findRequiredView, R.id.add, "field \'mAdd\'", Button.class);
		findRequiredView.setOnClickListener(new ActivityClickListener(eventDetails, 6));
	}

	@Override
	public void unbind() {
	}
}
