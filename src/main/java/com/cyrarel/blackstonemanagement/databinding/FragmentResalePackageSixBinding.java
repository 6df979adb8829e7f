/*
 * Binds the fragment_resale_package_six layout. Its LinearLayout root holds two photo Buttons, a
 * CheckBox, a GridView and a TextView. inflate builds the view tree and passes it to bind. bind
 * exposes the root as rootLayout and resolves five child views in order, throwing for the first
 * one missing. In a returned binding rootLayout and getRoot() are the same object, and every field
 * is non-null.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentResalePackageSixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. The root's own id cannot be found by a search below the root, so bind
   * takes it by cast instead.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button bReportViolationAddPhoto;

  @NonNull
  public final Button bReportViolationTakePhoto;

  @NonNull
  public final CheckBox chkResaleForeclosure;

  @NonNull
  public final GridView gvReportViolation;

  @NonNull
  public final TextView txtReportViolationPhoto;

  private FragmentResalePackageSixBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull Button bReportViolationAddPhoto,
      @NonNull Button bReportViolationTakePhoto, @NonNull CheckBox chkResaleForeclosure,
      @NonNull GridView gvReportViolation, @NonNull TextView txtReportViolationPhoto) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.bReportViolationAddPhoto = bReportViolationAddPhoto;
    this.bReportViolationTakePhoto = bReportViolationTakePhoto;
    this.chkResaleForeclosure = chkResaleForeclosure;
    this.gvReportViolation = gvReportViolation;
    this.txtReportViolationPhoto = txtReportViolationPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResalePackageSixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: no parent layout params, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResalePackageSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches. attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_resale_package_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResalePackageSixBinding bind(@NonNull View rootView) {
    int id;
    // rootLayout is never null-checked, so any failure reported from this block names one of the
    // five child ids.
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // first.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // These photo button ids, the GridView id and the photo TextView id also appear in
      // fragment_report_violation_three. Lookups are confined to this rootView, so each binding
      // gets the views of its own layout.
      id = R.id.b_report_violation_add_photo;
      Button bReportViolationAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (bReportViolationAddPhoto == null) {
        break missingId;
      }

      id = R.id.b_report_violation_take_photo;
      Button bReportViolationTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (bReportViolationTakePhoto == null) {
        break missingId;
      }

      id = R.id.chk_resale_foreclosure;
      CheckBox chkResaleForeclosure = ViewBindings.findChildViewById(rootView, id);
      if (chkResaleForeclosure == null) {
        break missingId;
      }

      id = R.id.gv_report_violation;
      GridView gvReportViolation = ViewBindings.findChildViewById(rootView, id);
      if (gvReportViolation == null) {
        break missingId;
      }

      id = R.id.txt_report_violation_photo;
      TextView txtReportViolationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtReportViolationPhoto == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root is passed both as rootView and as
      // rootLayout.
      return new FragmentResalePackageSixBinding((LinearLayout) rootView, rootLayout,
          bReportViolationAddPhoto, bReportViolationTakePhoto, chkResaleForeclosure,
          gvReportViolation, txtReportViolationPhoto);
    }
    // A layout lacking chk_resale_foreclosure, for example, gives a message ending
    // "com.cyrarel.blackstonemanagement:id/chk_resale_foreclosure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
