/*
 * Holds typed references to the views of the new-booking layout, so callers reach each one as a
 * field instead of looking it up by ID. An instance comes either from inflate, which builds the
 * view tree from the layout resource and passes it to bind, or from bind alone when a tree already
 * exists. bind looks up all forty-five child views by ID in a fixed order and builds the holder
 * only if every one is found; otherwise it throws, naming the first ID it could not find. Apart
 * from these view references the holder keeps no state, and getRoot returns the top
 * ConstraintLayout.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

/**
 * Instances are made only through bind, because the constructor is private. bind passes a view to
 * the constructor only after checking that it is not null, so every field below is set once to a
 * real view and never changes.
 */
public final class ActivityNewBookingBinding implements ViewBinding {
  /**
   * Top of the view tree given to bind. It is kept private and exposed only through getRoot, which
   * satisfies the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below refers to the view in the tree whose resource ID has the same name.
   * The final modifier stops reassignment, but callers can still change the view itself, such as
   * its text or visibility.
   */
  @NonNull
  public final Button buttonSubmitBooking;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final EditText editDescription;

  @NonNull
  public final EditText editEveningPhone;

  @NonNull
  public final EditText editReservationName;

  @NonNull
  public final EditText editSignature;

  @NonNull
  public final EditText editTextAssociationMemberAddress;

  @NonNull
  public final EditText editTextAssociationMemberName;

  @NonNull
  public final EditText editTextDayPhone;

  @NonNull
  public final EditText editTextEmailAddress;

  @NonNull
  public final Button guestAdd;

  @NonNull
  public final EditText guestCount;

  @NonNull
  public final Button guestRemove;

  @NonNull
  public final Button hoursAdd;

  @NonNull
  public final Button hoursRemove;

  @NonNull
  public final ConstraintLayout layoutDate;

  @NonNull
  public final LinearLayout layoutDayPhone;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutEvngPhone;

  @NonNull
  public final LinearLayout layoutGuestCount;

  @NonNull
  public final LinearLayout layoutMemberAddress;

  @NonNull
  public final LinearLayout layoutMemberName;

  @NonNull
  public final LinearLayout layoutRefundTerms;

  @NonNull
  public final LinearLayout layoutRentalTerms;

  @NonNull
  public final LinearLayout layoutResName;

  @NonNull
  public final LinearLayout layoutSecurityHrs;

  @NonNull
  public final LinearLayout layoutSignature;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView roomInfoText;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView secHrsHint;

  @NonNull
  public final TextView securityHours;

  @NonNull
  public final TextView selectDate;

  @NonNull
  public final TextView selectTime;

  @NonNull
  public final Spinner spinnerActualEndTime;

  @NonNull
  public final Spinner spinnerActualStartTime;

  @NonNull
  public final Switch switchAgreeRefundTerms;

  @NonNull
  public final Switch switchAgreeRentalTerms;

  @NonNull
  public final Switch switchAlcohol;

  @NonNull
  public final Switch switchDJorBand;

