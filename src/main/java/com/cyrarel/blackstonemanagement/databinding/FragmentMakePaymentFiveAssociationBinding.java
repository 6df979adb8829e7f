/*
 * Binds the fragment_make_payment_five_association layout to a Button and five TextViews under a
 * LinearLayout root. Callers get an instance either from inflate, which builds the view tree and
 * passes it on, or from bind on an existing tree. bind checks the six views in order and either
 * fills every field through the private constructor or throws naming the first absent view.
 * getRoot returns the view that the lookups ran against.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentMakePaymentFiveAssociationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bMakePaymentCopy;

  @NonNull
  public final TextView tAssociatoinId;

  @NonNull
  public final TextView tBlackstoneId;

  @NonNull
  public final TextView tMakePaymentAccount;

  @NonNull
  public final TextView tMakePaymentAddr;

  @NonNull
  public final TextView tMakePaymentName;

  private FragmentMakePaymentFiveAssociationBinding(@NonNull LinearLayout rootView,
      @NonNull Button bMakePaymentCopy, @NonNull TextView tAssociatoinId,
      @NonNull TextView tBlackstoneId, @NonNull TextView tMakePaymentAccount,
      @NonNull TextView tMakePaymentAddr, @NonNull TextView tMakePaymentName) {
    this.rootView = rootView;
    this.bMakePaymentCopy = bMakePaymentCopy;
    this.tAssociatoinId = tAssociatoinId;
    this.tBlackstoneId = tBlackstoneId;
    this.tMakePaymentAccount = tMakePaymentAccount;
    this.tMakePaymentAddr = tMakePaymentAddr;
    this.tMakePaymentName = tMakePaymentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakePaymentFiveAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and no attaching; the caller is responsible for adding getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakePaymentFiveAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params and
    // returns the root rather than the parent. addView below then attaches it, so passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_make_payment_five_association, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakePaymentFiveAssociationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The Button is looked up first, then the five TextViews. If the button and a text view are
    // both absent, only b_make_payment_copy is reported.
    missingId: {
      id = R.id.b_make_payment_copy;
      Button bMakePaymentCopy = ViewBindings.findChildViewById(rootView, id);
      if (bMakePaymentCopy == null) {
        break missingId;
      }

      id = R.id.t_associatoin_id;
      TextView tAssociatoinId = ViewBindings.findChildViewById(rootView, id);
      if (tAssociatoinId == null) {
        break missingId;
      }

      id = R.id.t_blackstone_id;
      TextView tBlackstoneId = ViewBindings.findChildViewById(rootView, id);
      if (tBlackstoneId == null) {
        break missingId;
      }

      id = R.id.t_make_payment_account;
      TextView tMakePaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (tMakePaymentAccount == null) {
        break missingId;
      }

      id = R.id.t_make_payment_addr;
      TextView tMakePaymentAddr = ViewBindings.findChildViewById(rootView, id);
      if (tMakePaymentAddr == null) {
        break missingId;
      }

      id = R.id.t_make_payment_name;
      TextView tMakePaymentName = ViewBindings.findChildViewById(rootView, id);
      if (tMakePaymentName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new FragmentMakePaymentFiveAssociationBinding((LinearLayout) rootView, bMakePaymentCopy,
          tAssociatoinId, tBlackstoneId, tMakePaymentAccount, tMakePaymentAddr, tMakePaymentName);
    }
    // The message uses the resource name, e.g.
    // com.cyrarel.blackstonemanagement:id/t_make_payment_name, rather than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
