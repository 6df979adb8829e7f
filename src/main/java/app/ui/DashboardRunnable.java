/*
 * Builds the owner home dashboard from an owner JSON object. It decides which header, summary,
 * payment and attorney sections are visible, fills in the attorney address and phone, loads the
 * profile photo, wires the toggle and property-change listeners, and rebuilds the feature list
 * shown in the dashboard's list view. Mode 0 does this work directly on a HomeDashboardView and,
 * because it touches views, must run on the UI thread. Mode 1 calls updateSeldaTroVisibility on
 * the current thread and then posts a mode-0 copy with the same data to the UI thread. Two feature
 * flags read from the owner object are also written to default shared preferences.
 */
package app.ui;

import logging.LogHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.util.DialogUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.R;

import org.json.JSONObject;

/**
 * Runnable that updates the HomeDashboardView UI components with owner-specific data.
 * This includes setting owner details, button states, item lists, and visibility logic.
 */
public final class DashboardRunnable implements Runnable {
    /**
     * 0 runs the direct build; any other value runs the default branch, which posts a mode-0 copy.
     */
    public final int mode;
    /**
     * Holds the HomeDashboardView in mode 0 or the g_2 object in mode 1; run casts it according to
     * the mode.
     */
    public final Object target;

    public final SpannableString buttonLabel;
    public final JSONObject ownerObj;
    /**
     * Shown after a dollar sign in the item title; for example "125.00" becomes "$125.00".
     */
    public final String price;
    /**
     * Title and description of the header entry that always heads the feature list.
     */
    public final String title;
    public final SpannableString description;

    /**
     * Constructor for mode 0: builds the dashboard on the current thread.
     */
    public DashboardRunnable(HomeDashboardView target,
                      SpannableString buttonLabel,
                      JSONObject ownerObj,
                      String price,
                      String title,
                      SpannableString description) {
        this.mode = 0;
        this.target = target;
        this.buttonLabel = buttonLabel;
        this.ownerObj = ownerObj;
        this.price = price;
        this.title = title;
        this.description = description;
    }

