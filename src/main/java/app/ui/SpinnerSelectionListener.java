package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cyrarel.blackstonemanagement.MaintenanceDetailsActivity;
import com.cyrarel.blackstonemanagement.MaintenanceWatchActivity;

import java.util.ArrayList;

/**
 * Selection listener for the two maintenance screens.
 * <ul>
 *   <li>mode 0: stores {@code statuses[position]} as the selected status
 *       on {@link MaintenanceDetailsActivity}.</li>
 *   <li>other modes: reloads {@link MaintenanceWatchActivity} for the selected
 *       project; position 0 loads with an empty project id.</li>
 * </ul>
 * The {@code data} field is a {@code String[]} or an {@code ArrayList<PropertyItem>}
 * depending on the mode.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    public final int mode;
    public final app.base.ActivityRef activityBase;
    public final Object data;

    public SpinnerSelectionListener(app.base.ActivityRef activityBase, Object data, int mode) {
        this.mode = mode;
        this.activityBase = activityBase;
        this.data = data;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                // The position indexes statuses directly, so the array must match the spinner's
                // entries in order; a shorter array throws ArrayIndexOutOfBoundsException.
                String msgId = ((String[]) this.data)[position];
                ((MaintenanceDetailsActivity) this.activityBase).selectedStatus = msgId;
                break;
            default:
                MaintenanceWatchActivity activity = (MaintenanceWatchActivity) this.activityBase;
                // Position 0 is a row with no project behind it, so list indexes are shifted by
                // one: position 3 reads data index 2.
                if (position > 0) {
                    ArrayList<PropertyItem> info_items = (ArrayList<PropertyItem>) this.data;
                    PropertyItem item = info_items.get(position - 1);
                    // Concatenating with an empty string turns the id into text whatever its
                    // numeric type.
                    String projectId = item.id + "";
                    activity.fetchMaintenanceList(projectId);
                } else {
                    activity.fetchMaintenanceList("");
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No mode reacts to an empty selection, so the previous value stays in place.
        switch (mode) {
        }
    }
}
