/*
 * Loads the amenity rooms from the property API and lists them in a ListView. onCreate trims the
 * portal token to a session id, shows the progress bar, and enqueues a GET with SessionID and OS
 * headers on an OkHttp client with three-minute timeouts. handleRoomsResponse takes a reply
 * object, turns its "Rooms" array into RoomItem objects through parseRoom, and refills the rooms
 * list. The adapter is built over that same ArrayList, so editing rooms in place is what changes
 * the data the list shows.
 */
package com.cyrarel.blackstonemanagement.booking.AmenityRoom;

import app.adapter.ItemClickListener;
import app.adapter.ItemAdapter;

import app.util.ToolbarHelper;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.e0_2;

import com.cyrarel.blackstonemanagement.BlackstoneApp;

import app.base.CallbackDispatcher;
import app.base.ActivityRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.ui.RestClient;

import rooms.RoomItem;
import rooms.RoomsUiTask;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AmenityRoomsActivity extends ActivityRef {
   public ListView roomList;
   /**
    * Backs roomAdapter directly, so the list is changed in place with clear and add; assigning a
    * new list here would leave the adapter on the old one.
    */
   public ArrayList rooms;
   public ItemAdapter roomAdapter;
   public ProgressBar progressBar;
   public BlackstoneApp app;
   public String sessionId;

   public static void handleRoomsResponse(AmenityRoomsActivity activity, JSONObject response) {
      // The list the screen shows is changed on the UI thread only.
      if (Looper.myLooper() != Looper.getMainLooper()) {
         // A call from a background thread is re-posted to the UI thread with the same arguments
         // and then returns, so the code below runs only on the main thread.
         activity.runOnUiThread(() -> handleRoomsResponse(activity, response));
         return;
      }
      try {
         // getJSONArray throws JSONException if "Rooms" is missing or is not an array. This
         // happens before clear, so in that case the previous rooms stay in the list.
         JSONArray roomsArray = response.getJSONArray("Rooms");
         // The list is cleared before parsing starts, so an exception on, say, the third room
         // leaves the first two in the list and sends code 1 instead of 0.
         activity.rooms.clear();

         for(int i = 0; i < roomsArray.length(); ++i) {
            JSONObject roomJson = roomsArray.getJSONObject(i);
            RoomItem room = activity.parseRoom(roomJson);
            activity.rooms.add(room);
         }

         // This code is already on the UI thread here, so runOnUiThread runs the task at once
         // rather than queueing it.
         activity.runOnUiThread(new RoomsUiTask(activity, 0));
      } catch (JSONException e) {
         activity.runOnUiThread(new RoomsUiTask(activity, 1));
      }

   }

   /**
    * Almost every field falls back to a default instead of throwing: "N/A" for id, name and size,
    * 0.0 for amounts, "Hourly" for rate type, and empty text for description and disclaimer.
    * Within this method, only an image entry that is not an object makes getJSONObject throw.
    */
   public final RoomItem parseRoom(JSONObject json) throws JSONException {
      String roomId = json.optString("RoomID", "N/A");
      String roomName = json.optString("RoomName", "N/A");
      String roomSize = json.optString("RoomSize", "N/A");
      double deposit = json.optDouble("DepositAmount", 0.0D);
      String rateType = json.optString("HourlyOrFixed", "Hourly");
      String rateKey = "HourlyRate";
      // The rate key depends on the rate type. "Fixed" reads FixedRate and anything else reads
      // HourlyRate; for example, {"HourlyOrFixed":"Fixed","FixedRate":250} gives a rate of 250.0,
      // and a missing key gives 0.0.
      if (rateType.equals("Fixed")) {
         rateKey = "FixedRate";
      }

      double rate = json.optDouble(rateKey, 0.0D);
      String description = json.optString("RoomDescription", "");
      String disclaimer = json.optString("RoomDisclaimer", "");
      String rentalAgreementUrl = json.optString("RentalAgreementExternalURL", "");
      // An absent or empty agreement URL is replaced with the fixed sample contract URL.
      if (rentalAgreementUrl == null || rentalAgreementUrl.isEmpty()) {
         rentalAgreementUrl = "https://www.residentportal.example/upload/Amenities/Sample/AmenitiesRooms/MainBallRoom/Image_Sample_Community_Center_Rental_Contract.pdf";
      }

      String tag = "Click";
      String prefix = "RentalAgreementExternalURL: ";
      Log.d(tag, prefix.concat(rentalAgreementUrl));
      JSONArray imagesArray = json.optJSONArray("Images");
      ArrayList images = new ArrayList();
      // A missing "Images" array yields an empty list. Entries with no imageUrl or an empty one
      // are skipped.
      if (imagesArray != null) {
         for(int j = 0; j < imagesArray.length(); ++j) {
            JSONObject imgObj = imagesArray.getJSONObject(j);
            String imgUrl = imgObj.optString("imageUrl", "");
            if (!imgUrl.isEmpty()) {
               String baseUrl = "https://www.residentportal.example/";
               // Image paths are joined to the base URL exactly as given, with no slash added or
               // removed. For example, "upload/a.jpg" is appended after the trailing slash, while
               // a path that starts with "/" produces a double slash.
               imgUrl = baseUrl.concat(imgUrl);
               images.add(imgUrl);
            }
         }
      }

      RoomItem room = new RoomItem();
      room.roomId = roomId;
      room.roomName = roomName;
      room.roomSize = roomSize;
      room.deposit = deposit;
      room.rateType = rateType;
      room.rate = rate;
      room.description = description;
      room.disclaimer = disclaimer;
      room.images = images;
      room.rentalAgreementUrl = rentalAgreementUrl;
      return room;
   }

   /**
    * 0 and 8 are View.VISIBLE and View.GONE, so hiding the bar removes it from layout. The method
    * does nothing while progressBar is still null.
    */
   public final void setLoading(boolean isLoading) {
      if (this.progressBar != null) {
         View view = this.progressBar;
         byte visibility;
         if (isLoading) {
            visibility = 0;
         } else {
            visibility = 8;
         }

         view.setVisibility(visibility);
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131558436);
      this.app = (BlackstoneApp)this.getApplicationContext();
      this.roomList = (ListView)this.findViewById(2131362603);
      this.progressBar = (ProgressBar)this.findViewById(2131362833);
      this.rooms = new ArrayList();
      this.roomAdapter = new ItemAdapter(this, 0, this.rooms, 6);
      this.roomList.setAdapter(this.roomAdapter);
      this.app = (BlackstoneApp)this.getApplicationContext();
      this.sessionId = this.app.getOwnerPortalToken();
      // Keep only the part of the token before the first underscore
      if (this.sessionId.contains("_")) {
         // split drops trailing empty parts. "abc_def" becomes "abc", but "abc_" splits into one
         // part and is kept whole.
         String[] parts = this.sessionId.split("_");
         if (parts.length > 1) {
            this.sessionId = parts[0];
         }
      }

      OkHttpClient.Builder builder = e0_2.p(this.app);
      TimeUnit unit = TimeUnit.MINUTES;
      // The connect and read timeouts are each set to three minutes on the builder before it is
      // passed to e0_2.q.
      builder = builder.connectTimeout(3L, unit).readTimeout(3L, unit);
      OkHttpClient client = e0_2.q(builder);
      HashMap headers = new HashMap();
      headers.put("SessionID", this.sessionId);
      headers.put("OS", "Android");
      // The bar is shown before the request is enqueued. enqueue returns immediately, so the click
      // listener and the title below are set while the call is still in flight.
      this.setLoading(true);
      CallbackDispatcher callback = new CallbackDispatcher(7, this);
      client.newCall(RestClient.buildGetRequest("https://www.propertyapi.example/api/portaldata.aspx?Request_Type=GetAmenityRooms&----sessioninfo", headers)).enqueue(callback);
      this.roomList.setOnItemClickListener(new ItemClickListener(16, this));
      ToolbarHelper.setupToolbarTitle(this, "Rooms");
   }
}
