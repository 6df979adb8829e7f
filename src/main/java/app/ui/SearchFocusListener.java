/*
 * Opens a search screen from the owning fragment when the field gains focus, passing extra along
 * and starting it for a result. Actions 0 and 1 open UnitListSearch with extra under unit_list and
 * request code 1, from a CloseViolationActivity or a ReportViolationActivity details fragment. Any
 * other action opens ReportViolationAddressSearch with address_list and request code 2 from a
 * ProposalFormFragment.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.u_2;

import app.callback2.ProposalFormFragment;

import com.cyrarel.blackstonemanagement.CloseViolationActivity;
import com.cyrarel.blackstonemanagement.ReportViolationActivity;
import com.cyrarel.blackstonemanagement.ReportViolationAddressSearch;
import com.cyrarel.blackstonemanagement.UnitListSearch;

public final class SearchFocusListener implements View.OnFocusChangeListener {
  public final int action;
  public final u_2 fragment;
  public final String extra;

  public SearchFocusListener(u_2 fragment, String extra, int action) {
    this.action = action;
    this.fragment = fragment;
    this.extra = extra;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    switch (action) {
      case 0: {
        // The cast runs before hasFocus is checked, so a fragment of the wrong type throws
        // ClassCastException even on losing focus; the other branches behave the same way.
        CloseViolationActivity.ViolationDetailsFragment fragmentAction = (CloseViolationActivity.ViolationDetailsFragment) fragment;

        if (hasFocus) {
          Intent intent = new Intent(fragmentAction.l(), UnitListSearch.class);
          intent.putExtra("unit_list", extra);
          fragmentAction.startActivityForResult(intent, 1);
        }
        break;
      }
      case 1:
        ReportViolationActivity.ViolationDetailsFragment fragmentAction1 = (ReportViolationActivity.ViolationDetailsFragment) fragment;

        if (hasFocus) {
          Intent intent = new Intent(fragmentAction1.l(), UnitListSearch.class);
          intent.putExtra("unit_list", extra);
          fragmentAction1.startActivityForResult(intent, 1);
        }
        break;
      default: {
        ProposalFormFragment fragmentAction2 = (ProposalFormFragment) fragment;

        if (hasFocus) {
          Intent intent = new Intent(fragmentAction2.l(), ReportViolationAddressSearch.class);
          intent.putExtra("address_list", extra);
          fragmentAction2.startActivityForResult(intent, 2);
        }
        break;
      }
    }
  }
}
