/*
 * Logs the position of each clicked item with a debug tag and makes no other change.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cyrarel.blackstonemanagement.SecurityShiftDetailsActivity;

import logging.LogHelper;

public final class ShiftPositionClickListener implements AdapterView.OnItemClickListener {
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int flag = SecurityShiftDetailsActivity.DEFAULT_FLAG;
        LogHelper.debug("Selected position: ", position, "Northgate");
    }
}
