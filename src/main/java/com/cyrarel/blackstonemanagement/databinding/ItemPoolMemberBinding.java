/*
 * Binds a member row, a CardView holding a photo, a status text, an ImageButton and a name text.
 * inflate builds the row and passes it to bind, which finds each child by ID in a fixed order. The
 * result is a binding with every field set, or an exception naming the first child that is absent.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ItemPoolMemberBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView memberPhoto;

  @NonNull
  public final TextView regStatus;

  @NonNull
  public final ImageButton rightArrowButton;

  @NonNull
  public final TextView tenantName;

  private ItemPoolMemberBinding(@NonNull CardView rootView, @NonNull ImageView memberPhoto,
      @NonNull TextView regStatus, @NonNull ImageButton rightArrowButton,
      @NonNull TextView tenantName) {
    this.rootView = rootView;
    this.memberPhoto = memberPhoto;
    this.regStatus = regStatus;
    this.rightArrowButton = rightArrowButton;
    this.tenantName = tenantName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoolMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoolMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the CardView root is returned for bind rather than the parent.
    View root = inflater.inflate(R.layout.item_pool_member, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoolMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a null result that breaks out here still leaves the ID
    // that failed in id.
    missingId: {
      id = R.id.memberPhoto;
      ImageView memberPhoto = ViewBindings.findChildViewById(rootView, id);
      if (memberPhoto == null) {
        break missingId;
      }

      id = R.id.regStatus;
      TextView regStatus = ViewBindings.findChildViewById(rootView, id);
      if (regStatus == null) {
        break missingId;
      }

      id = R.id.rightArrowButton;
      // The value is cast to ImageButton through the declared type, so a view with this ID of
      // another class raises ClassCastException instead of a null result.
      ImageButton rightArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowButton == null) {
        break missingId;
      }

      id = R.id.tenantName;
      TextView tenantName = ViewBindings.findChildViewById(rootView, id);
      if (tenantName == null) {
        break missingId;
      }

      // All four children were found by this point; the root must be a CardView for the cast to
      // pass.
      return new ItemPoolMemberBinding((CardView) rootView, memberPhoto, regStatus,
          rightArrowButton, tenantName);
    }
    // Builds the error message from the resource name of the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
