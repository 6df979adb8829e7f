/*
 * Gives typed access to the views of the fragment_customer_information layout: a LinearLayout root
 * holding one button, four text inputs, a SignaturePad view from the signaturepad library, and six
 * text views. inflate turns the layout resource into a view tree and passes it to bind. bind finds
 * each of the twelve children by id, in a fixed order, and passes them all to the private
 * constructor. If any child is absent, bind throws instead of building the object, so callers can
 * use every field without null checks.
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
import com.github.gcacace.signaturepad.views.SignaturePad;

public final class FragmentCustomerInformationBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bSignatureClear;

  @NonNull
  public final EditText eEmail;

  @NonNull
  public final EditText eFirstName;

  @NonNull
  public final EditText eLastName;

  @NonNull
  public final EditText ePhone;

  /**
   * Looked up like any other child, with the SignaturePad type taken from this declaration, so the
   * layout must hold that class under signature_pad for bind to succeed.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * A TextView despite its v prefix; bind looks it up with that type.
   */
  @NonNull
  public final TextView vSignatureHint;

  private FragmentCustomerInformationBinding(@NonNull LinearLayout rootView,
      @NonNull Button bSignatureClear, @NonNull EditText eEmail, @NonNull EditText eFirstName,
      @NonNull EditText eLastName, @NonNull EditText ePhone, @NonNull SignaturePad signaturePad,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView vSignatureHint) {
    this.rootView = rootView;
    this.bSignatureClear = bSignatureClear;
    this.eEmail = eEmail;
    this.eFirstName = eFirstName;
    this.eLastName = eLastName;
    this.ePhone = ePhone;
    this.signaturePad = signaturePad;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.vSignatureHint = vSignatureHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which is what bind expects. Layout params
    // still come from parent when one is given.
    View root = inflater.inflate(R.layout.fragment_customer_information, parent, false);
    if (attachToParent) {
      // Attaching is done here only on request, so a null parent with attachToParent true fails at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerInformationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so after a break it names the view that was not found.
    missingId: {
      id = R.id.bSignatureClear;
      Button bSignatureClear = ViewBindings.findChildViewById(rootView, id);
      if (bSignatureClear == null) {
        break missingId;
      }

      id = R.id.eEmail;
      EditText eEmail = ViewBindings.findChildViewById(rootView, id);
      if (eEmail == null) {
        break missingId;
      }

      id = R.id.eFirstName;
      EditText eFirstName = ViewBindings.findChildViewById(rootView, id);
      if (eFirstName == null) {
        break missingId;
      }

      id = R.id.eLastName;
      EditText eLastName = ViewBindings.findChildViewById(rootView, id);
      if (eLastName == null) {
        break missingId;
      }

      id = R.id.ePhone;
      EditText ePhone = ViewBindings.findChildViewById(rootView, id);
      if (ePhone == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      // If the signature pad is missing, the exception names signature_pad, and the text views
      // that follow are not checked.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.vSignatureHint;
      TextView vSignatureHint = ViewBindings.findChildViewById(rootView, id);
      if (vSignatureHint == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all twelve lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new FragmentCustomerInformationBinding((LinearLayout) rootView, bSignatureClear,
          eEmail, eFirstName, eLastName, ePhone, signaturePad, textView1, textView2, textView3,
          textView4, textView5, vSignatureHint);
    }
    // Turns the failing id into its full resource name. For example, if eEmail is found but
    // eFirstName is not, the message names eFirstName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
