/*
 * Binds the views of the fragment_poolpass_one layout to typed final fields: four CheckBoxes and
 * two TextViews. inflate builds the tree and hands its root to bind. bind looks up each child in
 * order and returns a binding only if all six are found; otherwise it throws naming the first
 * absent id.
 */
package com.cyrarel.blackstonemanagement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyrarel.blackstonemanagement.R;

public final class FragmentPoolpassOneBinding implements ViewBinding {
  /**
   * Private root view, reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkPoolpassFour;

  @NonNull
  public final CheckBox checkPoolpassOne;

  @NonNull
  public final CheckBox checkPoolpassThree;

  @NonNull
  public final CheckBox checkPoolpassTwo;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  /**
   * Private, so construction goes through bind, which guarantees that every argument is non-null.
   */
  private FragmentPoolpassOneBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkPoolpassFour, @NonNull CheckBox checkPoolpassOne,
      @NonNull CheckBox checkPoolpassThree, @NonNull CheckBox checkPoolpassTwo,
      @NonNull TextView textView41, @NonNull TextView textView42) {
    this.rootView = rootView;
    this.checkPoolpassFour = checkPoolpassFour;
    this.checkPoolpassOne = checkPoolpassOne;
    this.checkPoolpassThree = checkPoolpassThree;
    this.checkPoolpassTwo = checkPoolpassTwo;
    this.textView41 = textView41;
    this.textView42 = textView42;
  }

  /**
   * Returns the root as a LinearLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPoolpassOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPoolpassOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the return value is the layout root. When
    // attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_poolpass_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPoolpassOneBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checks run in declaration order, not by the numbers in the ids. If check_poolpass_four and
      // check_poolpass_one are both absent, the error names check_poolpass_four.
      id = R.id.check_poolpass_four;
      // A view under this id that is not a CheckBox throws ClassCastException on this assignment
      // rather than being treated as missing.
      CheckBox checkPoolpassFour = ViewBindings.findChildViewById(rootView, id);
      if (checkPoolpassFour == null) {
        break missingId;
      }

      id = R.id.check_poolpass_one;
      CheckBox checkPoolpassOne = ViewBindings.findChildViewById(rootView, id);
      if (checkPoolpassOne == null) {
        break missingId;
      }

      id = R.id.check_poolpass_three;
      CheckBox checkPoolpassThree = ViewBindings.findChildViewById(rootView, id);
      if (checkPoolpassThree == null) {
        break missingId;
      }

      id = R.id.check_poolpass_two;
      CheckBox checkPoolpassTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkPoolpassTwo == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found.
      return new FragmentPoolpassOneBinding((LinearLayout) rootView, checkPoolpassFour,
          checkPoolpassOne, checkPoolpassThree, checkPoolpassTwo, textView41, textView42);
    }
    // id still holds the failed lookup's id, because every lookup assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
