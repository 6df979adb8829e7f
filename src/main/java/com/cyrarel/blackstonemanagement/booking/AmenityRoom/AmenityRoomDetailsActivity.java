/*
 * Shows one amenity room that arrives through the launching Intent. The RoomItem stored under the
 * "amenityRoom" extra fills the text fields. Its image list feeds a ViewPager, and a TabLayout
 * shows one small square indicator per page. If the extra is missing, the screen shows a toast and
 * closes before any view is looked up, so everything in the else branch can rely on amenityRoom
 * being non-null. The toolbar title comes from a separate "title" extra.
 */
package com.cyrarel.blackstonemanagement.booking.AmenityRoom;

import androidx.core.view.ViewCompat;

import app.util.ToolbarHelper;

import window.WindowHelper;

import insets.InsetsListener;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.google.android.material.tabs.TabLayout;

import app.base.ActivityRef;

import java.util.List;

import app.ui.ActionClickListener2;

import rooms.RoomPagerAdapter;
import rooms.RoomItem;


public class AmenityRoomDetailsActivity extends ActivityRef {
   public ViewPager viewPager;
   public TabLayout tabLayout;
   public TextView roomNameView;
   public TextView roomSizeView;
   public TextView depositView;
   public TextView rateTypeView;
   public TextView rateView;
   public TextView descriptionView;
   public TextView disclaimerView;
   public Button actionButton;
   /**
    * Holds the deserialized room on display; it stays null only when onCreate has already called
    * finish().
    */
   public RoomItem amenityRoom;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      WindowHelper.setDecorFitsSystemWindows(this.getWindow(), false);
      this.setContentView(2131558434);
      BlackstoneApp app = (BlackstoneApp)this.getApplicationContext();
      ToolbarHelper.setupToolbarTitle(this, this.getIntent().getStringExtra("title"));
      // getSerializableExtra returns null when the extra is absent, which is the case handled just
      // below; if another type is stored under this key, the cast throws ClassCastException
      // instead.
      this.amenityRoom = (RoomItem)this.getIntent().getSerializableExtra("amenityRoom");
      if (this.amenityRoom == null) {
         Toast.makeText(this, "Error loading room details", Toast.LENGTH_SHORT).show();
         // finish() does not end onCreate, so the else branch is what keeps the view lookups and
         // field reads from running on a null room.
         this.finish();
      } else {
         this.viewPager = (ViewPager)this.findViewById(2131363368);
         this.tabLayout = (TabLayout)this.findViewById(2131363030);
         this.roomNameView = (TextView)this.findViewById(2131362888);
         this.roomSizeView = (TextView)this.findViewById(2131362889);
         this.depositView = (TextView)this.findViewById(2131362175);
         this.rateTypeView = (TextView)this.findViewById(2131362850);
         this.rateView = (TextView)this.findViewById(2131362849);
         this.descriptionView = (TextView)this.findViewById(2131362883);
         this.disclaimerView = (TextView)this.findViewById(2131362884);
         this.actionButton = (Button)this.findViewById(2131363369);
         ScrollView scrollView = (ScrollView)this.findViewById(2131362918);
         // The insets listener is attached to the scroll container, which is looked up again here
         // by the same id as a plain View.
         View insetsTarget = this.findViewById(2131362918);
         InsetsListener insetsListener = new InsetsListener(22);
         ViewCompat.setOnApplyWindowInsetsListener(insetsTarget, insetsListener);
         this.roomNameView.setText(this.amenityRoom.roomName);
         this.roomSizeView.setText("Room Size: " + this.amenityRoom.roomSize + " Sqft");
         // %.2f rounds to two decimals and uses the default locale. For example, a deposit of
         // 150.0 shows as "150.00", but some locales print a comma as the decimal separator.
         String amountText = String.format("%.2f", this.amenityRoom.deposit);
         this.depositView.setText("Deposit Amount: $" + amountText);
         this.rateTypeView.setText("Rate Type : " + this.amenityRoom.rateType);
         TextView targetView;
         // Only the exact, case-sensitive value "Fixed" gets the fixed label; any other rate type
         // is shown as hourly. A null rateType would throw NullPointerException here.
         if (this.amenityRoom.rateType.equals("Fixed")) {
            targetView = this.rateView;
            amountText = String.format("%.2f", this.amenityRoom.rate);
            targetView.setText("Fixed Rate: $" + amountText);
         } else {
            targetView = this.rateView;
            amountText = String.format("%.2f", this.amenityRoom.rate);
            targetView.setText("Hourly Rate: $" + amountText);
         }

         this.descriptionView.setText(this.amenityRoom.description);
         this.disclaimerView.setText(this.amenityRoom.disclaimer);
         List images = this.amenityRoom.images;
         // The adapter receives its context and images by direct field assignment, so both are set
         // before setAdapter makes the pager ask it for pages.
         RoomPagerAdapter adapter = new RoomPagerAdapter();
         adapter.context = this;
         adapter.images = images;
         this.viewPager.setAdapter(adapter);
         // Passing false means the tabs are built once from the adapter's current page count and
         // are not rebuilt if the adapter changes later.
         this.tabLayout.setupWithViewPager(this.viewPager, false);

         // Size each tab indicator to 14dp with small horizontal margins
         for(int i = 0; i < this.tabLayout.getTabCount(); ++i) {
            // The tab views are the children of the TabLayout's first child, so child i here is
            // tab i.
            View tab = ((ViewGroup)this.tabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)tab.getLayoutParams();
            params.setMargins(8, 0, 8, 0);
            float density = this.getResources().getDisplayMetrics().density;
            byte tabSizeDp = 14;
            // For example, at a density of 2.75, 14dp becomes Math.round(38.5) = 39 px, used for
            // both width and height. The 8-unit margins are raw pixels, not dp.
            params.width = Math.round((float)tabSizeDp * density);
            params.height = Math.round(this.getResources().getDisplayMetrics().density * (float)tabSizeDp);
            tab.setLayoutParams(params);
            tab.setBackgroundResource(2131230916);
         }

         this.actionButton.setOnClickListener(new ActionClickListener2(1, this));
      }
   }
}
