/*
 * Binds the dialog_new_license_plate layout, a LinearLayout root with nine named children: two
 * buttons, an EditText, three TextViews, a ProgressBar and two inner LinearLayouts. Each inflate
 * path turns the layout into views and passes the root to bind. bind resolves the children one id
 * at a time in field order; the first missing id ends the search and is reported by its resource
 * name in a NullPointerException. After construction every field refers to a found view, so
 * callers can use them without checks.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class DialogNewLicensePlateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddPlate;

  @NonNull
  public final Button btnCancel;

  /**
   * Looked up and typed as a LinearLayout; bind fails if the view with this id has another type.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final EditText editLicensePlate;

  @NonNull
  public final TextView loadingMessage;

  /**
   * The field and its id share the spelling lodingFrame, so any rename has to change both the
   * layout id and this binding.
   */
  @NonNull
  public final LinearLayout lodingFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView removeMessage;

  private DialogNewLicensePlateBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddPlate, @NonNull Button btnCancel,
      @NonNull LinearLayout contentLayout, @NonNull TextView dialogTitle,
      @NonNull EditText editLicensePlate, @NonNull TextView loadingMessage,
      @NonNull LinearLayout lodingFrame, @NonNull ProgressBar progressBar,
      @NonNull TextView removeMessage) {
    this.rootView = rootView;
    this.btnAddPlate = btnAddPlate;
    this.btnCancel = btnCancel;
    this.contentLayout = contentLayout;
    this.dialogTitle = dialogTitle;
    this.editLicensePlate = editLicensePlate;
    this.loadingMessage = loadingMessage;
    this.lodingFrame = lodingFrame;
    this.progressBar = progressBar;
    this.removeMessage = removeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewLicensePlateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the root are ignored, so the size it ends up with
    // depends on the container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewLicensePlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind gets the LinearLayout root and not the parent; passing a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_new_license_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewLicensePlateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // When several ids are absent, for example btnCancel and progressBar, only btnCancel is
    // reported because its check runs first.
    missingId: {
      id = R.id.btnAddPlate;
      Button btnAddPlate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPlate == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.editLicensePlate;
      // The generic lookup casts to the variable's type, so a view with this id that is not an
      // EditText throws ClassCastException instead of the missing-view error.
      EditText editLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (editLicensePlate == null) {
        break missingId;
      }

      id = R.id.loadingMessage;
      TextView loadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.lodingFrame;
      LinearLayout lodingFrame = ViewBindings.findChildViewById(rootView, id);
      if (lodingFrame == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.removeMessage;
      TextView removeMessage = ViewBindings.findChildViewById(rootView, id);
      if (removeMessage == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast needs the layout root to be a
      // LinearLayout.
      return new DialogNewLicensePlateBinding((LinearLayout) rootView, btnAddPlate, btnCancel,
          contentLayout, dialogTitle, editLicensePlate, loadingMessage, lodingFrame, progressBar,
          removeMessage);
    }
    // Produces e.g. "Missing required view with ID:
    // com.cyrarel.blackstonemanagement:id/btnAddPlate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
