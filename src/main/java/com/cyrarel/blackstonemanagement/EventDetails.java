/*
 * Shows one meeting passed in through intent extras and lets the user copy it into a calendar app.
 * onCreate binds the views, reads the title, location, details and the start and end strings,
 * splits each string at spaces into a date part and a time part, and uses those parts to choose
 * which label groups to show. addToCalendar reads the same fields later, so it relies on onCreate
 * having stored them. It sends an insert intent with the text, and with begin and end times when
 * both strings parse.
 */
package com.cyrarel.blackstonemanagement;

import app.base.ActivityRef;
import app.listeners.ActionClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class EventDetails extends ActivityRef
{
	public static final int DEFAULT_STATE = 0;

	@BindView(R.id.title) TextView mMeetingTitle;
	@BindView(R.id.location) TextView mMeetingLocation;
	@BindView(R.id.mStart) TextView mMeetingStartDate;
	@BindView(R.id.end) TextView mMeetingEndDate;
	@BindView(R.id.date) TextView mMeetingDate;
	@BindView(R.id.time) TextView mMeetingTime;
	@BindView(R.id.message) TextView mMeetingDetails;
	@BindView(R.id.sdGroup) LinearLayout mStartGroup;
	@BindView(R.id.edGroup) LinearLayout mEndGroup;
	@BindView(R.id.etGroup) LinearLayout mTimeGroup;
	@BindView(R.id.daGroup) LinearLayout mDateGroup;
	@BindView(R.id.add) Button mAdd;

	public String meetingTitle, meetingLocation, meetingDetails;
	public String startDate = null;
	public String endDate = null;
	public String startTime = null;
	public String endTime = null;
	public String startDateTime = null, endDateTime = null;

	/**
	 * Builds a calendar insert intent. The start and end strings must match the pattern below, or
	 * no times are attached. If either parse fails, the exception is only printed and the intent
	 * still goes out with title, location and description alone, because both time putExtra calls
	 * come after both parses.
	 */
	@OnClick(R.id.add)
	public void addToCalendar(){
		Intent calIntent = new Intent(Intent.ACTION_INSERT);
		calIntent.setType("vnd.android.cursor.item/event");
		calIntent.putExtra(CalendarContract.Events.TITLE, meetingTitle);
		calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, meetingLocation);
		calIntent.putExtra(CalendarContract.Events.DESCRIPTION, meetingDetails);
		try {
			 // assume format  "yyyy-MM-dd HH:mm:ss";
			Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(startDateTime);
			Date e = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(endDateTime);
			// getTime gives milliseconds since the epoch, the unit the calendar begin and end
			// extras expect. The parse uses the device's default time zone. The local endTime
			// shadows the field of the same name.
			long beginTime = d.getTime();
			long endTime = e.getTime();
			calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime);
			calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		startActivity(calIntent);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_details);
		ButterKnife.bind(this);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		this.setToolbar(toolbar);
		getToolbarActionBar().setHomeAsUpEnabled(true);
		getToolbarActionBar().applyDisplayOptions();

		toolbar.setNavigationOnClickListener(new ActionClickListener(7, this));
		Bundle bundle = getIntent().getExtras();
		// extract the extra-data

		if (bundle != null) {
			this.meetingTitle = bundle.getString( "meeting_title", "");
			this.meetingLocation = bundle.getString( "meeting_location", "");
			this.meetingDetails = bundle.getString( "meeting_details", "");

			// Splitting at single spaces works like this: a value in the pattern's form, date then
			// time, gives two parts and sets both fields. A value with no space sets only the
			// date. A value with two or more spaces matches no case, so both date and time stay
			// null.
			this.startDateTime = bundle.getString("meeting_start", "");
			if(this.startDateTime.length() > 0) {
				String parts[] = this.startDateTime.split(" ");
				switch(parts.length) {
					case 1:
						this.startDate = parts[0];
						break;
					case 2:
						this.startDate = parts[0];
						this.startTime = parts[1];
						break;
				}
			}
			this.endDateTime = bundle.getString( "meeting_end", "");
			if(this.endDateTime.length() > 0) {
				String parts[] = this.endDateTime.split(" ");
				switch(parts.length) {
					case 1:
						this.endDate = parts[0];
						break;
					case 2:
						this.endDate = parts[0];
						this.endTime = parts[1];
						break;
				}
			}

			// If the start or end date is missing, the raw start and end strings are shown. If the
			// dates are equal, one date is shown plus a "start To end" time line, which is hidden
			// again when either time is null. If the dates differ, no date group is made visible
			// here.
			if(this.startDate == null || this.endDate == null ) {
				this.mStartGroup.setVisibility(View.VISIBLE);
				this.mMeetingStartDate.setText(this.startDateTime);
				this.mEndGroup.setVisibility(View.VISIBLE);
				this.mMeetingEndDate.setText(this.endDateTime);

			} else if(this.startDate.equals(this.endDate)) {
				this.mDateGroup.setVisibility(View.VISIBLE);
				this.mMeetingDate.setText(this.startDate);
				this.mTimeGroup.setVisibility(View.VISIBLE);
				this.mMeetingTime.setText(this.startTime+" To "+this.endTime);
				if(this.startTime == null || this.endTime == null) {
					this.mTimeGroup.setVisibility(View.GONE);
				}
			}
			this.mMeetingTitle.setText(this.meetingTitle);
			this.mMeetingLocation.setText(this.meetingLocation);
			this.mMeetingDetails.setText(this.meetingDetails);

		}

	}
}
