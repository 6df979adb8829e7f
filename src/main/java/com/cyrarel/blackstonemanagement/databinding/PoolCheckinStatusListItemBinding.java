/*
 * Binds the pool_checkin_status_list_item layout, a RelativeLayout root with a logo image and two
 * text views. Either inflate overload inflates the layout and passes it to bind, which resolves
 * the children in field order and returns a binding only if all three exist, otherwise throwing
 * with the first missing id's name.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class PoolCheckinStatusListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; must be a RelativeLayout because bind casts the given view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView vLogo;

  @NonNull
  public final TextView vSubTitle;

  @NonNull
  public final TextView vTitle;

  private PoolCheckinStatusListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView vLogo,
      @NonNull TextView vSubTitle, @NonNull TextView vTitle) {
    this.rootView = rootView;
    this.vLogo = vLogo;
    this.vSubTitle = vSubTitle;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PoolCheckinStatusListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoolCheckinStatusListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the addView below can do it; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.pool_checkin_status_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoolCheckinStatusListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // With vLogo and vSubTitle found but vTitle missing, id is R.id.vTitle when the block is left
    // and the exception names it.
    missingId: {
      id = R.id.vLogo;
      ImageView vLogo = ViewBindings.findChildViewById(rootView, id);
      if (vLogo == null) {
        break missingId;
      }

      id = R.id.vSubTitle;
      TextView vSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (vSubTitle == null) {
        break missingId;
      }

      id = R.id.vTitle;
      TextView vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      return new PoolCheckinStatusListItemBinding((RelativeLayout) rootView, vLogo, vSubTitle,
          vTitle);
    }
    // id holds the last value set before the break, the one lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
