/*
 * Binds the pool_checkin_agent_list_item layout, a RelativeLayout root holding a logo image and
 * two text views. inflate builds the tree and hands it to bind, which finds the three children in
 * order and builds the binding, or throws naming the first missing id.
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

public final class PoolCheckinAgentListItemBinding implements ViewBinding {
  /**
   * Root of the list item; bind casts the given view to RelativeLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView vLogo;

  @NonNull
  public final TextView vSubTitle;

  @NonNull
  public final TextView vTitle;

  private PoolCheckinAgentListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView vLogo,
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
  public static PoolCheckinAgentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoolCheckinAgentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens below when requested, and that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pool_checkin_agent_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoolCheckinAgentListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Ids are looked up below this root only, so the same names in other layouts do not clash; if
    // vLogo is absent, the message names vLogo whatever else is missing.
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

      return new PoolCheckinAgentListItemBinding((RelativeLayout) rootView, vLogo, vSubTitle,
          vTitle);
    }
    // The failing int id becomes its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
