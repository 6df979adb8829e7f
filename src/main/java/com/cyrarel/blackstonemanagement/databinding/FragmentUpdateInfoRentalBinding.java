/*
 * Binds the rental update-info layout, which holds three tenant text inputs, a SwitchCompat and
 * three labels under a RelativeLayout root. Instances come only from inflate, which inflates and
 * then binds, or from bind on a view that is already inflated. bind searches for each child by ID
 * in a fixed order. It returns a fully populated binding or throws naming the first ID it could
 * not find, and fields never change afterwards.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentUpdateInfoRentalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText eUpdateInfoTenantEmail;

  @NonNull
  public final EditText eUpdateInfoTenantName;

  @NonNull
  public final EditText eUpdateInfoTenantPhone;

  @NonNull
  public final SwitchCompat sIsRental;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView27;

  /**
   * Private so that construction always follows a successful lookup of every child in bind.
   */
  private FragmentUpdateInfoRentalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText eUpdateInfoTenantEmail, @NonNull EditText eUpdateInfoTenantName,
      @NonNull EditText eUpdateInfoTenantPhone, @NonNull SwitchCompat sIsRental,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView27) {
    this.rootView = rootView;
    this.eUpdateInfoTenantEmail = eUpdateInfoTenantEmail;
    this.eUpdateInfoTenantName = eUpdateInfoTenantName;
    this.eUpdateInfoTenantPhone = eUpdateInfoTenantPhone;
    this.sIsRental = sIsRental;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView27 = textView27;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateInfoRentalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateInfoRentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the inflated root; when it is true,
    // LayoutInflater returns the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_update_info_rental, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateInfoRentalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search so that, after a break from this block, it names exactly
    // the view that returned null; later lookups are skipped.
    missingId: {
      id = R.id.e_update_info_tenant_email;
      EditText eUpdateInfoTenantEmail = ViewBindings.findChildViewById(rootView, id);
      if (eUpdateInfoTenantEmail == null) {
        break missingId;
      }

      id = R.id.e_update_info_tenant_name;
      EditText eUpdateInfoTenantName = ViewBindings.findChildViewById(rootView, id);
      if (eUpdateInfoTenantName == null) {
        break missingId;
      }

      id = R.id.e_update_info_tenant_phone;
      EditText eUpdateInfoTenantPhone = ViewBindings.findChildViewById(rootView, id);
      if (eUpdateInfoTenantPhone == null) {
        break missingId;
      }

      // The generic result is cast to the declared variable type, so a view with this ID that is
      // not a SwitchCompat raises ClassCastException rather than a null.
      id = R.id.sIsRental;
      SwitchCompat sIsRental = ViewBindings.findChildViewById(rootView, id);
      if (sIsRental == null) {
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

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      // Reached only when all seven children were found; rootView must be a RelativeLayout or the
      // cast fails.
      return new FragmentUpdateInfoRentalBinding((RelativeLayout) rootView, eUpdateInfoTenantEmail,
          eUpdateInfoTenantName, eUpdateInfoTenantPhone, sIsRental, textView14, textView15,
          textView27);
    }
    // Looks up the readable name for the missing ID to build the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
