/*
 * Fills the owner portal home screen from one project record and prepares its payment link. run
 * copies fields from projectInfo onto the OwnerPortalActivity held as the holder's target, and
 * loads the owner image when a URL is present. It then builds a guest payment URL from the balance
 * and owner details, and a "paymentUrl" in paymentInfo replaces that URL. Last, the access-codes
 * card is hidden when the property found for the project id has no access codes.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import H6.D_2;
import H6.F_2;
import H6.z_2;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import java.net.URLEncoder;
import java.util.Locale;

import app.ui.CircleCropTransform;
import app.ui.TaskDispatcher2;
import app.util.AppDataUtils;

import org.json.JSONObject;

public final class OwnerPortalDataUpdater implements Runnable {
  public final TaskDispatcher2 holder;
  public final JSONObject projectInfo;
  public final JSONObject paymentInfo;

  public OwnerPortalDataUpdater(TaskDispatcher2 activity, JSONObject extra, JSONObject extra2) {
    this.holder = activity;
    this.projectInfo = extra;
    this.paymentInfo = extra2;
  }

  @Override
  public final void run() {
    JSONObject projectInfo = this.projectInfo;
    // A missing ProjectID gives 0; the value is kept on the activity and later turned into a
    // string to look up the property.
    int requestCode = projectInfo.optInt("ProjectID", 0);
    OwnerPortalActivity activity = (OwnerPortalActivity) this.holder.target;
    activity.requestCode = requestCode;
    activity.mPortalOwnerName.setText(projectInfo.optString("Name_1", ""));
    Spanned sp = Html.fromHtml(String.format(activity.getString(2131951935), projectInfo.optString("Unit_Civic_Number", ""), projectInfo.optString("Unit_Address", "")));
    activity.mPortalUnitAddress.setText(sp);
    activity.mOwnerPortalAccNumber.setText("Your current account balance is: " + projectInfo.optString("Balance", ""));
    // When the account was sent to an attorney, the balance text is replaced with N/A, but the
    // payment amount below is still taken from Balance.
    if(projectInfo.optString("Sent_to_attorney_for_non_payment_", "No").equals("Yes")) {
      activity.mOwnerPortalAccNumber.setText("Your current account balance is: N/A");
    }

    // The image request runs only for a non-empty imageURL and draws the picture into
    // mOwnerProfile through a circle crop.
    if(!TextUtils.isEmpty(projectInfo.optString("imageURL", ""))) {
      F_2 request = z_2.d().f(projectInfo.optString("imageURL"));
      request.c = true;
      D_2 options = request.b;
      options.e = true;
      options.f = 0x11;
      request.f(new CircleCropTransform(1));
      request.d(activity.mOwnerProfile, null);
    }

    // Only the digits, point and sign are read, and the sign is flipped. For example, "-$1,125.50" becomes 1125.50.
    // A non-numeric balance gives 0.
    double balance = 0;
    try {
      balance = Double.parseDouble(projectInfo.optString("Balance", "").replaceAll("[^0-9.-]", ""));
    } catch (NumberFormatException e) {
    }
    if(balance < 0) {
      balance *= -1;
    }

    // The owner fields are URL-encoded. When Name_1 is missing, the " , " default splits into "
    // " and " " for first and last.
    activity.paymentUrl = String.format(Locale.US, "https://propertypay.cit.com/guest/#/guestpayment/redirect/amount=%.2f&managementCouponId=7110&associationCouponId=%s&propertyCouponId=%s&first=%s&last=%s&phonenum=%s&email=%s&line1=%s&city=%s&state=%s&postalCode=%s", balance, URLEncoder.encode(projectInfo.optString("CitiBankCode", "")), URLEncoder.encode(projectInfo.optString("oAccount_Number", "")), URLEncoder.encode(namePart(projectInfo.optString("Name_1", " , "), 0)), URLEncoder.encode(namePart(projectInfo.optString("Name_1", " , "), 1)), URLEncoder.encode(projectInfo.optString("Cellular_name_1", "")), URLEncoder.encode(projectInfo.optString("Email_Address", "")), URLEncoder.encode(projectInfo.optString("Address_Line_1", "")), URLEncoder.encode(projectInfo.optString("City", "")), URLEncoder.encode(projectInfo.optString("State", "")), URLEncoder.encode(projectInfo.optString("Zip", "")));
    // The URL built above is only a fallback, used when paymentInfo has no paymentUrl. Its amount
    // is formatted with Locale.US, so it always has a dot and two decimals.
    activity.paymentUrl = this.paymentInfo.optString("paymentUrl", activity.paymentUrl);
    activity.pendingSessionId = projectInfo.optString("oAccount_Number", "");
    if(AppDataUtils.findPropertyById(activity.getApplicationContext(), "" + activity.requestCode).accessCodes == 0) {
      activity.mCardAccessCodes.setVisibility(View.GONE);
    }
  }

  /**
   * Returns the piece of name at index after splitting on commas, or an empty string when there
   * are too few pieces. String.split drops trailing empty pieces, so "Smith," yields only "Smith"
   * and index 1 gives "", while "Smith,John" gives "Smith" for 0 and "John" for 1.
   */
  private static String namePart(String name, int index) {
    String[] parts = name.split(",");
    return index < parts.length ? parts[index] : "";
  }
}
