/*
 * Holds typed references to the views of the fragment_hoa_four layout: a RelativeLayout root
 * exposed both privately and as rootLayout, five text inputs, a Spinner and seven text views.
 * inflate builds the tree from the layout resource and hands it to bind; bind can also be called
 * on an existing tree. bind first casts the root, then looks up thirteen children by id in a fixed
 * order. It stops at the first absent id and throws an exception naming it, so a returned object
 * always has every field set.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentHoaFourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final EditText eHoaComment;

  @NonNull
  public final EditText eHoaDate;

  @NonNull
  public final EditText eHoaEmail;

  @NonNull
  public final EditText eHoaPhone;

  @NonNull
  public final EditText eHoaSig;

  /**
   * The only Spinner here; like the other fields it is looked up by id and must be present for
   * binding to succeed.
   */
  @NonNull
  public final Spinner sHoaType;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  private FragmentHoaFourBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull EditText eHoaComment, @NonNull EditText eHoaDate,
      @NonNull EditText eHoaEmail, @NonNull EditText eHoaPhone, @NonNull EditText eHoaSig,
      @NonNull Spinner sHoaType, @NonNull TextView textView10, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView39, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.eHoaComment = eHoaComment;
    this.eHoaDate = eHoaDate;
    this.eHoaEmail = eHoaEmail;
    this.eHoaPhone = eHoaPhone;
    this.eHoaSig = eHoaSig;
    this.sHoaType = sHoaType;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView39 = textView39;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHoaFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHoaFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than parent, which bind needs.
    // The parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_hoa_four, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHoaFourBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      // The cast throws ClassCastException before any lookup if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.e_hoa_comment;
      EditText eHoaComment = ViewBindings.findChildViewById(rootView, id);
      if (eHoaComment == null) {
        break missingId;
      }

      id = R.id.e_hoa_date;
      EditText eHoaDate = ViewBindings.findChildViewById(rootView, id);
      if (eHoaDate == null) {
        break missingId;
      }

      id = R.id.e_hoa_email;
      EditText eHoaEmail = ViewBindings.findChildViewById(rootView, id);
      if (eHoaEmail == null) {
        break missingId;
      }

      id = R.id.e_hoa_phone;
      EditText eHoaPhone = ViewBindings.findChildViewById(rootView, id);
      if (eHoaPhone == null) {
        break missingId;
      }

      id = R.id.e_hoa_sig;
      EditText eHoaSig = ViewBindings.findChildViewById(rootView, id);
      if (eHoaSig == null) {
        break missingId;
      }

      id = R.id.s_hoa_type;
      Spinner sHoaType = ViewBindings.findChildViewById(rootView, id);
      if (sHoaType == null) {
        break missingId;
      }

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

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      // Lookups follow this order, not the numeric order of the names. If textView39 and textView7
      // were both missing, the message would name textView39, because it is checked first.
      id = R.id.textView39;
      TextView textView39 = ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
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

      // Reached only when all thirteen lookups returned a view.
      return new FragmentHoaFourBinding((RelativeLayout) rootView, rootLayout, eHoaComment,
          eHoaDate, eHoaEmail, eHoaPhone, eHoaSig, sHoaType, textView10, textView11, textView12,
          textView39, textView7, textView8, textView9);
    }
    // Turns the failing id into its full resource name. For example, if the comment and date
    // fields are found but e_hoa_email is not, the message names e_hoa_email and no later id is
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
