/*
 * Binds the fragment_report_violation_three layout. Its LinearLayout root holds two photo Buttons,
 * an emergency Button, two CheckBoxes, a GridView, two nested LinearLayouts and three TextViews.
 * inflate builds the tree and passes it to bind. bind exposes the root itself as rootLayout, then
 * resolves ten child views in order and throws for the first missing one. Every public field of a
 * returned binding is non-null. rootLayout and getRoot() are one object.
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

public final class FragmentReportViolationThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView. The root view carries this id itself, and a search below
   * the root cannot match it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button bReportViolationAddPhoto;

  @NonNull
  public final Button bReportViolationTakePhoto;

  @NonNull
  public final Button btnMrEmergency;

  @NonNull
  public final CheckBox checkAgreeViolationTerms;

  @NonNull
  public final CheckBox checkMrPerm;

  @NonNull
  public final LinearLayout checkpermLayout;

  @NonNull
  public final GridView gvReportViolation;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView tvMaintenanceFiveNote;

  @NonNull
  public final TextView txtReportViolationPhoto;

  @NonNull
  public final TextView vTextViolationLink;

  private FragmentReportViolationThreeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull Button bReportViolationAddPhoto,
      @NonNull Button bReportViolationTakePhoto, @NonNull Button btnMrEmergency,
      @NonNull CheckBox checkAgreeViolationTerms, @NonNull CheckBox checkMrPerm,
      @NonNull LinearLayout checkpermLayout, @NonNull GridView gvReportViolation,
      @NonNull LinearLayout linearLayout8, @NonNull TextView tvMaintenanceFiveNote,
      @NonNull TextView txtReportViolationPhoto, @NonNull TextView vTextViolationLink) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.bReportViolationAddPhoto = bReportViolationAddPhoto;
    this.bReportViolationTakePhoto = bReportViolationTakePhoto;
    this.btnMrEmergency = btnMrEmergency;
    this.checkAgreeViolationTerms = checkAgreeViolationTerms;
    this.checkMrPerm = checkMrPerm;
    this.checkpermLayout = checkpermLayout;
    this.gvReportViolation = gvReportViolation;
    this.linearLayout8 = linearLayout8;
    this.tvMaintenanceFiveNote = tvMaintenanceFiveNote;
    this.txtReportViolationPhoto = txtReportViolationPhoto;
    this.vTextViolationLink = vTextViolationLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportViolationThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportViolationThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only when asked. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_report_violation_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportViolationThreeBinding bind(@NonNull View rootView) {
    int id;
    // rootLayout is taken before any id is stored and is never null-checked. A failure in this
    // block can therefore only name one of the ten child ids.
    missingId: {
      // This cast runs first, so a root that is not a LinearLayout throws ClassCastException
      // before any lookup.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Each id is written before its lookup, so after a break it names the view that was missing.
      // If both photo buttons were absent, only b_report_violation_add_photo would be reported.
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

      id = R.id.btn_mr_emergency;
      Button btnMrEmergency = ViewBindings.findChildViewById(rootView, id);
      if (btnMrEmergency == null) {
        break missingId;
      }

      id = R.id.check_agree_violation_terms;
      CheckBox checkAgreeViolationTerms = ViewBindings.findChildViewById(rootView, id);
      if (checkAgreeViolationTerms == null) {
        break missingId;
      }

      id = R.id.check_mr_perm;
      CheckBox checkMrPerm = ViewBindings.findChildViewById(rootView, id);
      if (checkMrPerm == null) {
        break missingId;
      }

      id = R.id.checkperm_layout;
      LinearLayout checkpermLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkpermLayout == null) {
        break missingId;
      }

      // The GridView and both photo buttons share their ids with fragment_resale_package_six.
      // Lookups stay within this rootView, so the two layouts do not clash.
      id = R.id.gv_report_violation;
      GridView gvReportViolation = ViewBindings.findChildViewById(rootView, id);
      if (gvReportViolation == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceFiveNote;
      TextView tvMaintenanceFiveNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceFiveNote == null) {
        break missingId;
      }

      id = R.id.txt_report_violation_photo;
      TextView txtReportViolationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtReportViolationPhoto == null) {
        break missingId;
      }

      id = R.id.v_text_violation_link;
      TextView vTextViolationLink = ViewBindings.findChildViewById(rootView, id);
      if (vTextViolationLink == null) {
        break missingId;
      }

      // All ten lookups passed. The root is passed twice, as rootView and as rootLayout.
      return new FragmentReportViolationThreeBinding((LinearLayout) rootView, rootLayout,
          bReportViolationAddPhoto, bReportViolationTakePhoto, btnMrEmergency,
          checkAgreeViolationTerms, checkMrPerm, checkpermLayout, gvReportViolation, linearLayout8,
          tvMaintenanceFiveNote, txtReportViolationPhoto, vTextViolationLink);
    }
    // For example, a missing GridView gives a message ending
    // "com.cyrarel.blackstonemanagement:id/gv_report_violation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
