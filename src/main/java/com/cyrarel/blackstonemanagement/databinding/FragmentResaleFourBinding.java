/*
 * Binds the fragment_resale_four layout. Unlike most layouts here, its root is a RelativeLayout,
 * and it holds email and phone EditTexts, an options Spinner and three TextViews. inflate builds
 * the tree and passes it to bind. bind resolves the six views in order and either returns a
 * binding with every field non-null or throws naming the first id not found.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentResaleFourBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText eResaleEmail;

  @NonNull
  public final EditText eResalePhone;

  @NonNull
  public final Spinner sResaleOpt;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView24;

  private FragmentResaleFourBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText eResaleEmail, @NonNull EditText eResalePhone, @NonNull Spinner sResaleOpt,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView24) {
    this.rootView = rootView;
    this.eResaleEmail = eResaleEmail;
    this.eResalePhone = eResalePhone;
    this.sResaleOpt = sResaleOpt;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView24 = textView24;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResaleFourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResaleFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_resale_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResaleFourBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the missing view. Lookup
    // order is email, phone, spinner, then the TextViews.
    missingId: {
      id = R.id.e_resale_email;
      EditText eResaleEmail = ViewBindings.findChildViewById(rootView, id);
      if (eResaleEmail == null) {
        break missingId;
      }

      id = R.id.e_resale_phone;
      EditText eResalePhone = ViewBindings.findChildViewById(rootView, id);
      if (eResalePhone == null) {
        break missingId;
      }

      id = R.id.s_resale_opt;
      Spinner sResaleOpt = ViewBindings.findChildViewById(rootView, id);
      if (sResaleOpt == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a LinearLayout root would throw
      // ClassCastException.
      return new FragmentResaleFourBinding((RelativeLayout) rootView, eResaleEmail, eResalePhone,
          sResaleOpt, textView14, textView15, textView24);
    }
    // If only s_resale_opt is absent, the email and phone lookups pass, and the message ends with
    // "com.cyrarel.blackstonemanagement:id/s_resale_opt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
