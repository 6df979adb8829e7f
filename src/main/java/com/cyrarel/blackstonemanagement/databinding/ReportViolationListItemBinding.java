/*
 * Binds the report_violation_list_item layout, whose root is itself a TextView with no children to
 * look up. bind checks the root for null, casts it and passes the same view as both the root and
 * the text1 field. As a result, getRoot() and text1 refer to one object.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyrarel.blackstonemanagement.R;

public final class ReportViolationListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ReportViolationListItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportViolationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportViolationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_violation_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportViolationListItemBinding bind(@NonNull View rootView) {
    // The parameter is annotated @NonNull, but Java does not enforce that at runtime. This check
    // turns a null argument into a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup: the layout root is the text view, so a root of any other type fails this cast
    // with ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ReportViolationListItemBinding((TextView) rootView, text1);
  }
}
