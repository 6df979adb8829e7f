/*
 * Returns the tapped project as the activity result. The clicked item is compared by name with
 * each PropertyItem, and a match puts its name and its id, as text, into the result intent. Every
 * entry is checked, so with duplicate names the last match wins. The screen finishes even when
 * nothing matches, which leaves the result unset.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.cyrarel.blackstonemanagement.ProjectSearchActivity;

import java.util.ArrayList;

/**
 * Item-click listener for the project-search screen: returns the clicked
 * project's name and id as the activity result, then finishes.
 */
public final class ProjectSelectionListener implements AdapterView.OnItemClickListener {

    public final ProjectSearchActivity activity;
    public final ArrayList items;

    public ProjectSelectionListener(ProjectSearchActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Activity activity = this.activity;
        Log.d("Maplecrest", "Items " + parent.getItemAtPosition(position));
        for (int i = 0; i < this.items.size(); i++) {
            // equals compares the name with the adapter's object, so the adapter must hold the
            // name strings themselves.
            if (((PropertyItem) this.items.get(i)).name.equals(parent.getItemAtPosition(position))) {
                Intent mIntent = new Intent();
                mIntent.putExtra("project_name", parent.getItemAtPosition(position).toString());
                mIntent.putExtra("project_id", "" + ((PropertyItem) this.items.get(i)).id);
                activity.setResult(-1, mIntent);
            }
        }
        activity.finish();
    }
}
