/*
 * Keeps direct references to the views of one inflated list_item_vote layout: an arrow image, a
 * card and three text views under a ConstraintLayout root. Creation always runs through bind,
 * reached directly or through either inflate overload; bind resolves the five IDs in order and
 * throws naming the first one absent.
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

public final class ListItemVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView votingDateEnd;

  @NonNull
  public final TextView votingName;

  private ListItemVoteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull CardView cardView, @NonNull TextView statusTextView,
      @NonNull TextView votingDateEnd, @NonNull TextView votingName) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.cardView = cardView;
    this.statusTextView = statusTextView;
    this.votingDateEnd = votingDateEnd;
    this.votingName = votingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is only used here for layout parameters; attaching is done
    // separately by addView, and bind runs on the inflated root either way. With attachToParent
    // true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.votingDateEnd;
      TextView votingDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (votingDateEnd == null) {
        break missingId;
      }

      id = R.id.votingName;
      TextView votingName = ViewBindings.findChildViewById(rootView, id);
      if (votingName == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null, which is what lets every field be
      // declared @NonNull.
      return new ListItemVoteBinding((ConstraintLayout) rootView, arrowIcon, cardView,
          statusTextView, votingDateEnd, votingName);
    }
    // Example: a layout without arrowIcon stops at the first check, leaving id at R.id.arrowIcon;
    // getResourceName turns it into the package-qualified name shown in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
