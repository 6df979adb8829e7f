/*
 * Click handler for MaintenanceDetailsActivity whose behaviour depends on an action code: 0 starts
 * the activity's requestHelper, and any other value opens MaintenanceNotesActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.cyrarel.blackstonemanagement.MaintenanceDetailsActivity;
import com.cyrarel.blackstonemanagement.MaintenanceNotesActivity;

import org.json.JSONArray;

public final class MaintenanceNotesClickListener implements View.OnClickListener
{
    public final MaintenanceDetailsActivity activity;
    public final int action;

    public MaintenanceNotesClickListener(MaintenanceDetailsActivity maintenanceDetailsActivity, int i)
    {
        this.action = i;
        this.activity = maintenanceDetailsActivity;
    }

    public void onClick(View v)
    {
        switch(this.action)
        {
        case 0:
            this.activity.requestHelper.start();
            break;
        default:
            MaintenanceDetailsActivity maintenanceDetailsActivity = this.activity;
            Intent i = new Intent(maintenanceDetailsActivity, MaintenanceNotesActivity.class);
            JSONArray ackJsonArray = maintenanceDetailsActivity.notesJson;
            // The notes array is passed as its JSON text under "notes"; when notesJson is null the
            // extra is left out and the notes screen receives none.
            if(ackJsonArray != null)
            {
                i.putExtra("notes", ackJsonArray.toString());
            }
            maintenanceDetailsActivity.startActivity(i);
            break;
        }
    }
}
