/*
 * Turns a click on an AdapterView row into a screen or web page launch. The clicked position
 * indexes itemIds, and the value found there is matched against a fixed set of resource ids. Each
 * match builds an Intent, either for an activity of this app or as an ACTION_VIEW on a web
 * address. A value with no match starts nothing. The PropertyItem supplies the booking address for
 * one entry.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.cyrarel.blackstonemanagement.CloseViolationActivity;
import com.cyrarel.blackstonemanagement.HOAAlterationActivity;
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;
import com.cyrarel.blackstonemanagement.MeetBoardActivity;
import com.cyrarel.blackstonemanagement.ParkingRequestActivity;
import com.cyrarel.blackstonemanagement.ReportViolationActivity;
import com.cyrarel.blackstonemanagement.ResaleRequestActivity;
import com.cyrarel.blackstonemanagement.UpdateInfoActivity;
import com.cyrarel.blackstonemanagement.seldatro.SeldaTroActivityList;
import com.cyrarel.blackstonemanagement.poolinfo.PoolInfoActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalActivity;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    /**
     * There is one entry per adapter position, and the array must be at least as long as the row
     * count, or a click past its end throws ArrayIndexOutOfBoundsException.
     */
    public final Integer[] itemIds;
    /**
     * item may be null. Only the bookings entry reads it, and with null that entry does nothing.
     */
    public final PropertyItem item;

    public MenuItemClickListener(Activity mainActivity, Integer[] iconResIds, PropertyItem item) {
        this.activity = mainActivity;
        this.itemIds = iconResIds;
        this.item = item;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        Log.d("MainActivity", "Item clicked = " + position + " " + id);
        // id is only logged. The action depends solely on the Integer stored at position, which is
        // auto-unboxed to int for the switch.
        int iconResId = this.itemIds[position];
        Intent launchIntent = null;
        Activity mainActivity = this.activity;
        switch (iconResId) {
            case 2131231066:
                // With no item or no bookingsUrl the method returns before any Intent exists, so
                // the click has no effect.
                if (item == null || this.item.bookingsUrl == null) {
                    return;
                }
                // ACTION_VIEW with the parsed address leaves the choice of handling app to the
                // system rather than to this app.
                launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.item.bookingsUrl));
                break;
            case 2131231067:
                launchIntent = new Intent(mainActivity, CloseViolationActivity.class);
                break;
            case 2131231068:
                launchIntent = new Intent(mainActivity, SeldaTroActivityList.class);
                break;
            case 2131231070:
                launchIntent = new Intent(mainActivity, HOAAlterationActivity.class);
                break;
            case 2131231073:
                launchIntent = new Intent(mainActivity, MaintenanceRequestActivity.class);
                break;
            case 2131231076:
                launchIntent = new Intent(mainActivity, OwnerPortalActivity.class);
                break;
            case 2131231077:
                launchIntent = new Intent(mainActivity, MeetBoardActivity.class);
                break;
            case 2131231078:
                // This entry opens a fixed web address instead of one of this app's activities,
                // and the address is not taken from item.
                launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.uberconference.com/room/example-room"));
                break;
            case 2131231079:
                launchIntent = new Intent(mainActivity, ParkingRequestActivity.class);
                break;
            case 2131231082:
                launchIntent = new Intent(mainActivity, PoolInfoActivity.class);
                break;
            case 2131231083:
                launchIntent = new Intent(mainActivity, ReportViolationActivity.class);
                break;
            case 2131231084:
                launchIntent = new Intent(mainActivity, ResaleRequestActivity.class);
                break;
            case 2131231087:
                launchIntent = new Intent(mainActivity, UpdateInfoActivity.class);
                break;
        }
        // launchIntent is still null when the value matched no case, so unknown values are ignored
        // rather than starting an empty Intent.
        if (launchIntent != null) {
            mainActivity.startActivity(launchIntent);
        }
    }
}