    /**
     * Constructor for mode 1: refreshes the dashboard, then posts the build to the UI thread.
     */
    public DashboardRunnable(com.bumptech.glide.g_2 target,
                      SpannableString buttonLabel,
                      String price,
                      String title,
                      SpannableString description,
                      JSONObject ownerObj) {
        // The parameter order differs from the mode-0 constructor; run restores that order when it
        // posts the copy.
        this.mode = 1;
        this.target = target;
        this.buttonLabel = buttonLabel;
        this.price = price;
        this.title = title;
        this.description = description;
        this.ownerObj = ownerObj;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                String TAG = "OwnerPortal";
                {
                    HomeDashboardView view = (HomeDashboardView) target;
                    Button propertyChangeButton = (Button) view.findViewById(R.id.property_change);
                    view.headerLayout = (ConstraintLayout) view.findViewById(R.id.header_layout);
                    view.summaryLayout = (ConstraintLayout) view.findViewById(R.id.summary_layout);

                    // If ownerProject is "Yes", both header and summary are hidden; otherwise a
                    // non-empty ownerUnit shows only the header, and failing that only the summary
                    // shows. These choices are overridden further down whenever both the payment
                    // and attorney sections exist.
                    if (view.summaryLayout != null && view.headerLayout != null) {
                        if ("Yes".equals(view.ownerProject)) {
                            view.headerLayout.setVisibility(View.GONE);
                            view.summaryLayout.setVisibility(View.GONE);
                            Log.v("Request Status", "Request Status YES", null);
                        } else if (!TextUtils.isEmpty(view.ownerUnit)) {
                            view.headerLayout.setVisibility(View.VISIBLE);
                            view.summaryLayout.setVisibility(View.GONE);
                            Log.v("Request Status", "statementURL EMpty", null);
                        } else {
                            view.summaryLayout.setVisibility(View.VISIBLE);
                            view.headerLayout.setVisibility(View.GONE);
                            Log.v("Request Status", "statementURL Not EMpty", null);
                        }
                    }
                    // Copied to a local so it can be replaced by an empty JSONObject below when
                    // null; the final field itself does not change.
                    JSONObject ownerObj = this.ownerObj;
                    if (propertyChangeButton != null) {
                        propertyChangeButton.setText(buttonLabel);
                        // The owner object goes in as ActionClickListener's secondary and the
                        // button as its extra, matching its (host, secondary, extra, mode) order.
                        propertyChangeButton.setOnClickListener(new ActionClickListener(view, ownerObj, propertyChangeButton, 0));
                    } else {
                        Log.e(TAG, "Button 'property_change' not found in the layout.");
                    }
                    TextView itemTitle = (TextView) view.findViewById(R.id.dashboard_item_title);
                    if (itemTitle != null) {
                        // Outside users and rental accounts see an empty title instead of a price.
                        if (view.isOutsideUser || view.app.isRental()) {
                            itemTitle.setText("");
                        } else {
                            itemTitle.setText(new StringBuilder().append("$").append(price).toString());
                        }
                    } else {
                        Log.e(TAG, "TextView 'dashboard_item_title' not found in the layout.");
                    }

                    view.headerLayout = (ConstraintLayout) view.findViewById(R.id.header_layout);
                    view.summaryLayout = (ConstraintLayout) view.findViewById(R.id.summary_layout);
                    final ConstraintLayout paymentSection = (ConstraintLayout) view.findViewById(R.id.payment_section);
                    final View paymentSectionDivider = view.findViewById(R.id.payment_section_divider);
                    final ConstraintLayout attorneySection = (ConstraintLayout) view.findViewById(R.id.attorney_section);
                    view.contentLayout = (ConstraintLayout) view.findViewById(R.id.main_content_layout);
                    view.footerLayout = (ConstraintLayout) view.findViewById(R.id.footer_layout);
                    view.newsCard = (CardView) view.findViewById(R.id.newsCard);
                    final TextView ownerInfoText = (TextView) view.findViewById(R.id.owner_info_text);
                    final TextView attorneyPhone = (TextView) view.findViewById(R.id.attorney_phone);
                    final View dividerLayout2 = view.findViewById(R.id.divider_layout2);
                    final View dividerQ = view.findViewById(R.id.divider_q);


                    if (ownerObj != null) {
                        String attorneyName = ownerObj.optString("AttName", "");
                        String attorneyAddress1 = ownerObj.optString("AttAddress1", "");
                        String attorneyCity = ownerObj.optString("AttCity", "");
                        String attorneyState = ownerObj.optString("AttState", "");
                        String attorneyZip = ownerObj.optString("AttZip", "");
                        String phone = ownerObj.optString("AttPhone", "");

                        // Formats three lines: name, street, then "city, state zip". For example,
                        // AttName "Firm", AttAddress1 "1 Main St", AttCity "Springfield", AttState
                        // "IL" and AttZip "62701" give "Firm\n1 Main St\nSpringfield, IL 62701";
                        // missing keys become empty strings, so an empty object gives "\n\n,  ".
                        String ownerInfo = String.format(
                                "%s\n%s\n%s, %s %s",
                                attorneyName,
                                attorneyAddress1,
                                attorneyCity,
                                attorneyState,
                                attorneyZip
                        );

                        if (ownerInfoText != null) {
                            ownerInfoText.setText(ownerInfo);
                        }

                        if (attorneyPhone != null) {
                            attorneyPhone.setText(phone);
                        }
                    } else {
                        Log.e(TAG, "ownerObj is null");
                        // From here on the local is never null, so for a missing owner object
                        // every optBoolean and optInt below returns its default of false or 0, and
                        // only entries not tied to a flag are added.
                        ownerObj = new JSONObject();
                    }
                    if (paymentSection != null && attorneySection != null) {
                        // Payments show only for owners that are neither outside users, rentals, nor sent to an attorney
                        boolean shouldShow = !(view.isOutsideUser || view.app.isRental()) && !"Yes".equals(view.ownerProject);
                        boolean sentFlag = "Yes".equals(view.ownerProject);
                        int visibility = shouldShow ? View.VISIBLE : View.GONE;
                        int visibility2= sentFlag ? View.VISIBLE : View.GONE;
                        paymentSection.setVisibility(visibility2);
                        attorneySection.setVisibility(visibility);
                        view.contentLayout.setVisibility(visibility);
                        paymentSectionDivider.setVisibility(visibility);
                        view.summaryLayout.setVisibility(visibility);
                        view.headerLayout.setVisibility(visibility);
                        dividerLayout2.setVisibility(visibility);
                        dividerQ.setVisibility(visibility);
                        view.footerLayout.setVisibility(visibility);

                        if (!shouldShow) {
                            if (view.summaryLayout != null) {
                                view.summaryLayout.setVisibility(View.GONE);
                            }
                            if (view.headerLayout != null) {
                                view.headerLayout.setVisibility(View.GONE);
                            }

                        }

                        if ("Yes".equals(view.ownerProject)) {
                            view.summaryLayout.setVisibility(View.GONE);
                            view.headerLayout.setVisibility(View.GONE);
                        }

                        Log.d(TAG, "Payment section visible: " + shouldShow +
                                ", isOutsideUser: " + view.isOutsideUser +
                                ", isSentToAttorney: " + sentFlag);
                    } else {
                        // Reached only when either section is missing from the layout; header and
                        // summary then keep the visibility set by the earlier branch.
                        LogHelper.logWithPrefix(new StringBuilder("Sent_attorney_non_payment_data: "), view.ownerProject, "OwnerPortal");
                    }
                    final LinearLayout paymentDetails = (LinearLayout) view.findViewById(R.id.payment_details);
                    final TextView paymentToggle = (TextView) view.findViewById(R.id.payment_toggle);
                    final LinearLayout profileDetails = (LinearLayout) view.findViewById(R.id.profile_details);
                    final ConstraintLayout profileToggle = (ConstraintLayout) view.findViewById(R.id.profile_toggle);
                    final ImageView profileIcon = (ImageView) view.findViewById(R.id.profile_icon);
                    final ConstraintLayout emailLayout = (ConstraintLayout) view.findViewById(R.id.email_layout);
                    final ConstraintLayout phoneLayout2 = (ConstraintLayout) view.findViewById(R.id.phone_layout2);

                    // Email and phone rows are hidden when their text is empty; ownerEmailText and
                    // ownerPhoneText must be non-null, or isEmpty throws.
                    if (view.ownerEmailText.isEmpty() && emailLayout != null) emailLayout.setVisibility(View.GONE);
                    if (view.ownerPhoneText.isEmpty() && phoneLayout2 != null) phoneLayout2.setVisibility(View.GONE);

                    final ImageView profileImage = (ImageView) view.findViewById(R.id.profile_image);
                    BlackstoneApp app = view.app;
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
                    // The photo URL comes from the "profileUrl" preference and defaults to empty
                    // when absent.
                    String imageUrl = prefs.getString("profileUrl", "");
                    if (profileImage != null) {
                        if (imageUrl != null && !imageUrl.isEmpty()) {
                            // With a URL, Picasso loads the image asynchronously, shows the same
                            // drawable as placeholder and on error, and reports the result to a
                            // BadgeFetchCallback holding the view; without a URL, the default
                            // drawable is set and the loading state is cleared at once.
                            RequestCreator request = Picasso.get().load(imageUrl);
                            request.placeholder(0x7f06007a);
                            request.error(0x7f06007a);
                            request.into(profileImage, new BadgeFetchCallback(view));
                        } else {
                            profileImage.setImageResource(0x7f06007a);
                            view.setLoadingState(false);
                        }
                        // Both toggle listeners are wired only when the profile image exists in
                        // the layout; the payment toggle is hidden for outside users and rentals.
                        if (paymentToggle != null) {
                            if (view.isOutsideUser || view.app.isRental()) {
                                paymentToggle.setVisibility(View.GONE);
                            } else {
                                paymentToggle.setVisibility(View.VISIBLE);
                                // ToggleClickListener receives the details panel to show or hide
                                // and the control itself; this one uses mode 1 and the profile
                                // toggle uses 0.
                                paymentToggle.setOnClickListener(new ToggleClickListener(view, paymentDetails, paymentToggle, 1));
                            }
                        }
                        if (profileToggle != null) {
                            profileToggle.setOnClickListener(new ToggleClickListener(view, profileDetails, profileIcon, 0));
                        }
                    } else {
                        Log.e(TAG, "Profile Image 'profile Image Field' not found in the layout.");
                    }
                    // The list is cleared and rebuilt on every run, so a repeated run replaces
                    // entries rather than duplicating them, and the order of the adds is the
                    // display order. For example, an owner object with only HasAmenities true, for
                    // a non-outside, non-rental user with an email, yields header, Archives,
                    // Associate Financials, Bookings, Voting.
                    view.propertyItems.clear();
                    view.propertyItems.add(new DashboardItem("header", title, description, 0x7f0800e2));
                    // optBoolean also accepts the strings "true" and "false", so a flag sent as a
                    // string still counts.
                    if (ownerObj.optBoolean("AccessCodesEdits", false)) {
                        view.propertyItems.add(new DashboardItem("Access_Codes", "Access Codes", "View your access codes", 0x7f08012c));
                    }
                    if (!view.isOutsideUser && !view.app.isRental()) {
                        view.propertyItems.add(new DashboardItem("documentArchive", "Archives", "View general documents", 0x7f08013c));
                    }
                    if ((!view.ownerEmailText.isEmpty() || !view.ownerPhoneText.isEmpty()) && !view.isOutsideUser) {
                        view.propertyItems.add(new DashboardItem("secondary_header", "Associate Financials", "", 0x7f08012f));
                    }
                    if (ownerObj.optBoolean("HasAmenities", false)) {
                        view.propertyItems.add(new DashboardItem("center_booking", "Bookings", new StringBuilder().append("View or add a new booking").append(HomeDashboardView.ownerBalance).toString(), 0x7f080131));
                    }
                    Context context = view.app;
                    // Contact_the_Board is stored as contactTheBoard and then read straight back;
                    // apply updates the in-memory preferences at once, so the read sees the new
                    // value and the entry appears exactly when the flag is 1.
                    int newFlag = ownerObj.optInt("Contact_the_Board", 0);
                    SharedPreferences boardPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
                    boardPrefs.edit()
                            .putInt("contactTheBoard", newFlag)
                            .apply();
                    Context context1 = view.app;
                    int flag = PreferenceManager.getDefaultSharedPreferences(context1.getApplicationContext())
                            .getInt("contactTheBoard", 0);
                    if (flag == 1) {
                        view.propertyItems.add(new DashboardItem("Contact_Board", "Contact Board", "Have a question ? Contact the Board", 0x7f080138));
                    }
                    // Owner_Directory is persisted as showDirectory and also decides the Directory
                    // entry here.
                    boolean showDirectoryGlobal = ownerObj.optBoolean("Owner_Directory", false);
                    Context dirCtx = view.app;
                    SharedPreferences dirPrefs = PreferenceManager.getDefaultSharedPreferences(dirCtx.getApplicationContext());
                    dirPrefs.edit().putBoolean("showDirectory", showDirectoryGlobal).apply();
                    if (showDirectoryGlobal) {
                        view.propertyItems.add(new DashboardItem("View_Directory", "Directory", "Find your Neighbors", 0x7f08013a));
                    }
                    if (ownerObj.optInt("Arc_Request", 0) == 1) {
                        view.propertyItems.add(new DashboardItem("Hoa_Alterations", "Hoa Alterations", new StringBuilder().append("View Request or submit new one").append(HomeDashboardView.ownerName).toString(), 0x7f08012d));
                    }
                    if (ownerObj.optInt("Maintenance_Request", 0) == 1) {
                        view.propertyItems.add(new DashboardItem("Maintenance_Request", "Maintenance", new StringBuilder().append("Maintenance Description").append(HomeDashboardView.ownerEmail).toString(), 0x7f08014e));
                    }
                    if (ownerObj.optInt("MeetTheDirectors", 0) == 1) {
                        view.propertyItems.add(new DashboardItem("Meet_Board", "Meet Your Board", "View Board of Directors", 0x7f080146));
                    }
                    // Parking appears when the Parking flag is 1 or RegisteredLicensesEnabled is
                    // exactly "true"; a JSON boolean true also matches, because optString turns it
                    // into "true".
                    if (ownerObj.optInt("Parking", 0) == 1 || "true".equals(ownerObj.optString("RegisteredLicensesEnabled", ""))) {
                        view.propertyItems.add(new DashboardItem("Parking_Pass", "Parking", new StringBuilder().append("Parking Pass Request ").append(HomeDashboardView.ownerAddress).toString(), 0x7f080149));
                    }
                    if (ownerObj.optInt("Pool_Pass_Request", 0) == 1) {
                        view.propertyItems.add(new DashboardItem("Pool_Pass_Request", "Pool Pass Request", "Pool Pass Request", 0x7f080150));
                    }
                    if (ownerObj.optInt("Resale_Package_Request", 0) == 1) {
                        view.propertyItems.add(new DashboardItem("Resale_Request", "Resale Package Request", "Packet of vital information provided to those purchasing a home", 0x7f08014d));
                    }
                    if (ownerObj.optInt("Report_a_Violation", 0) == 1) {
                        view.propertyItems.add(new DashboardItem("Report_a_Violation", "Violations", new StringBuilder().append("View, Close, or Report HOA Violations").append(HomeDashboardView.ownerPhone).toString(), 0x7f080155));
                    }
                    if (!view.isOutsideUser && !view.app.isRental()) {
                        view.propertyItems.add(new DashboardItem("Voting", "Voting", "Participate in Changes", 0x7f080156));
                    }
                    // Once the list is filled, the adapter is told the data changed, checkSeldaTro
                    // runs, and DialogUtils adjusts the list view's height for the new entries.
                    view.propertyAdapter.notifyDataSetChanged();
                    view.checkSeldaTro();
                    DialogUtils.adjustListViewHeight(view.propertyListView, 1, 0);
                }
                return;
            }
            default: {
                {
                    // The field read from the target must hold a HomeDashboardView, or the cast
                    // throws.
                    com.bumptech.glide.g_2 ref = (com.bumptech.glide.g_2) target;
                    HomeDashboardView view = (HomeDashboardView) ref.Y;
                    view.updateSeldaTroVisibility();
                    // updateSeldaTroVisibility runs on the calling thread. The mode-0 build is
                    // then posted to the UI thread with the arguments in mode-0 constructor order.
                    view.runOnUiThread(new DashboardRunnable(view,buttonLabel, ownerObj, price, title, description));

                }
                return;
            }
        }
    }
}
