/*
 * Collects the ten child views of the activity_update_database layout, under a CoordinatorLayout
 * root, into final public fields. The inflate overloads inflate that layout and delegate to bind,
 * which is also the entry point for a view tree inflated elsewhere. bind resolves each id in turn,
 * returns a filled binding when all are present, and otherwise throws naming the first absent id.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The private constructor is called only from bind, so every instance has passed all ten lookups.
 */
public final class ActivityUpdateDatabaseBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CoordinatorLayout; it is the same view that was passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button bDbUpdate;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtAvailDbVersion;

  @NonNull
  public final TextView txtCurDbVersion;

  /**
   * view2 holds an AppBarLayout; its type is fixed by the local variable in bind, so the view
   * under this id must be an AppBarLayout or a subclass.
   */
  @NonNull
  public final AppBarLayout view2;

  private ActivityUpdateDatabaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button bDbUpdate, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout7, @NonNull TextView textView34,
      @NonNull TextView textView35, @NonNull TextView textView36, @NonNull Toolbar toolbar,
      @NonNull TextView txtAvailDbVersion, @NonNull TextView txtCurDbVersion,
      @NonNull AppBarLayout view2) {
    this.rootView = rootView;
    this.bDbUpdate = bDbUpdate;
    this.linearLayout = linearLayout;
    this.linearLayout7 = linearLayout7;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.toolbar = toolbar;
    this.txtAvailDbVersion = txtAvailDbVersion;
    this.txtCurDbVersion = txtCurDbVersion;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent layout parameters and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attaching is left to
    // the addView below so that inflate returns the layout's own root.
    View root = inflater.inflate(R.layout.activity_update_database, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateDatabaseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups go in this order, b_db_update first, so if both b_db_update and toolbar are absent
      // the error names b_db_update.
      id = R.id.b_db_update;
      Button bDbUpdate = ViewBindings.findChildViewById(rootView, id);
      if (bDbUpdate == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView35;
      TextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = ViewBindings.findChildViewById(rootView, id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_avail_db_version;
      TextView txtAvailDbVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailDbVersion == null) {
        break missingId;
      }

      id = R.id.txt_cur_db_version;
      TextView txtCurDbVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtCurDbVersion == null) {
        break missingId;
      }

      id = R.id.view2;
      AppBarLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root must be a CoordinatorLayout or this
      // cast throws ClassCastException.
      return new ActivityUpdateDatabaseBinding((CoordinatorLayout) rootView, bDbUpdate, linearLayout,
          linearLayout7, textView34, textView35, textView36, toolbar, txtAvailDbVersion,
          txtCurDbVersion, view2);
    }
    // id holds the id of the failed lookup, e.g. R.id.txt_cur_db_version when that view alone is
    // absent, and getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field can be created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
