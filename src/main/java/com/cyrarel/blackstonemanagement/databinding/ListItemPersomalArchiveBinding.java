/*
 * Holds typed references for the list_item_persomal_archive layout: a card, an icon, and three
 * text views named downloadLink, viewLink and votingName under a ConstraintLayout root. inflate
 * builds the tree and passes it to bind. bind requires all five children and otherwise throws, so
 * callers never see a partly filled instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ListItemPersomalArchiveBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView downloadLink;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView viewLink;

  @NonNull
  public final TextView votingName;

  private ListItemPersomalArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView downloadLink,
      @NonNull ImageView iconImageView, @NonNull TextView viewLink, @NonNull TextView votingName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.downloadLink = downloadLink;
    this.iconImageView = iconImageView;
    this.viewLink = viewLink;
    this.votingName = votingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPersomalArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPersomalArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout root. Attaching is done by addView only
    // when requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_persomal_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPersomalArchiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If iconImageView is missing, cardView and downloadLink are found first. id then becomes
    // R.id.iconImageView, and the break skips viewLink and votingName.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.downloadLink;
      TextView downloadLink = ViewBindings.findChildViewById(rootView, id);
      if (downloadLink == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.viewLink;
      TextView viewLink = ViewBindings.findChildViewById(rootView, id);
      if (viewLink == null) {
        break missingId;
      }

      id = R.id.votingName;
      TextView votingName = ViewBindings.findChildViewById(rootView, id);
      if (votingName == null) {
        break missingId;
      }

      // Every lookup succeeded. The root is cast to ConstraintLayout, which fails with
      // ClassCastException for any other root type.
      return new ListItemPersomalArchiveBinding((ConstraintLayout) rootView, cardView, downloadLink,
          iconImageView, viewLink, votingName);
    }
    // The resource name of the first missing id, for example
    // com.cyrarel.blackstonemanagement:id/iconImageView, becomes part of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
