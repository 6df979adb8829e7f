/*
 * Holds typed references to the views of the activity_blackstone_id layout, so callers reach them
 * as fields instead of looking each one up. Callers either inflate the layout through one of the
 * inflate methods, which both end in bind, or pass an already built view tree straight to bind.
 * bind looks up each required view by id in a fixed order and builds the object only once all nine
 * are found. The first missing view aborts the build with an exception that names it. Every field
 * is final, so a returned binding keeps pointing at the same views, and getRoot always hands back
 * the same root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityBlackstoneIdBinding implements ViewBinding {
  /**
   * Root of the view tree; bind casts the view it is given to LinearLayout, so a layout whose top
   * element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bBlackStoneIdSubmit;

  @NonNull
  public final Button bBlackstoneIdDatabase;

  @NonNull
  public final Button bScan;

  @NonNull
  public final EditText eBlackStoneIdCode;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView txtBlackstoneIdVersion;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling this.
   */
  private ActivityBlackstoneIdBinding(@NonNull LinearLayout rootView,
      @NonNull Button bBlackStoneIdSubmit, @NonNull Button bBlackstoneIdDatabase,
      @NonNull Button bScan, @NonNull EditText eBlackStoneIdCode,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
      @NonNull TextView textView32, @NonNull TextView textView33,
      @NonNull TextView txtBlackstoneIdVersion) {
    this.rootView = rootView;
    this.bBlackStoneIdSubmit = bBlackStoneIdSubmit;
    this.bBlackstoneIdDatabase = bBlackstoneIdDatabase;
    this.bScan = bScan;
    this.eBlackStoneIdCode = eBlackStoneIdCode;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.txtBlackstoneIdVersion = txtBlackstoneIdVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackstoneIdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout parameters from, and the root
    // is left unattached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackstoneIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so it returns the layout's own root
    // rather than the parent, which is what bind expects; the parent, if any, still supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_blackstone_id, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackstoneIdBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each step stores the id before the lookup, so when a break leaves the block, id still names
    // the view that was not found; for example, if b_scan is absent, the two buttons before it
    // pass and id holds R.id.b_scan.
    missingId: {
      id = R.id.b_black_stone_id_submit;
      Button bBlackStoneIdSubmit = ViewBindings.findChildViewById(rootView, id);
      if (bBlackStoneIdSubmit == null) {
        break missingId;
      }

      id = R.id.b_blackstone_id_database;
      Button bBlackstoneIdDatabase = ViewBindings.findChildViewById(rootView, id);
      if (bBlackstoneIdDatabase == null) {
        break missingId;
      }

      id = R.id.b_scan;
      Button bScan = ViewBindings.findChildViewById(rootView, id);
      if (bScan == null) {
        break missingId;
      }

      id = R.id.e_black_stone_id_code;
      EditText eBlackStoneIdCode = ViewBindings.findChildViewById(rootView, id);
      if (eBlackStoneIdCode == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.txt_blackstone_id_version;
      TextView txtBlackstoneIdVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtBlackstoneIdVersion == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ActivityBlackstoneIdBinding((LinearLayout) rootView, bBlackStoneIdSubmit,
          bBlackstoneIdDatabase, bScan, eBlackStoneIdCode, linearLayout5, linearLayout6,
          textView32, textView33, txtBlackstoneIdVersion);
    }
    // getResourceName gives the full name, for example
    // "com.cyrarel.blackstonemanagement:id/b_scan", so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
