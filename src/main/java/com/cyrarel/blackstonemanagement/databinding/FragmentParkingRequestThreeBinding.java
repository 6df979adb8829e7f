/*
 * Binds the views of the fragment_parking_request_three layout to typed final fields: six EditText
 * inputs, six TextViews and the root layout. Callers either inflate, which builds the view tree
 * and hands its root to bind, or call bind on a tree they already hold. bind checks every required
 * child in a fixed order and builds an instance only when all are present. Otherwise it throws,
 * naming the first id it could not find.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentParkingRequestThreeBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rootLayout, because bind passes the one root view
   * for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final EditText eParkDate;

  @NonNull
  public final EditText eParkDateEnd;

  @NonNull
  public final EditText eParkEmail;

  @NonNull
  public final EditText eParkNPasses;

  @NonNull
  public final EditText eParkNeed;

  @NonNull
  public final EditText eParkPhone;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private FragmentParkingRequestThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull EditText eParkDate,
      @NonNull EditText eParkDateEnd, @NonNull EditText eParkEmail, @NonNull EditText eParkNPasses,
      @NonNull EditText eParkNeed, @NonNull EditText eParkPhone, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView19, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.eParkDate = eParkDate;
    this.eParkDateEnd = eParkDateEnd;
    this.eParkEmail = eParkEmail;
    this.eParkNPasses = eParkNPasses;
    this.eParkNeed = eParkNeed;
    this.eParkPhone = eParkPhone;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView19 = textView19;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingRequestThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so no parent is available to build layout params for the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingRequestThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A non-null parent still supplies the root's layout
    // params, and the call returns the inflated root rather than the parent, so the root is added
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_parking_request_three, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingRequestThreeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The root itself serves as rootLayout. This cast runs before any child lookup, so a root
      // that is not a RelativeLayout throws ClassCastException at once.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.e_park_date;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none has this id.
      EditText eParkDate = ViewBindings.findChildViewById(rootView, id);
      if (eParkDate == null) {
        break missingId;
      }

      id = R.id.e_park_date_end;
      EditText eParkDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (eParkDateEnd == null) {
        break missingId;
      }

      id = R.id.e_park_email;
      EditText eParkEmail = ViewBindings.findChildViewById(rootView, id);
      if (eParkEmail == null) {
        break missingId;
      }

      id = R.id.e_park_n_passes;
      EditText eParkNPasses = ViewBindings.findChildViewById(rootView, id);
      if (eParkNPasses == null) {
        break missingId;
      }

      id = R.id.e_park_need;
      EditText eParkNeed = ViewBindings.findChildViewById(rootView, id);
      if (eParkNeed == null) {
        break missingId;
      }

      id = R.id.e_park_phone;
      EditText eParkPhone = ViewBindings.findChildViewById(rootView, id);
      if (eParkPhone == null) {
        break missingId;
      }

      // Lookups run in a fixed order, and id is reassigned before each one, so on a break id
      // always holds the lookup that failed.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Both the root argument and rootLayout are the same rootView, so the two fields refer to
      // one view.
      return new FragmentParkingRequestThreeBinding((RelativeLayout) rootView, rootLayout,
          eParkDate, eParkDateEnd, eParkEmail, eParkNPasses, eParkNeed, eParkPhone, textView10,
          textView11, textView19, textView7, textView8, textView9);
    }
    // Reached only through a break. For example, if e_park_phone and textView9 are both absent,
    // the message names only e_park_phone, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
