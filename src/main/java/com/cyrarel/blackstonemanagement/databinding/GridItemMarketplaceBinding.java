/*
 * Binds the marketplace grid cell, a CardView holding an image, price, sold banner and title, so
 * callers can fill those views without searching by ID. inflate builds the cell and hands it to
 * bind. bind finds the four children in a fixed order and constructs the binding only when all are
 * present; otherwise it throws with the name of the first missing one.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class GridItemMarketplaceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView marketplaceImage;

  @NonNull
  public final TextView marketplacePrice;

  @NonNull
  public final TextView marketplaceSoldBanner;

  @NonNull
  public final TextView marketplaceTitle;

  private GridItemMarketplaceBinding(@NonNull CardView rootView,
      @NonNull ImageView marketplaceImage, @NonNull TextView marketplacePrice,
      @NonNull TextView marketplaceSoldBanner, @NonNull TextView marketplaceTitle) {
    this.rootView = rootView;
    this.marketplaceImage = marketplaceImage;
    this.marketplacePrice = marketplacePrice;
    this.marketplaceSoldBanner = marketplaceSoldBanner;
    this.marketplaceTitle = marketplaceTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the CardView itself, not the parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.grid_item_marketplace, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemMarketplaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss breaks out with id still set to the ID that failed. For example, if
    // marketplaceSoldBanner is absent, marketplaceTitle is never searched and the message names
    // the banner.
    missingId: {
      id = R.id.marketplaceImage;
      ImageView marketplaceImage = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceImage == null) {
        break missingId;
      }

      id = R.id.marketplacePrice;
      TextView marketplacePrice = ViewBindings.findChildViewById(rootView, id);
      if (marketplacePrice == null) {
        break missingId;
      }

      id = R.id.marketplaceSoldBanner;
      TextView marketplaceSoldBanner = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceSoldBanner == null) {
        break missingId;
      }

      id = R.id.marketplaceTitle;
      TextView marketplaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketplaceTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast requires the inflated root to be a
      // CardView.
      return new GridItemMarketplaceBinding((CardView) rootView, marketplaceImage, marketplacePrice,
          marketplaceSoldBanner, marketplaceTitle);
    }
    // Maps the failed ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
