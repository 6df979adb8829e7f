/*
 * Binds the fragment_make_payment_association_one layout, a LinearLayout root holding two
 * TextViews, to typed fields. Both inflate overloads end in bind. bind returns an instance only
 * when both views are found and otherwise throws with the missing view's resource name.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentMakePaymentAssociationOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView28;

  /**
   * Uses the same R.id.tvMaintenanceFiveNote id as the note view in
   * FragmentMaintananceFourBinding. Lookups are made under the given root, so each binding finds
   * the view in its own tree.
   */
  @NonNull
  public final TextView tvMaintenanceFiveNote;

  private FragmentMakePaymentAssociationOneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView28, @NonNull TextView tvMaintenanceFiveNote) {
    this.rootView = rootView;
    this.textView28 = textView28;
    this.tvMaintenanceFiveNote = tvMaintenanceFiveNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakePaymentAssociationOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakePaymentAssociationOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself. Because addView is called by hand,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_make_payment_association_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakePaymentAssociationOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceFiveNote;
      TextView tvMaintenanceFiveNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceFiveNote == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentMakePaymentAssociationOneBinding((LinearLayout) rootView, textView28,
          tvMaintenanceFiveNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
