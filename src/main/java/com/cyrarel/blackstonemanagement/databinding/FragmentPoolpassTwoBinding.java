/*
 * Binds the fragment_poolpass_two layout to typed fields so callers can reach its views without
 * their own lookups. Either inflate method builds the view tree and passes it to bind. bind finds
 * the five address inputs (four EditText fields and a Spinner), a nested LinearLayout and a
 * TextView under the root, then hands them to the private constructor. Instances come only from
 * bind, so every public field is set once and is non-null. A layout missing any of the seven ids
 * makes bind throw instead of returning a partial binding.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentPoolpassTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText eAddrAddr1;

  @NonNull
  public final EditText eAddrAddr2;

  @NonNull
  public final EditText eAddrCity;

  @NonNull
  public final Spinner eAddrState;

  @NonNull
  public final EditText eAddrZip;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView6;

  private FragmentPoolpassTwoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText eAddrAddr1, @NonNull EditText eAddrAddr2, @NonNull EditText eAddrCity,
      @NonNull Spinner eAddrState, @NonNull EditText eAddrZip, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.eAddrAddr1 = eAddrAddr1;
    this.eAddrAddr2 = eAddrAddr2;
    this.eAddrCity = eAddrCity;
    this.eAddrState = eAddrState;
    this.eAddrZip = eAddrZip;
    this.linearLayout2 = linearLayout2;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoolpassTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to take layout params from, and the
    // returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoolpassTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, while attaching is left to
    // the next step. When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_poolpass_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoolpassTwoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first missing
    // view in lookup order. The labeled block lets every failure share the single throw below.
    missingId: {
      id = R.id.e_addr_addr1;
      EditText eAddrAddr1 = ViewBindings.findChildViewById(rootView, id);
      if (eAddrAddr1 == null) {
        break missingId;
      }

      id = R.id.e_addr_addr2;
      EditText eAddrAddr2 = ViewBindings.findChildViewById(rootView, id);
      if (eAddrAddr2 == null) {
        break missingId;
      }

      id = R.id.e_addr_city;
      EditText eAddrCity = ViewBindings.findChildViewById(rootView, id);
      if (eAddrCity == null) {
        break missingId;
      }

      id = R.id.e_addr_state;
      Spinner eAddrState = ViewBindings.findChildViewById(rootView, id);
      if (eAddrState == null) {
        break missingId;
      }

      id = R.id.e_addr_zip;
      EditText eAddrZip = ViewBindings.findChildViewById(rootView, id);
      if (eAddrZip == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentPoolpassTwoBinding((LinearLayout) rootView, eAddrAddr1, eAddrAddr2,
          eAddrCity, eAddrState, eAddrZip, linearLayout2, textView6);
    }
    // If only e_addr_zip is absent, the first four lookups pass, id holds R.id.e_addr_zip, and the
    // message ends with "com.cyrarel.blackstonemanagement:id/e_addr_zip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
