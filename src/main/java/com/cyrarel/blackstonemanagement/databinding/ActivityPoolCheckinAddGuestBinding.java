/*
 * Binds the activity_pool_checkin_add_guest layout, a LinearLayout form, to eleven typed fields: a
 * submit button, four text inputs, four labels, a camera button and a picture view. inflate builds
 * the view tree and delegates to bind, which looks each id up beneath the root in the order the
 * fields are declared and stops at the first one that is absent. Every field is final and set only
 * by the private constructor, so an instance exists only when all eleven views were found.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityPoolCheckinAddGuestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bSubmit;

  @NonNull
  public final EditText eAddress;

  @NonNull
  public final EditText eName;

  @NonNull
  public final EditText eProject;

  @NonNull
  public final EditText eRelation;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final ImageButton vCamera;

  @NonNull
  public final ImageView vPicture;

  private ActivityPoolCheckinAddGuestBinding(@NonNull LinearLayout rootView, @NonNull Button bSubmit,
      @NonNull EditText eAddress, @NonNull EditText eName, @NonNull EditText eProject,
      @NonNull EditText eRelation, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull ImageButton vCamera,
      @NonNull ImageView vPicture) {
    this.rootView = rootView;
    this.bSubmit = bSubmit;
    this.eAddress = eAddress;
    this.eName = eName;
    this.eProject = eProject;
    this.eRelation = eRelation;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.vCamera = vCamera;
    this.vPicture = vPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPoolCheckinAddGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes have no parent to build layout params
    // from, and the returned root stays detached until the caller adds getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoolCheckinAddGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only to create fitting layout params for the root; the view
    // is then added manually, so attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.activity_pool_checkin_add_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoolCheckinAddGuestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Each lookup writes id before searching, so after a break id holds the first missing view's
    // id: if eName is absent, bSubmit and eAddress are found, the break happens at eName, and the
    // eight later views are never looked up.
    missingId: {
      id = R.id.bSubmit;
      Button bSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bSubmit == null) {
        break missingId;
      }

      id = R.id.eAddress;
      EditText eAddress = ViewBindings.findChildViewById(rootView, id);
      if (eAddress == null) {
        break missingId;
      }

      id = R.id.eName;
      EditText eName = ViewBindings.findChildViewById(rootView, id);
      if (eName == null) {
        break missingId;
      }

      id = R.id.eProject;
      EditText eProject = ViewBindings.findChildViewById(rootView, id);
      if (eProject == null) {
        break missingId;
      }

      id = R.id.eRelation;
      EditText eRelation = ViewBindings.findChildViewById(rootView, id);
      if (eRelation == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.vCamera;
      ImageButton vCamera = ViewBindings.findChildViewById(rootView, id);
      if (vCamera == null) {
        break missingId;
      }

      id = R.id.vPicture;
      ImageView vPicture = ViewBindings.findChildViewById(rootView, id);
      if (vPicture == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the arguments must follow the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile but bind the wrong views.
      return new ActivityPoolCheckinAddGuestBinding((LinearLayout) rootView, bSubmit, eAddress,
          eName, eProject, eRelation, textView14, textView15, textView5, textView6, vCamera,
          vPicture);
    }
    // Turns the id left by the break back into its resource name, so the exception message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