  @NonNull
  public final Switch switchMajorityTeens;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the root and the forty-five child views without checking them. bind has already
   * rejected nulls, so this constructor relies on its caller for the non-null guarantee.
   */
  private ActivityNewBookingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSubmitBooking, @NonNull ImageButton closeButton,
      @NonNull EditText editDescription, @NonNull EditText editEveningPhone,
      @NonNull EditText editReservationName, @NonNull EditText editSignature,
      @NonNull EditText editTextAssociationMemberAddress,
      @NonNull EditText editTextAssociationMemberName, @NonNull EditText editTextDayPhone,
      @NonNull EditText editTextEmailAddress, @NonNull Button guestAdd,
      @NonNull EditText guestCount, @NonNull Button guestRemove, @NonNull Button hoursAdd,
      @NonNull Button hoursRemove, @NonNull ConstraintLayout layoutDate,
      @NonNull LinearLayout layoutDayPhone, @NonNull LinearLayout layoutDescription,
      @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutEvngPhone,
      @NonNull LinearLayout layoutGuestCount, @NonNull LinearLayout layoutMemberAddress,
      @NonNull LinearLayout layoutMemberName, @NonNull LinearLayout layoutRefundTerms,
      @NonNull LinearLayout layoutRentalTerms, @NonNull LinearLayout layoutResName,
      @NonNull LinearLayout layoutSecurityHrs, @NonNull LinearLayout layoutSignature,
      @NonNull ProgressBar progressBar, @NonNull TextView roomInfoText, @NonNull TextView roomName,
      @NonNull ScrollView scrollView, @NonNull TextView secHrsHint, @NonNull TextView securityHours,
      @NonNull TextView selectDate, @NonNull TextView selectTime,
      @NonNull Spinner spinnerActualEndTime, @NonNull Spinner spinnerActualStartTime,
      @NonNull Switch switchAgreeRefundTerms, @NonNull Switch switchAgreeRentalTerms,
      @NonNull Switch switchAlcohol, @NonNull Switch switchDJorBand,
      @NonNull Switch switchMajorityTeens, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonSubmitBooking = buttonSubmitBooking;
    this.closeButton = closeButton;
    this.editDescription = editDescription;
    this.editEveningPhone = editEveningPhone;
    this.editReservationName = editReservationName;
    this.editSignature = editSignature;
    this.editTextAssociationMemberAddress = editTextAssociationMemberAddress;
    this.editTextAssociationMemberName = editTextAssociationMemberName;
    this.editTextDayPhone = editTextDayPhone;
    this.editTextEmailAddress = editTextEmailAddress;
    this.guestAdd = guestAdd;
    this.guestCount = guestCount;
    this.guestRemove = guestRemove;
    this.hoursAdd = hoursAdd;
    this.hoursRemove = hoursRemove;
    this.layoutDate = layoutDate;
    this.layoutDayPhone = layoutDayPhone;
    this.layoutDescription = layoutDescription;
    this.layoutEmail = layoutEmail;
    this.layoutEvngPhone = layoutEvngPhone;
    this.layoutGuestCount = layoutGuestCount;
    this.layoutMemberAddress = layoutMemberAddress;
    this.layoutMemberName = layoutMemberName;
    this.layoutRefundTerms = layoutRefundTerms;
    this.layoutRentalTerms = layoutRentalTerms;
    this.layoutResName = layoutResName;
    this.layoutSecurityHrs = layoutSecurityHrs;
    this.layoutSignature = layoutSignature;
    this.progressBar = progressBar;
    this.roomInfoText = roomInfoText;
    this.roomName = roomName;
    this.scrollView = scrollView;
    this.secHrsHint = secHrsHint;
    this.securityHours = securityHours;
    this.selectDate = selectDate;
    this.selectTime = selectTime;
    this.spinnerActualEndTime = spinnerActualEndTime;
    this.spinnerActualStartTime = spinnerActualStartTime;
    this.switchAgreeRefundTerms = switchAgreeRefundTerms;
    this.switchAgreeRentalTerms = switchAgreeRentalTerms;
    this.switchAlcohol = switchAlcohol;
    this.switchDJorBand = switchDJorBand;
    this.switchMajorityTeens = switchMajorityTeens;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
  }

  /**
   * Returns the same ConstraintLayout on every call. The declared return type is narrower than the
   * interface's View, so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with no parent and no attaching. Without a parent,
   * the root's layout parameters from the layout file are not resolved against any container.
   */
  @NonNull
  public static ActivityNewBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the new root is added to it with
   * addView. If attachToParent is false, parent may be null; when one is given, it only supplies
   * layout parameters and the tree is not added to it.
   */
  @NonNull
  public static ActivityNewBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when the caller asked to attach, so inflate returns the layout's own
    // root rather than the parent. bind needs that root, both for its lookups and for the
    // ConstraintLayout cast.
    View root = inflater.inflate(R.layout.activity_new_booking, parent, false);
    // Attaching happens here, after inflating, so the root view is still the value held in root.
    // For example, with a parent and true, the root is added as the parent's last child and the
    // holder still wraps the root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view missing from the freshly inflated layout makes bind throw, so inflate never returns
    // a partly filled holder.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the top of a tree built from this layout, or one with the same
   * IDs and view types. The ConstraintLayout cast in the return statement fails for any other root
   * type.
   */
  @NonNull
  public static ActivityNewBookingBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out and its ID is reported.
    int id;
    // The labelled block ends in a return, so the code after it runs only when a break leaves the
    // block early. That code is always reached with id holding the ID that failed.
    missingId: {
      // id is set before each lookup, not after. That way, when a lookup returns null, id already
      // holds the failing ID and the code after the block can report it.
      id = R.id.buttonSubmitBooking;
      // findChildViewById searches the views below rootView. The assignment to a Button casts the
      // result, so a view that has this ID but a different type throws ClassCastException instead
      // of being reported as missing.
      Button buttonSubmitBooking = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view below rootView has this ID. The checks run in a fixed order,
      // so if both closeButton and titleText were absent, only closeButton would be named, because
      // it is checked earlier.
      if (buttonSubmitBooking == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.editDescription;
      EditText editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.editEveningPhone;
      EditText editEveningPhone = ViewBindings.findChildViewById(rootView, id);
      if (editEveningPhone == null) {
        break missingId;
      }

      id = R.id.editReservationName;
      EditText editReservationName = ViewBindings.findChildViewById(rootView, id);
      if (editReservationName == null) {
        break missingId;
      }

      id = R.id.editSignature;
      EditText editSignature = ViewBindings.findChildViewById(rootView, id);
      if (editSignature == null) {
        break missingId;
      }

      id = R.id.editTextAssociationMemberAddress;
      EditText editTextAssociationMemberAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextAssociationMemberAddress == null) {
        break missingId;
      }

      id = R.id.editTextAssociationMemberName;
      EditText editTextAssociationMemberName = ViewBindings.findChildViewById(rootView, id);
      if (editTextAssociationMemberName == null) {
        break missingId;
      }

      id = R.id.editTextDayPhone;
      EditText editTextDayPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextDayPhone == null) {
        break missingId;
      }

      id = R.id.editTextEmailAddress;
      EditText editTextEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmailAddress == null) {
        break missingId;
      }

      id = R.id.guestAdd;
      Button guestAdd = ViewBindings.findChildViewById(rootView, id);
      if (guestAdd == null) {
        break missingId;
      }

      id = R.id.guestCount;
      EditText guestCount = ViewBindings.findChildViewById(rootView, id);
      if (guestCount == null) {
        break missingId;
      }

      id = R.id.guestRemove;
      Button guestRemove = ViewBindings.findChildViewById(rootView, id);
      if (guestRemove == null) {
        break missingId;
      }

      id = R.id.hoursAdd;
      Button hoursAdd = ViewBindings.findChildViewById(rootView, id);
      if (hoursAdd == null) {
        break missingId;
      }

      id = R.id.hoursRemove;
      Button hoursRemove = ViewBindings.findChildViewById(rootView, id);
      if (hoursRemove == null) {
        break missingId;
      }

      // layoutDate is looked up as a ConstraintLayout, unlike the other layout... containers,
      // which are LinearLayouts. Changing its type in the layout file without changing this line
      // makes the assignment throw ClassCastException.
      id = R.id.layoutDate;
      ConstraintLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layoutDayPhone;
      LinearLayout layoutDayPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayPhone == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutEvngPhone;
      LinearLayout layoutEvngPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvngPhone == null) {
        break missingId;
      }

      id = R.id.layoutGuestCount;
      LinearLayout layoutGuestCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestCount == null) {
        break missingId;
      }

      id = R.id.layoutMemberAddress;
      LinearLayout layoutMemberAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberAddress == null) {
        break missingId;
      }

      id = R.id.layoutMemberName;
      LinearLayout layoutMemberName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberName == null) {
        break missingId;
      }

      id = R.id.layoutRefundTerms;
      LinearLayout layoutRefundTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefundTerms == null) {
        break missingId;
      }

      id = R.id.layoutRentalTerms;
      LinearLayout layoutRentalTerms = ViewBindings.findChildViewById(rootView, id);
      if (layoutRentalTerms == null) {
        break missingId;
      }

      id = R.id.layoutResName;
      LinearLayout layoutResName = ViewBindings.findChildViewById(rootView, id);
      if (layoutResName == null) {
        break missingId;
      }

      id = R.id.layoutSecurityHrs;
      LinearLayout layoutSecurityHrs = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurityHrs == null) {
        break missingId;
      }

      id = R.id.layoutSignature;
      LinearLayout layoutSignature = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignature == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.roomInfoText;
      TextView roomInfoText = ViewBindings.findChildViewById(rootView, id);
      if (roomInfoText == null) {
        break missingId;
      }

      id = R.id.roomName;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      // The ScrollView is looked up like any other child. A view nested inside it is still found
      // by ID, because the search goes down through the whole tree below rootView.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secHrsHint;
      TextView secHrsHint = ViewBindings.findChildViewById(rootView, id);
      if (secHrsHint == null) {
        break missingId;
      }

      id = R.id.securityHours;
      TextView securityHours = ViewBindings.findChildViewById(rootView, id);
      if (securityHours == null) {
        break missingId;
      }

      id = R.id.selectDate;
      TextView selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.selectTime;
      TextView selectTime = ViewBindings.findChildViewById(rootView, id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.spinnerActualEndTime;
      Spinner spinnerActualEndTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerActualEndTime == null) {
        break missingId;
      }

      id = R.id.spinnerActualStartTime;
      Spinner spinnerActualStartTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerActualStartTime == null) {
        break missingId;
      }

      id = R.id.switchAgreeRefundTerms;
      Switch switchAgreeRefundTerms = ViewBindings.findChildViewById(rootView, id);
      if (switchAgreeRefundTerms == null) {
        break missingId;
      }

      id = R.id.switchAgreeRentalTerms;
      Switch switchAgreeRentalTerms = ViewBindings.findChildViewById(rootView, id);
      if (switchAgreeRentalTerms == null) {
        break missingId;
      }

      id = R.id.switchAlcohol;
      Switch switchAlcohol = ViewBindings.findChildViewById(rootView, id);
      if (switchAlcohol == null) {
        break missingId;
      }

      id = R.id.switchDJorBand;
      Switch switchDJorBand = ViewBindings.findChildViewById(rootView, id);
      if (switchDJorBand == null) {
        break missingId;
      }

      id = R.id.switchMajorityTeens;
      Switch switchMajorityTeens = ViewBindings.findChildViewById(rootView, id);
      if (switchMajorityTeens == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Last lookup: if titleText is found, every earlier check has passed and the method goes on
      // to the return.
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all forty-five lookups succeeded. The arguments are in the constructor's
      // parameter order, so adding a view means adding it in the same place in the fields, the
      // constructor and here.
      return new ActivityNewBookingBinding((ConstraintLayout) rootView, buttonSubmitBooking,
          closeButton, editDescription, editEveningPhone, editReservationName, editSignature,
          editTextAssociationMemberAddress, editTextAssociationMemberName, editTextDayPhone,
          editTextEmailAddress, guestAdd, guestCount, guestRemove, hoursAdd, hoursRemove,
          layoutDate, layoutDayPhone, layoutDescription, layoutEmail, layoutEvngPhone,
          layoutGuestCount, layoutMemberAddress, layoutMemberName, layoutRefundTerms,
          layoutRentalTerms, layoutResName, layoutSecurityHrs, layoutSignature, progressBar,
          roomInfoText, roomName, scrollView, secHrsHint, securityHours, selectDate, selectTime,
          spinnerActualEndTime, spinnerActualStartTime, switchAgreeRefundTerms,
          switchAgreeRentalTerms, switchAlcohol, switchDJorBand, switchMajorityTeens, titleLayout,
          titleText);
    }
    // The name comes back in package:type/entry form, such as
    // "com.cyrarel.blackstonemanagement:id/closeButton".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the full resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
