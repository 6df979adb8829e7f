/*
 * Wraps the views of the activity_clock_out_project layout as typed fields: a button, a notes
 * EditText and three TextViews. Both inflate overloads end in bind, which looks up each child by
 * id and builds an instance only when all five exist; getRoot then returns the LinearLayout root.
 * A missing child makes bind throw a NullPointerException naming that id, so removing or renaming
 * one of these ids in the layout breaks every caller.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityClockOutProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bClockOutStart;

  @NonNull
  public final EditText eClockOutNotes;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView tvSecurityProjectList;

  private ActivityClockOutProjectBinding(@NonNull LinearLayout rootView,
      @NonNull Button bClockOutStart, @NonNull EditText eClockOutNotes,
      @NonNull TextView textView50, @NonNull TextView textView70,
      @NonNull TextView tvSecurityProjectList) {
    this.rootView = rootView;
    this.bClockOutStart = bClockOutStart;
    this.eClockOutNotes = eClockOutNotes;
    this.textView50 = textView50;
    this.textView70 = textView70;
    this.tvSecurityProjectList = tvSecurityProjectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockOutProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockOutProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it only borrows layout params from parent and returns the
    // inflated view itself; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_clock_out_project, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockOutProjectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bClockOutStart;
      // findChildViewById searches the descendants of rootView, not rootView itself, and gives
      // null if rootView is not a ViewGroup.
      Button bClockOutStart = ViewBindings.findChildViewById(rootView, id);
      if (bClockOutStart == null) {
        break missingId;
      }

      id = R.id.eClockOutNotes;
      EditText eClockOutNotes = ViewBindings.findChildViewById(rootView, id);
      if (eClockOutNotes == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = ViewBindings.findChildViewById(rootView, id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.tvSecurityProjectList;
      TextView tvSecurityProjectList = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityProjectList == null) {
        break missingId;
      }

      return new ActivityClockOutProjectBinding((LinearLayout) rootView, bClockOutStart,
          eClockOutNotes, textView50, textView70, tvSecurityProjectList);
    }
    // id holds the first id that was not found; for example, if only textView70 is absent, the
    // message ends in id/textView70.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
