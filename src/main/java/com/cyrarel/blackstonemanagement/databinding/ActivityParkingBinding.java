/*
 * Binds a screen with a RelativeLayout root to nine typed child views: two buttons in a linear
 * layout, three text views, a progress bar, a recycler view and a toolbar. The two inflate
 * overloads both finish in bind. bind fetches the views by id in declaration order and hands them
 * all to the private constructor. If any is absent, it throws a NullPointerException that names
 * the first missing id instead of returning a partial object.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityParkingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final TextView apiErrorMessage;

  @NonNull
  public final Button btnDalvatro;

  @NonNull
  public final Button btnRegisteredLicenses;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView licencePlatesInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityParkingBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionBtn,
      @NonNull TextView apiErrorMessage, @NonNull Button btnDalvatro,
      @NonNull Button btnRegisteredLicenses, @NonNull LinearLayout buttonLayout,
      @NonNull TextView licencePlatesInfo, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.apiErrorMessage = apiErrorMessage;
    this.btnDalvatro = btnDalvatro;
    this.btnRegisteredLicenses = btnRegisteredLicenses;
    this.buttonLayout = buttonLayout;
    this.licencePlatesInfo = licencePlatesInfo;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so the value passed to bind is the
    // layout's own root and never the parent. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParkingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup jumps to the code after this block. Because id is overwritten before
    // every lookup, it always holds the id that was just tried. For example, if recyclerView is
    // missing, the seven views before it were found and the toolbar is never searched for.
    missingId: {
      id = R.id.actionBtn;
      TextView actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.apiErrorMessage;
      TextView apiErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (apiErrorMessage == null) {
        break missingId;
      }

      id = R.id.btnDalvatro;
      Button btnDalvatro = ViewBindings.findChildViewById(rootView, id);
      if (btnDalvatro == null) {
        break missingId;
      }

      id = R.id.btnRegisteredLicenses;
      Button btnRegisteredLicenses = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisteredLicenses == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.licencePlatesInfo;
      TextView licencePlatesInfo = ViewBindings.findChildViewById(rootView, id);
      if (licencePlatesInfo == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only runs after all nine lookups returned non-null. Every view must also match its
      // declared widget type, or the assignment from findChildViewById throws ClassCastException.
      return new ActivityParkingBinding((RelativeLayout) rootView, actionBtn, apiErrorMessage,
          btnDalvatro, btnRegisteredLicenses, buttonLayout, licencePlatesInfo, progressBar,
          recyclerView, toolbar);
    }
    // The id is turned into its full resource name for the message, e.g.
    // "<package>:id/progressBar" when the progress bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
