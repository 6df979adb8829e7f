/*
 * Holds typed references to the six child views of the new-messages layout, with a LinearLayout as
 * the root. It follows the same pattern as the new-booking holder: inflate builds the tree and
 * calls bind, and bind checks each ID in turn, then either returns the holder or throws naming the
 * first missing one.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

/**
 * Only bind creates instances, so every public view field is non-null and fixed for the life of
 * the holder.
 */
public final class ActivityNewMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageErrorText;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final TextView paragraphText;

  @NonNull
  public final EditText requestStatementMessage;

  @NonNull
  public final Button requestStatementSend;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNewMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageErrorText, @NonNull TextView messageLabel,
      @NonNull TextView paragraphText, @NonNull EditText requestStatementMessage,
      @NonNull Button requestStatementSend, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.messageErrorText = messageErrorText;
    this.messageLabel = messageLabel;
    this.paragraphText = paragraphText;
    this.requestStatementMessage = requestStatementMessage;
    this.requestStatementSend = requestStatementSend;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so bind receives the layout's own LinearLayout. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_new_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMessagesBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.messageErrorText;
      TextView messageErrorText = ViewBindings.findChildViewById(rootView, id);
      if (messageErrorText == null) {
        break missingId;
      }

      id = R.id.messageLabel;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.paragraphText;
      TextView paragraphText = ViewBindings.findChildViewById(rootView, id);
      if (paragraphText == null) {
        break missingId;
      }

      id = R.id.requestStatementMessage;
      EditText requestStatementMessage = ViewBindings.findChildViewById(rootView, id);
      if (requestStatementMessage == null) {
        break missingId;
      }

      id = R.id.requestStatementSend;
      Button requestStatementSend = ViewBindings.findChildViewById(rootView, id);
      if (requestStatementSend == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This Toolbar is the androidx.appcompat one. A platform Toolbar with this ID fails the cast
      // with ClassCastException rather than being reported as missing.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException after all six lookups succeed.
      return new ActivityNewMessagesBinding((LinearLayout) rootView, messageErrorText, messageLabel,
          paragraphText, requestStatementMessage, requestStatementSend, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the ID whose lookup returned null, so the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
