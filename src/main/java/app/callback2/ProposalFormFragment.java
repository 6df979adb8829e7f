package app.callback2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.u_2;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.ProjectSearchActivity;
import com.cyrarel.blackstonemanagement.R;

/**
 * Page 0 of a maintenance proposal: the maintenance order, its project and address, the work and
 * the totals. The project is picked in the project search (request code 1); the address search
 * answers with request code 2.
 */
public class ProposalFormFragment extends u_2 {
    public BlackstoneApp app;
    public EditText maintIdField;
    public EditText addressField;
    public EditText projectField;
    public EditText descriptionField;
    public EditText materialTotalField;
    public EditText laborTotalField;
    public EditText finalTotalField;
    public String projectId;

    @Override
    public View C(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance_info, container, false);
        app = (BlackstoneApp) n().getApplicationContext();
        maintIdField = view.findViewById(R.id.eMaintenanceId);
        addressField = view.findViewById(R.id.eAddress);
        projectField = view.findViewById(R.id.eProject);
        descriptionField = view.findViewById(R.id.eDesc);
        materialTotalField = view.findViewById(R.id.eMaterialTotal);
        laborTotalField = view.findViewById(R.id.eLabourTotal);
        finalTotalField = view.findViewById(R.id.eFinalTotal);
        projectField.setOnClickListener(v -> startActivityForResult(new Intent(l(), ProjectSearchActivity.class), 1));
        return view;
    }

    @Override
    public void z(int requestCode, int resultCode, Intent data) {
        if (resultCode != android.app.Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            projectField.setText(data.getStringExtra("project_name"));
            projectId = data.getStringExtra("project_id");
        } else if (requestCode == 2) {
            addressField.setText(data.getStringExtra("address"));
        }
    }
}
