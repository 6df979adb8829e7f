/*
 * Routes list-item clicks for three kinds of owner, chosen by the type passed in: an office
 * activity's service list, a news list, and a custom drop-down spinner. The target is stored as a
 * KeyEvent.Callback and cast inside each branch, so the type and target must match or the cast
 * throws ClassCastException. The first two branches start a new activity. The spinner branch
 * applies the selection, forwards the click to the spinner's own listener and closes its popup.
 */
package app.ui;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import popup.DropDownPopup;
import app.widget.DropDownSpinner;

import com.cyrarel.blackstonemanagement.AllNewsActivity;
import com.cyrarel.blackstonemanagement.BlackstoneExtraActivity;
import com.cyrarel.blackstonemanagement.BlackstoneIdActivity;
import com.cyrarel.blackstonemanagement.BlackstoneOfficeActivity;
import com.cyrarel.blackstonemanagement.MaintenanceWatchActivity;
import com.cyrarel.blackstonemanagement.NewsReadActivity;
import com.cyrarel.blackstonemanagement.SecurityActivity;
import com.cyrarel.blackstonemanagement.maintenance_proposal.MaintenanceProposalActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInProjectsActivity;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    /**
     * 0 selects the office service list, 1 the news list, and any other value the drop-down
     * spinner.
     */
    public final int type;
    public final KeyEvent.Callback target;

    public ItemClickDispatcher(KeyEvent.Callback obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View v, int position, long id) {
        Intent newIntent = null;
        switch (this.type) {
            case 0:
                BlackstoneOfficeActivity blackstoneOfficeActivity = (BlackstoneOfficeActivity) this.target;
                // The clicked position indexes serviceIconIds, which must be in the same order as
                // the list's items; the icon id found there, not the position, picks the
                // destination. An id that matches no case leaves newIntent null, and the click
                // then does nothing.
                switch (blackstoneOfficeActivity.serviceIconIds[position]) {
                    case 2131231069:
                        Log.d(ItemClickDispatcher.class.getName(), "Launch Close Violation Request activity");
                        newIntent = new Intent(blackstoneOfficeActivity, (Class<?>) BlackstoneExtraActivity.class);
                        break;
                    case 2131231075:
                        Log.d(ItemClickDispatcher.class.getName(), "Launch UpdateInfo activity");
                        newIntent = new Intent(blackstoneOfficeActivity, (Class<?>) MaintenanceWatchActivity.class);
                        break;
                    case 2131231080:
                        Log.d(ItemClickDispatcher.class.getName(), "Launch PollCheckInProjectsActivity");
                        newIntent = new Intent(blackstoneOfficeActivity, (Class<?>) PoolCheckInProjectsActivity.class);
                        break;
                    case 2131231086:
                        Log.d(ItemClickDispatcher.class.getName(), "Launch UpdateInfo activity");
                        newIntent = new Intent(blackstoneOfficeActivity, (Class<?>) SecurityActivity.class);
                        break;
                    case 2131231065:
                        Log.d(ItemClickDispatcher.class.getName(), "Launch Maintenance Request activity");
                        newIntent = new Intent(blackstoneOfficeActivity, (Class<?>) BlackstoneIdActivity.class);
                        break;
                    case 2131231074:
                        Log.d(ItemClickDispatcher.class.getName(), "Launch UpdateInfo activity");
                        newIntent = new Intent(blackstoneOfficeActivity, (Class<?>) MaintenanceProposalActivity.class);
                        break;
                }
                if (newIntent != null) {
                    blackstoneOfficeActivity.startActivity(newIntent);
                    return;
                }
                return;
            case 1:
                AllNewsActivity allNewsActivity = (AllNewsActivity) this.target;
                Intent intent = new Intent(allNewsActivity, (Class<?>) NewsReadActivity.class);
                // The item at the clicked position supplies both extras: its category goes under
                // the key "id" and its summary under "title".
                intent.putExtra("id", allNewsActivity.newsItems.get(position).category);
                intent.putExtra("title", allNewsActivity.newsItems.get(position).summary);
                allNewsActivity.startActivity(intent);
                return;
            default:
                DropDownSpinner dropDownSpinner = (DropDownSpinner) this.target;
                Object selectedItem;
                // A negative position means no specific row was given. The selection is then read
                // from the popup's list, and is null when the popup is not showing.
                if (position < 0) {
                    DropDownPopup dropDownPopup = dropDownSpinner.popup;
                    selectedItem = !dropDownPopup.popupWindow.isShowing() ? null : dropDownPopup.listView.getSelectedItem();
                } else {
                    selectedItem = dropDownSpinner.getAdapter().getItem(position);
                }
                // The selection is applied before the listener is told, so the listener sees the
                // spinner already updated.
                DropDownSpinner.applySelection(dropDownSpinner, selectedItem);
                AdapterView.OnItemClickListener itemClickListener = dropDownSpinner.getOnItemClickListener();
                DropDownPopup dropDownPopup2 = dropDownSpinner.popup;
                if (itemClickListener != null) {
                    // When the view or row is missing, all three values are rebuilt from the
                    // popup's list if it is showing. Otherwise position -1 and id Long.MIN_VALUE
                    // are passed. The popup's list, not the spinner, is given as the parent view.
                    if (v == null || position < 0) {
                        v = dropDownPopup2.popupWindow.isShowing() ? dropDownPopup2.listView.getSelectedView() : null;
                        position = !dropDownPopup2.popupWindow.isShowing() ? -1 : dropDownPopup2.listView.getSelectedItemPosition();
                        id = !dropDownPopup2.popupWindow.isShowing() ? Long.MIN_VALUE : dropDownPopup2.listView.getSelectedItemId();
                    }
                    itemClickListener.onItemClick(dropDownPopup2.listView, v, position, id);
                }
                // The popup is closed after every spinner click, whether or not a listener is set.
                dropDownPopup2.dismiss();
                return;
        }
    }
}
