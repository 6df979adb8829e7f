/*
 * Binds the request_statement layout and exposes six required views under its LinearLayout root: a
 * toolbar, three text views, an EditText for the message and a send button. inflate turns the
 * layout into a view tree and calls bind. bind finds each child by ID in a set order and builds
 * the binding only when all six are present. The fields are final and set once by the private
 * constructor, so a binding refers to the same view objects for its lifetime.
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

public final class RequestStatementBinding implements ViewBinding {
  /**
   * Held privately; callers reach it only via getRoot, typed as LinearLayout.
   */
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

  private RequestStatementBinding(@NonNull LinearLayout rootView,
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
  public static RequestStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here. Not attaching during inflation keeps the
    // returned view the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.request_statement, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestStatementBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field order: messageErrorText, messageLabel, paragraphText,
      // requestStatementMessage, requestStatementSend, toolbar. The first null stops the search.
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
      // The target type is the AndroidX Toolbar, so a platform android.widget.Toolbar under this
      // ID would fail this assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the root must be a LinearLayout for the cast
      // to pass.
      return new RequestStatementBinding((LinearLayout) rootView, messageErrorText, messageLabel,
          paragraphText, requestStatementMessage, requestStatementSend, toolbar);
    }
    // Example: if everything up to requestStatementSend is found but the toolbar is not, id equals
    // R.id.toolbar and the message ends with id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
