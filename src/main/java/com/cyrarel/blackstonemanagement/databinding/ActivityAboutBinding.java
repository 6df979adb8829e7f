/*
 * Gives typed access to the views with ids in the activity_about layout, whose root is a
 * RelativeLayout: two RadioButtons, a RadioGroup, two Buttons, two LinearLayouts, a plain View and
 * a ViewPager. Both inflate methods build the tree and end in bind. bind looks up each view by id
 * in a fixed order and either returns a binding with every field set or throws. The constructor is
 * private, so bind is the only way to get an instance.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyrarel.blackstonemanagement.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the public fields below are views found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton aboutinfo;

  @NonNull
  public final RadioButton aboutus;

  @NonNull
  public final Button bAboutPrivacy;

  @NonNull
  public final Button bAboutTerms;

  @NonNull
  public final LinearLayout gridLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final View view9;

  @NonNull
  public final ViewPager vpAbout;

  /**
   * Only bind calls this, after checking every view against null, so the NonNull marks hold for
   * each instance.
   */
  private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton aboutinfo,
      @NonNull RadioButton aboutus, @NonNull Button bAboutPrivacy, @NonNull Button bAboutTerms,
      @NonNull LinearLayout gridLayout, @NonNull LinearLayout linearLayout3,
      @NonNull RadioGroup toggle, @NonNull View view9, @NonNull ViewPager vpAbout) {
    this.rootView = rootView;
    this.aboutinfo = aboutinfo;
    this.aboutus = aboutus;
    this.bAboutPrivacy = bAboutPrivacy;
    this.bAboutTerms = bAboutTerms;
    this.gridLayout = gridLayout;
    this.linearLayout3 = linearLayout3;
    this.toggle = toggle;
    this.view9 = view9;
    this.vpAbout = vpAbout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with false so it can supply layout params without attaching. Attaching is
    // done below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Views are checked in the order below; if both aboutinfo and vp_about are absent, the
      // exception names aboutinfo because it is checked first.
      id = R.id.aboutinfo;
      RadioButton aboutinfo = ViewBindings.findChildViewById(rootView, id);
      if (aboutinfo == null) {
        break missingId;
      }

      id = R.id.aboutus;
      RadioButton aboutus = ViewBindings.findChildViewById(rootView, id);
      if (aboutus == null) {
        break missingId;
      }

      id = R.id.b_about_privacy;
      Button bAboutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (bAboutPrivacy == null) {
        break missingId;
      }

      id = R.id.b_about_terms;
      Button bAboutTerms = ViewBindings.findChildViewById(rootView, id);
      if (bAboutTerms == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      LinearLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.toggle;
      RadioGroup toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      id = R.id.vp_about;
      ViewPager vpAbout = ViewBindings.findChildViewById(rootView, id);
      if (vpAbout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityAboutBinding((RelativeLayout) rootView, aboutinfo, aboutus, bAboutPrivacy,
          bAboutTerms, gridLayout, linearLayout3, toggle, view9, vpAbout);
    }
    // getResourceName turns the int id into its resource name, so the message names the missing
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
