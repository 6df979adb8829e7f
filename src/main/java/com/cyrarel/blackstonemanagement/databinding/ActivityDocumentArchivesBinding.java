/*
 * Gives typed access to the activity_document_archives layout: a toolbar, a folder header with its
 * title and back button, a section title, a RecyclerView, a progress bar and an error TextView,
 * all under a LinearLayout root. Callers inflate it, optionally attaching it to a parent, and bind
 * then fetches the eight children by id in a fixed order. An instance exists only once all eight
 * are found, so its fields are never null; otherwise the first missing id raises a
 * NullPointerException that names it.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityDocumentArchivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apiErrorMessage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout folderHeader;

  @NonNull
  public final TextView folderTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityDocumentArchivesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView apiErrorMessage, @NonNull ImageView backButton,
      @NonNull RelativeLayout folderHeader, @NonNull TextView folderTitle,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView sectionTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.apiErrorMessage = apiErrorMessage;
    this.backButton = backButton;
    this.folderHeader = folderHeader;
    this.folderTitle = folderTitle;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.sectionTitle = sectionTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentArchivesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentArchivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so parent only supplies layout params
    // and the returned view is the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_document_archives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentArchivesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null, so later views are never searched; with both
      // apiErrorMessage and toolbar absent, only apiErrorMessage is reported.
      id = R.id.apiErrorMessage;
      TextView apiErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (apiErrorMessage == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.folderHeader;
      // The view with id folderHeader must be a RelativeLayout; any other class fails the
      // assignment with ClassCastException.
      RelativeLayout folderHeader = ViewBindings.findChildViewById(rootView, id);
      if (folderHeader == null) {
        break missingId;
      }

      id = R.id.folderTitle;
      TextView folderTitle = ViewBindings.findChildViewById(rootView, id);
      if (folderTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only the root cast remains; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new ActivityDocumentArchivesBinding((LinearLayout) rootView, apiErrorMessage,
          backButton, folderHeader, folderTitle, progressBar, recyclerView, sectionTitle, toolbar);
    }
    // getResourceName yields a package:id/name string, so the message shows the layout id, for
    // example ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
