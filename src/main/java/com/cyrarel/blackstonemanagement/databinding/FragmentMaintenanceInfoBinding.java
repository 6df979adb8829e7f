/*
 * Binds the fragment_maintenance_info layout, rooted in a LinearLayout, to seven EditTexts and
 * seven TextViews so callers reach each one through a field. Control runs one way: an inflate
 * overload builds the tree, and bind looks up all fourteen views against that root. Only when
 * every lookup succeeds does the private constructor store them. A view that cannot be found ends
 * bind with a NullPointerException naming its resource, so callers never receive an instance with
 * an absent field.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

/**
 * Implements ViewBinding, whose getRoot lets generic code reach the root view without knowing the
 * concrete binding type.
 */
public final class FragmentMaintenanceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText eAddress;

  @NonNull
  public final EditText eDesc;

  @NonNull
  public final EditText eFinalTotal;

  @NonNull
  public final EditText eLabourTotal;

  @NonNull
  public final EditText eMaintenanceId;

  @NonNull
  public final EditText eMaterialTotal;

  @NonNull
  public final EditText eProject;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Private, so every instance comes from bind after each argument has been found; the fields are
   * final and set only here.
   */
  private FragmentMaintenanceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText eAddress, @NonNull EditText eDesc, @NonNull EditText eFinalTotal,
      @NonNull EditText eLabourTotal, @NonNull EditText eMaintenanceId,
      @NonNull EditText eMaterialTotal, @NonNull EditText eProject, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.eAddress = eAddress;
    this.eDesc = eDesc;
    this.eFinalTotal = eFinalTotal;
    this.eLabourTotal = eLabourTotal;
    this.eMaintenanceId = eMaintenanceId;
    this.eMaterialTotal = eMaterialTotal;
    this.eProject = eProject;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  /**
   * Returns the very LinearLayout object that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and false: the root receives no container layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attach false the inflater returns the layout
    // root itself. addView below attaches it when requested, so true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_maintenance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Fourteen lookups run in this order and the block is left at the first null. So if both eDesc
    // and textView7 are absent, the message names eDesc only.
    missingId: {
      id = R.id.eAddress;
      // The result type is taken from the variable. A view with this id that is not an EditText
      // throws ClassCastException on assignment rather than being reported as missing.
      EditText eAddress = ViewBindings.findChildViewById(rootView, id);
      if (eAddress == null) {
        break missingId;
      }

      id = R.id.eDesc;
      EditText eDesc = ViewBindings.findChildViewById(rootView, id);
      if (eDesc == null) {
        break missingId;
      }

      id = R.id.eFinalTotal;
      EditText eFinalTotal = ViewBindings.findChildViewById(rootView, id);
      if (eFinalTotal == null) {
        break missingId;
      }

      id = R.id.eLabourTotal;
      EditText eLabourTotal = ViewBindings.findChildViewById(rootView, id);
      if (eLabourTotal == null) {
        break missingId;
      }

      id = R.id.eMaintenanceId;
      EditText eMaintenanceId = ViewBindings.findChildViewById(rootView, id);
      if (eMaintenanceId == null) {
        break missingId;
      }

      id = R.id.eMaterialTotal;
      EditText eMaterialTotal = ViewBindings.findChildViewById(rootView, id);
      if (eMaterialTotal == null) {
        break missingId;
      }

      id = R.id.eProject;
      EditText eProject = ViewBindings.findChildViewById(rootView, id);
      if (eProject == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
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

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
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

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast holds only when the layout root is a LinearLayout; otherwise ClassCastException
      // is thrown here instead of the missing-view error.
      return new FragmentMaintenanceInfoBinding((LinearLayout) rootView, eAddress, eDesc,
          eFinalTotal, eLabourTotal, eMaintenanceId, eMaterialTotal, eProject, textView13,
          textView14, textView15, textView16, textView5, textView6, textView7);
    }
    // getResourceName turns the saved id into a name such as
    // com.cyrarel.blackstonemanagement:id/eProject for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
