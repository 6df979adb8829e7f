/*
 * Drives the paged resale form held in a ViewPager. Kind 3 moves back one page. Any other kind
 * checks the current page's fields, copies them into the activity's static parameter map and moves
 * on. Pages 0 to 3 each have their own fields, and any later page is treated as the last, whose
 * step posts the whole map. The current page lives in activity.currentTab, which showPage keeps in
 * step with the pager and the submit button.
 */
package app.ui;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import app.callback.MultiCallback;
import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.R;
import com.cyrarel.blackstonemanagement.ResaleRequestActivity;

import java.util.Map;


/**
 * The resale package form's buttons: 2 checks the page and goes on (on the last page it sends the
 * request), 3 goes back a page. Each page's answers go into the form's saved parameters.
 */
public final class ClickAdapter implements View.OnClickListener {
    public final ResaleRequestActivity activity;
    public final int kind;

    public ClickAdapter(ResaleRequestActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Going back saves nothing from the current page and does nothing on page 0.
        if (kind == 3) {
            if (activity.currentTab > 0) {
                showPage(activity.currentTab - 1);
            }
            return;
        }
        View root = activity.viewPager.getRootView();
        Map params = ResaleRequestActivity.savedParams;
        switch (activity.currentTab) {
            case 0:
                // The unit page is prefilled with the owner's email, phone and the unit's address.
                if (!put(root, params, R.id.res_first_name, "txtEmail", true) || !put(root, params, R.id.res_last_name, "txtPhone", true)
                        || !put(root, params, R.id.res_unit_number, "txtAddress1", true)) {
                    // The || chain stops at the first empty required field, so fields checked
                    // before it have already been written to the map and the page does not change.
                    return;
                }
                // Optional fields are stored even when blank, as an empty string.
                put(root, params, R.id.res_unit_floor_number, "txtAddress2", false);
                put(root, params, R.id.res_unittype, "txtCity", false);
                put(root, params, R.id.res_description, "ddlState", false);
                put(root, params, R.id.res_purchase_date, "txtZipCode", false);
                put(root, params, R.id.res_purchase_price, "txtSalePrice", false);
                break;
            case 1:
                if (!put(root, params, R.id.resale_frag_3_address1, "txtMailAddress", true)) {
                    return;
                }
                put(root, params, R.id.resale_frag_3_address2, "txtMailCity", false);
                // The state spinner's choice is stored as its string form; with no selection
                // String.valueOf gives the text "null".
                params.put("ddlMailState", String.valueOf(((Spinner) root.findViewById(R.id.resale_frag_3_state_spinner)).getSelectedItem()));
                put(root, params, R.id.resale_frag_3_address3, "txtMailZip", false);
                break;
            case 2:
                // Delivery: the ship type, and the recipient's first and last name.
                Spinner shipType = root.findViewById(R.id.resale_frag_2_spinner);
                // The ship type goes into the map before the required names are checked, so it is
                // kept even when this step stops.
                params.put("ddlShipType", String.valueOf(shipType.getSelectedItem()));
                if (!put(root, params, R.id.resale_frag_2_company, "txtFirstName", true) || !put(root, params, R.id.resale_frag_2_address, "txtLastName", true)) {
                    return;
                }
                break;
            case 3:
                // Photos are stored as file0, file1 and so on from the grid adapter's paths. With
                // no adapter no keys are added, and because the map is static, keys from an
                // earlier, longer list stay in it.
                ImageGridAdapter2 photos = (ImageGridAdapter2) ((GridView) root.findViewById(R.id.image_grid_view)).getAdapter();
                for (int i = 0; photos != null && i < photos.imagePaths.size(); i++) {
                    params.put("file" + i, String.valueOf(photos.imagePaths.get(i)));
                }
                break;
            default:
                // Any page past 3 counts as the contact page. Once its two required fields pass,
                // the form is sent instead of moving to another page.
                if (!put(root, params, R.id.resale_frag_6_name, "txtContactName", true) || !put(root, params, R.id.resale_frag_6_email, "txtContactEmail", true)) {
                    return;
                }
                put(root, params, R.id.resale_frag_6_phone, "txtContactPhone", false);
                put(root, params, R.id.resale_frag_6_extra_email, "txtExtraEmail", false);
                submit(params);
                return;
        }
        showPage(activity.currentTab + 1);
    }

    /** Puts a field's text into the parameters; a required empty field is marked and stops the step. */
    private static boolean put(View root, Map params, int id, String key, boolean required) {
        // A missing view counts as empty text, so it fails when required and stores "" otherwise.
        EditText field = root.findViewById(id);
        String text = field == null ? "" : field.getText().toString().trim();
        if (required && text.isEmpty()) {
            if (field != null) {
                // The error mark needs a real view; a missing required view still stops the step,
                // but without a mark.
                field.setError("Enter a valid value");
            }
            return false;
        }
        params.put(key, text);
        return true;
    }

    /**
     * Sets the tab and the pager together so they stay in step, and hides the submit button on
     * page 0 only.
     */
    private void showPage(int page) {
        activity.currentTab = page;
        activity.viewPager.setCurrentItem(page);
        activity.submitButton.setVisibility(page == 0 ? View.GONE : View.VISIBLE);
    }

    private void submit(Map params) {
        // The request identifiers go into the same static map: the project id as text, the company
        // id under SessionID, and the platform.
        params.put("ProjectID", String.valueOf(ResaleRequestActivity.projectId));
        params.put("SessionID", ResaleRequestActivity.companyId);
        params.put("OS", "Android");
        // A non-cancelable progress dialog blocks input while the post runs, and it is handed to
        // MultiCallback kind 26 along with the activity.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait... ");
        progressDialog.setCancelable(false);
        progressDialog.show();
        new com.cyrarel.blackstonemanagement.RestClient(activity.app.getDomain(), activity.app.getExternalDomain())
                .formPostResaleRequest(params, new MultiCallback(26, activity, progressDialog, false));
    }
}
