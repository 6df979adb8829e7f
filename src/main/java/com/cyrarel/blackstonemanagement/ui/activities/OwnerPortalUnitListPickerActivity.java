/*
 * Shows a fixed layout as its content when created and adds no other behavior.
 */
package com.cyrarel.blackstonemanagement.ui.activities;

import android.os.Bundle;

public class OwnerPortalUnitListPickerActivity extends app.base.ActivityRef {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(2131558501);
  }
}
