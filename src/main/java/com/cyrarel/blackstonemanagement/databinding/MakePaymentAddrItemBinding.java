/*
 * Binds the make_payment_addr_item layout, a LinearLayout with an address text view and two name
 * text views, to final fields. The inflate overloads create the root and hand it to bind, which
 * looks up the three IDs in order and throws naming the first one it cannot find.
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

public final class MakePaymentAddrItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vMakePaymentGridItemAddr;

  @NonNull
  public final TextView vMakePaymentGridItemName;

  @NonNull
  public final TextView vMakePaymentGridItemName2;

  private MakePaymentAddrItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vMakePaymentGridItemAddr, @NonNull TextView vMakePaymentGridItemName,
      @NonNull TextView vMakePaymentGridItemName2) {
    this.rootView = rootView;
    this.vMakePaymentGridItemAddr = vMakePaymentGridItemAddr;
    this.vMakePaymentGridItemName = vMakePaymentGridItemName;
    this.vMakePaymentGridItemName2 = vMakePaymentGridItemName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakePaymentAddrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakePaymentAddrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item's own root rather than the parent;
    // the addView below attaches it only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.make_payment_addr_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakePaymentAddrItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.v_make_payment_grid_item_addr;
      TextView vMakePaymentGridItemAddr = ViewBindings.findChildViewById(rootView, id);
      if (vMakePaymentGridItemAddr == null) {
        break missingId;
      }

      id = R.id.v_make_payment_grid_item_name;
      TextView vMakePaymentGridItemName = ViewBindings.findChildViewById(rootView, id);
      if (vMakePaymentGridItemName == null) {
        break missingId;
      }

      id = R.id.v_make_payment_grid_item_name2;
      TextView vMakePaymentGridItemName2 = ViewBindings.findChildViewById(rootView, id);
      if (vMakePaymentGridItemName2 == null) {
        break missingId;
      }

      // Only reached when all three lookups found views; the cast throws ClassCastException for a
      // non-LinearLayout root.
      return new MakePaymentAddrItemBinding((LinearLayout) rootView, vMakePaymentGridItemAddr,
          vMakePaymentGridItemName, vMakePaymentGridItemName2);
    }
    // Example: if only v_make_payment_grid_item_name2 is missing, the first two checks pass and id
    // ends at its ID, which names it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
