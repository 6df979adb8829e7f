/*
 * Dialog fragment that lists the strings stored under property_list in g0_3 and passes taps to
 * PropertyListItemClickListener. K stretches its window to fill the screen. On dismissal it clears
 * the loading state when l() returns a HomeDashboardView.
 */
package app.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import app.listeners.ActionClickListener;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.R;

import java.util.ArrayList;

public class PropertyListDialog extends DialogFragmentBase {

    /**
     * Set from outside. While it is null, a tap only saves the chosen name and calls X.
     */
    public PropertySwitchState propertyViews;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        BlackstoneApp app = (BlackstoneApp) P().getApplicationContext();
        View inflate = layoutInflater.inflate(2131558612, viewGroup, false);
        ListView listView = (ListView) inflate.findViewById(R.id.listview);
        ((ImageButton) inflate.findViewById(R.id.closeButton)).setOnClickListener(new ActionClickListener(21, this));
        ArrayList<String> stringArrayList = g0_3.getStringArrayList("property_list");
        // A missing list shows as empty instead of failing. The same list object goes to both the
        // adapter and the click listener, so a tapped position indexes the name that is shown.
        if (stringArrayList == null) {
            stringArrayList = new ArrayList<>();
        }
        // Each string is bound into the R.id.name text view of the row layout.
        listView.setAdapter(new ArrayAdapter<String>(Q(), 2131558613, R.id.name, stringArrayList));
        listView.setOnItemClickListener(new PropertyListItemClickListener(this, stringArrayList, app));
        return inflate;
    }

    @Override
    public final void K() {
        super.K();
        Dialog dialog = this.j1;
        if (dialog != null) {
            // Both -1 values are MATCH_PARENT, so the window fills the width and height; nothing
            // is changed while j1 is null.
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (l() instanceof HomeDashboardView) {
            ((HomeDashboardView) l()).setLoadingState(false);
        }
    }
}
