/*
 * Shows one amenity room's availability as a month calendar. The room's id, name, size, deposit,
 * rate type and agreement URL all arrive as String Intent extras. onCreate fills the header, hands
 * style objects and listeners to the calendar view, moves it to the first of the current month,
 * turns loading on, and requests availability. loadAvailability sends the room id, month and year
 * as request headers and gives a ScheduleCallback this activity plus the month and year. showError
 * is a static path that toasts a message and turns loading off.
 */
package com.cyrarel.blackstonemanagement.booking.NewBooking;

import holders.CalendarDate;
import holders.CalendarState;

import callbacks.ScheduleCallback;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.e0_2;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import app.base.ActivityRef;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;
import app.ui.ActionClickListener2;

import booking.ui.ActivityHolder;
import booking.ui.ScheduleStatusStyle;
import booking.ui.ActivityStyle;

import okhttp3.OkHttpClient;

public class AmenityRoomScheduleActivity extends ActivityRef {
   public static final int DEFAULT_FLAG = 0;
   public String roomId;
   public String roomName;
   public String roomSize;
   public String roomDeposit;
   public String rateType;
   public String rentAgreementUrl;
   public MaterialCalendarView calendarView;
   /**
    * Both sets are final, so the set objects stay fixed for the activity's lifetime and only their
    * contents can change.
    */
   public final HashSet selectedDays = new HashSet();
   public final HashSet blockedDays = new HashSet();
   /**
    * Mirrors the last value passed to setLoading.
    */
   public boolean isLoading = false;
   public ProgressBar progressBar;
   public String sessionId;
   public BlackstoneApp app;

   /**
    * Takes the activity as a parameter, so it can be called without an instance context. The toast
    * uses the application context, and 0 is Toast.LENGTH_SHORT.
    */
   public static void showError(AmenityRoomScheduleActivity activity, String message) {
      Toast.makeText(activity.app, message, 0).show();
      activity.setLoading(false);
   }

   /**
    * The month and year go out as HTTP headers, so the URL is the same for every month. The
    * callback also receives them along with this activity. sessionId and roomId are read from
    * fields, so onCreate must set them before the first call.
    */
   public final void loadAvailability(int month, int year) {
      OkHttpClient.Builder builder = e0_2.p(this.app);
      TimeUnit unit = TimeUnit.MINUTES;
      builder = builder.connectTimeout(3L, unit).readTimeout(3L, unit);
      OkHttpClient client = e0_2.q(builder);
      HashMap headers = new HashMap();
      headers.put("SessionID", this.sessionId);
      headers.put("OS", "Android");
      headers.put("RoomID", this.roomId);
      headers.put("Month", String.valueOf(month));
      headers.put("Year", String.valueOf(year));
      String url = "https://www.propertyapi.example/api/";
      String endpoint = "portaldata.aspx?Request_Type=GetRoomAvailabilityForMonth";
      url = url + endpoint;
      ScheduleCallback callback = new ScheduleCallback(0);
      callback.owner = this;
      callback.year = year;
      callback.month = month;
      client.newCall(RestClient.buildGetRequest(url, headers)).enqueue(callback);
   }

   /**
    * progressBar and calendarView are used without null checks, so both must be assigned before
    * this is called. onCreate assigns them before its first setLoading(true).
    */
   public final void setLoading(boolean loading) {
      this.isLoading = loading;
      ProgressBar bar = this.progressBar;
      byte visibility;
      if (loading) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      bar.setVisibility(visibility);
      this.calendarView.i0.p();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131558435);
      // getStringExtra returns null for a missing extra, and string concatenation then shows it as
      // text, for example "Room : null".
      this.roomId = this.getIntent().getStringExtra("roomId");
      this.roomName = this.getIntent().getStringExtra("roomName");
      this.roomSize = this.getIntent().getStringExtra("roomSize");
      this.roomDeposit = this.getIntent().getStringExtra("roomDeposit");
      this.rateType = this.getIntent().getStringExtra("rateType");
      this.rentAgreementUrl = this.getIntent().getStringExtra("rentAgreementUrl");
      this.app = (BlackstoneApp)this.getApplicationContext();
      this.sessionId = this.app.getOwnerPortalToken();
      // Keep only the part of the token before the first underscore
      if (this.sessionId.contains("_")) {
         String[] parts = this.sessionId.split("_");
         if (parts.length > 1) {
            this.sessionId = parts[0];
         }
      }

      ((ImageButton)this.findViewById(2131362114)).setOnClickListener(new ActionClickListener2(2, this));
      this.calendarView = (MaterialCalendarView)this.findViewById(2131362055);
      this.progressBar = (ProgressBar)this.findViewById(2131362054);
      TextView roomNameView = (TextView)this.findViewById(2131362888);
      String roomNameText = "Room : " + this.roomName;
      roomNameView.setText(roomNameText);
      TextView detailsView = (TextView)this.findViewById(2131362887);
      StringBuilder details = new StringBuilder();
      // For example, size "500", deposit "100.00" and rate type "Hourly" produce "500 Sqft |
      // Deposit : $100.00 | Rate Type : Hourly".
      details = details.append(this.roomSize).append(" Sqft | Deposit : $");
      details = details.append(this.roomDeposit).append(" | Rate Type : ");
      detailsView.setText(details.append(this.rateType).toString());
      if (calendarView != null) {
         // Five style objects go to calendarView.a in a fixed order: ScheduleStatusStyle variants
         // 0, 2 and 1, then ActivityStyle 1 and 0.
         calendarView.a(new ScheduleStatusStyle(this, 0));
         calendarView.a(new ScheduleStatusStyle(this, 2));
         calendarView.a(new ScheduleStatusStyle(this, 1));
         calendarView.a(new ActivityStyle(this, 1));
         calendarView.a(new ActivityStyle(this, 0));
         // Jump the calendar to the first day of the current month
         CalendarDate today = CalendarDate.today();
         int currentYear = today.year;
         int currentMonth = today.month;
         CalendarDate firstOfMonth = new CalendarDate(currentYear, currentMonth, 1);
         CalendarState currentState = calendarView.B0;
         // The replacement state is built from the current state's owner and the current state
         // itself; only currentDay is changed before apply().
         CalendarState newState = new CalendarState(currentState.owner, currentState);
         newState.currentDay = firstOfMonth;
         newState.apply();
         // Loading is switched on before the listeners are attached and before the first request
         // is sent.
         this.setLoading(true);
         calendarView.i0.p();
         // The month listener and the date listener are two separate ActivityHolder instances,
         // each wrapping this activity.
         calendarView.setOnMonthChangedListener(new ActivityHolder(this));
         calendarView.setOnDateChangedListener(new ActivityHolder(this));
      }

      // The request month is CalendarDate's month plus one, while the calendar jump above uses the
      // unshifted value. For example, a month field of 4 sends "5". This runs outside the null
      // check, so the request goes out even if the calendar view is absent.
      int month = CalendarDate.today().month + 1;
      int year = CalendarDate.today().year;
      this.loadAvailability(month, year);
   }
}
