/*
 * Binds the activity_pool_info_details layout, rooted in a LinearLayout, to ten typed views: eight
 * text views, a register button and a weather image. Callers create it with inflate, which builds
 * the tree and hands its root to bind, or with bind on an existing tree. bind checks the ids in
 * field declaration order and returns a binding only if all ten resolve. The fields are public and
 * final, so callers read and update the views directly but cannot replace them with other views.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityPoolInfoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vAddress;

  @NonNull
  public final TextView vAssociation;

  @NonNull
  public final TextView vAttendence;

  @NonNull
  public final TextView vHours;

  @NonNull
  public final TextView vPoolMessage;

  @NonNull
  public final Button vRegister;

  @NonNull
  public final TextView vSky;

  @NonNull
  public final TextView vStatus;

  @NonNull
  public final TextView vTemperature;

  @NonNull
  public final ImageView vWeather;

  /**
   * Private, so every instance comes through bind and therefore holds non-null views for all ten
   * fields.
   */
  private ActivityPoolInfoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vAddress, @NonNull TextView vAssociation, @NonNull TextView vAttendence,
      @NonNull TextView vHours, @NonNull TextView vPoolMessage, @NonNull Button vRegister,
      @NonNull TextView vSky, @NonNull TextView vStatus, @NonNull TextView vTemperature,
      @NonNull ImageView vWeather) {
    this.rootView = rootView;
    this.vAddress = vAddress;
    this.vAssociation = vAssociation;
    this.vAttendence = vAttendence;
    this.vHours = vHours;
    this.vPoolMessage = vPoolMessage;
    this.vRegister = vRegister;
    this.vSky = vSky;
    this.vStatus = vStatus;
    this.vTemperature = vTemperature;
    this.vWeather = vWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoolInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must place getRoot() in
    // a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoolInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attachToRoot is false here; the
    // root is then added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pool_info_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoolInfoDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // If vRegister is the first absent view, the five text lookups before it succeed, id is left
    // at R.id.vRegister, and the break skips the four remaining lookups and the constructor.
    missingId: {
      id = R.id.vAddress;
      TextView vAddress = ViewBindings.findChildViewById(rootView, id);
      if (vAddress == null) {
        break missingId;
      }

      id = R.id.vAssociation;
      TextView vAssociation = ViewBindings.findChildViewById(rootView, id);
      if (vAssociation == null) {
        break missingId;
      }

      id = R.id.vAttendence;
      TextView vAttendence = ViewBindings.findChildViewById(rootView, id);
      if (vAttendence == null) {
        break missingId;
      }

      id = R.id.vHours;
      TextView vHours = ViewBindings.findChildViewById(rootView, id);
      if (vHours == null) {
        break missingId;
      }

      id = R.id.vPoolMessage;
      TextView vPoolMessage = ViewBindings.findChildViewById(rootView, id);
      if (vPoolMessage == null) {
        break missingId;
      }

      id = R.id.vRegister;
      Button vRegister = ViewBindings.findChildViewById(rootView, id);
      if (vRegister == null) {
        break missingId;
      }

      id = R.id.vSky;
      TextView vSky = ViewBindings.findChildViewById(rootView, id);
      if (vSky == null) {
        break missingId;
      }

      id = R.id.vStatus;
      TextView vStatus = ViewBindings.findChildViewById(rootView, id);
      if (vStatus == null) {
        break missingId;
      }

      id = R.id.vTemperature;
      TextView vTemperature = ViewBindings.findChildViewById(rootView, id);
      if (vTemperature == null) {
        break missingId;
      }

      id = R.id.vWeather;
      ImageView vWeather = ViewBindings.findChildViewById(rootView, id);
      if (vWeather == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type still passes the lookups and then fails here with a ClassCastException.
      return new ActivityPoolInfoDetailsBinding((LinearLayout) rootView, vAddress, vAssociation,
          vAttendence, vHours, vPoolMessage, vRegister, vSky, vStatus, vTemperature, vWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
