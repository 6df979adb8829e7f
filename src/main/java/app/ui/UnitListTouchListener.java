/*
 * Touch listener that opens UnitListSearch with the given unit list string when the finger lifts.
 * Mode 0 expects a UnitSearchFragment host and any other mode expects a UnitAddressFragment host.
 * A mismatched host throws ClassCastException on the first touch.
 */
package app.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyrarel.blackstonemanagement.BlackstoneExtraActivity;
import com.cyrarel.blackstonemanagement.UnitListSearch;
import com.cyrarel.blackstonemanagement.UpdateInfoActivity;

public final class UnitListTouchListener implements View.OnTouchListener {
    private final int mode;
    private final Fragment host;
    private final String unitList;

    public UnitListTouchListener(Fragment currentTab, String unitList, int i) {
        this.mode = i;
        this.host = currentTab;
        this.unitList = unitList;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                BlackstoneExtraActivity.UnitSearchFragment unitSearchFragment = (BlackstoneExtraActivity.UnitSearchFragment) this.host;
                unitSearchFragment.getClass();
                // Only ACTION_UP (1) acts. Down and move events return false so the view's normal
                // handling continues, while returning true consumes the release.
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                Intent intent = new Intent(unitSearchFragment.l(), UnitListSearch.class);
                // The list string is passed through unchanged as unit_list.
                intent.putExtra("unit_list", this.unitList);
                // Started from the fragment with request code 1, so the result comes back to that
                // fragment's result handling.
                unitSearchFragment.startActivityForResult(intent, 1);
                return true;
            default:
                UpdateInfoActivity.UnitAddressFragment unitAddressFragment = (UpdateInfoActivity.UnitAddressFragment) this.host;
                unitAddressFragment.getClass();
                // Same rule as mode 0, applied to the address fragment.
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                Intent intent2 = new Intent(unitAddressFragment.l(), UnitListSearch.class);
                intent2.putExtra("unit_list", this.unitList);
                unitAddressFragment.startActivityForResult(intent2, 1);
                return true;
        }
    }
}
