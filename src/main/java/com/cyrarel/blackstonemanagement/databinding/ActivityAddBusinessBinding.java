/*
 * Gives typed access to the fourteen views with ids in the activity_add_business layout under a
 * RelativeLayout root: six EditTexts, a Spinner, a TextView, two ImageViews, three Buttons and a
 * Toolbar. Both inflate methods end in bind, which resolves every view by id once so callers read
 * fields rather than search the tree. bind either returns a binding with all fourteen fields set
 * or throws. The private constructor makes bind the only source of instances.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityAddBusinessBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; every public field is a view found under this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText businessName;

  @NonNull
  public final Spinner businessTypeSpinner;

  @NonNull
  public final EditText contactName;

  @NonNull
  public final EditText description;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button selectImageButton1;

  @NonNull
  public final Button selectImageButton2;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText websiteUrl;

  /**
   * Takes the views in the same order bind finds them; only bind calls it, and only after each
   * view has passed its null check.
   */
  private ActivityAddBusinessBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText businessName, @NonNull Spinner businessTypeSpinner,
      @NonNull EditText contactName, @NonNull EditText description, @NonNull EditText email,
      @NonNull TextView errorText, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull EditText phone, @NonNull Button selectImageButton1,
      @NonNull Button selectImageButton2, @NonNull Button submitButton, @NonNull Toolbar toolbar,
      @NonNull EditText websiteUrl) {
    this.rootView = rootView;
    this.businessName = businessName;
    this.businessTypeSpinner = businessTypeSpinner;
    this.contactName = contactName;
    this.description = description;
    this.email = email;
    this.errorText = errorText;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.phone = phone;
    this.selectImageButton1 = selectImageButton1;
    this.selectImageButton2 = selectImageButton2;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.websiteUrl = websiteUrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it shape layout params without attaching. Attaching happens
    // below only on request, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_add_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBusinessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step sets id before the lookup, so when a view is missing id still names it. If email
      // and phone are both missing, email is reported since it comes first.
      id = R.id.businessName;
      // The view's class comes from the declared variable. A view of another class at this id
      // makes the assignment throw ClassCastException instead of returning null.
      EditText businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.businessTypeSpinner;
      Spinner businessTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (businessTypeSpinner == null) {
        break missingId;
      }

      id = R.id.contactName;
      EditText contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.description;
      EditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.selectImageButton1;
      Button selectImageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (selectImageButton1 == null) {
        break missingId;
      }

      id = R.id.selectImageButton2;
      Button selectImageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (selectImageButton2 == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This must be the androidx.appcompat Toolbar; a platform android.widget.Toolbar at this id
      // fails the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.websiteUrl;
      EditText websiteUrl = ViewBindings.findChildViewById(rootView, id);
      if (websiteUrl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityAddBusinessBinding((RelativeLayout) rootView, businessName,
          businessTypeSpinner, contactName, description, email, errorText, imageView1, imageView2,
          phone, selectImageButton1, selectImageButton2, submitButton, toolbar, websiteUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a NullPointerException with the full resource name, never in a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
