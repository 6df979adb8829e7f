/*
 * Binds the fragment_maintanance_four layout to its Button, CheckBox and TextView under a
 * LinearLayout root. Callers can inflate a new tree with either inflate overload or wrap an
 * existing one with bind. Both routes end in bind, which fails fast with the missing view's
 * resource name rather than return a partial binding.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentMaintananceFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMrEmergency;

  @NonNull
  public final CheckBox checkMrPerm;

  @NonNull
  public final TextView tvMaintenanceFiveNote;

  private FragmentMaintananceFourBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMrEmergency, @NonNull CheckBox checkMrPerm,
      @NonNull TextView tvMaintenanceFiveNote) {
    this.rootView = rootView;
    this.btnMrEmergency = btnMrEmergency;
    this.checkMrPerm = checkMrPerm;
    this.tvMaintenanceFiveNote = tvMaintenanceFiveNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaintananceFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no layout params come from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintananceFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the inflater returns the inflated root. The
    // explicit addView below attaches it when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_maintanance_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintananceFourBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The order is Button, then CheckBox, then TextView; the first absent view in this order is
    // the one reported.
    missingId: {
      id = R.id.btn_mr_emergency;
      Button btnMrEmergency = ViewBindings.findChildViewById(rootView, id);
      if (btnMrEmergency == null) {
        break missingId;
      }

      id = R.id.check_mr_perm;
      CheckBox checkMrPerm = ViewBindings.findChildViewById(rootView, id);
      if (checkMrPerm == null) {
        break missingId;
      }

      id = R.id.tvMaintenanceFiveNote;
      TextView tvMaintenanceFiveNote = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceFiveNote == null) {
        break missingId;
      }

      // Succeeds only when rootView is itself a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentMaintananceFourBinding((LinearLayout) rootView, btnMrEmergency, checkMrPerm,
          tvMaintenanceFiveNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
