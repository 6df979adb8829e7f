/*
 * Binds the auto payments layout: a LinearLayout root holding a toolbar and five text views.
 * Either inflate overload produces the root and hands it to bind. bind fetches each child by id in
 * a fixed order and builds the binding only if every one is found. The views are stored once in
 * final fields, and getRoot returns the root bind received.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityAutoPaymentsBinding implements ViewBinding {
  /**
   * Filled by bind from the cast root view and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView associationId;

  @NonNull
  public final TextView informationText;

  @NonNull
  public final TextView managementId;

  @NonNull
  public final TextView setupLink;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and all six children it passes are
   * already non-null.
   */
  private ActivityAutoPaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountNumber, @NonNull TextView associationId,
      @NonNull TextView informationText, @NonNull TextView managementId,
      @NonNull TextView setupLink, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.associationId = associationId;
    this.informationText = informationText;
    this.managementId = managementId;
    this.setupLink = setupLink;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind gets the layout root. The parent, if given, only
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_auto_payments, parent, false);
    // If attachToParent is true, parent has to be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoPaymentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids here use underscores while the fields use camel case; for example,
    // R.id.account_number fills accountNumber. The lookup order decides which id the error names
    // when several are absent.
    missingId: {
      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.association_id;
      TextView associationId = ViewBindings.findChildViewById(rootView, id);
      if (associationId == null) {
        break missingId;
      }

      id = R.id.information_text;
      TextView informationText = ViewBindings.findChildViewById(rootView, id);
      if (informationText == null) {
        break missingId;
      }

      id = R.id.management_id;
      TextView managementId = ViewBindings.findChildViewById(rootView, id);
      if (managementId == null) {
        break missingId;
      }

      id = R.id.setup_link;
      TextView setupLink = ViewBindings.findChildViewById(rootView, id);
      if (setupLink == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; the root must be a LinearLayout for this cast to
      // pass.
      return new ActivityAutoPaymentsBinding((LinearLayout) rootView, accountNumber, associationId,
          informationText, managementId, setupLink, toolbar);
    }
    // Converts the int id of the first missing view into its resource name, so that the exception
    // message can identify it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
