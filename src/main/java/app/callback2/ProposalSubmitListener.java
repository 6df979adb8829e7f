/*
 * Drives the three-page form as both buttons' click listener and as the submit request's callback.
 * Forward checks the current page's required fields, then moves on a page. On page 2 it instead
 * copies all three pages into the activity's shared parameter map, shows a blocking progress
 * dialog and posts the map with itself as callback. The reply dismisses that dialog and either
 * shows an error or returns to page 0 with a success dialog.
 */
package app.callback2;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import app.callbacks.MultiActionDialogListener;
import app.ui.PropertyItem;
import app.util.AppDataUtils;
import app.util.DialogUtils;

import com.cyrarel.blackstonemanagement.BlackstoneApp;
import com.cyrarel.blackstonemanagement.RestClient;
import com.cyrarel.blackstonemanagement.maintenance_proposal.MaintenanceProposalActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The proposal's buttons: 0 goes to the next page, and on the last page sends the proposal; 1 goes
 * back a page. A page with an empty field it needs does not let the user on.
 */
public final class ProposalSubmitListener implements View.OnClickListener, Callback {
    public final MaintenanceProposalActivity activity;
    public final int kind;
    /**
     * Created per submit in onClick; both callbacks dismiss it, so they rely on a submit having
     * run first.
     */
    private ProgressDialog progressDialog;

    public ProposalSubmitListener(MaintenanceProposalActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            // Back does nothing on page 0 and never checks fields.
            if (activity.pageIndex > 0) {
                showPage(activity.pageIndex - 1);
            }
            return;
        }
        ProposalFormFragment form = (ProposalFormFragment) activity.pagerAdapter.getFragment(0);
        SignatureFragment customer = (SignatureFragment) activity.pagerAdapter.getFragment(1);
        DatePickerFragment card = (DatePickerFragment) activity.pagerAdapter.getFragment(2);
        // One row per page, indexed by pageIndex, so pageIndex must be 0 to 2. The email, address
        // and the material and labor totals are not required.
        EditText[][] required = {
                {form.maintIdField, form.projectField, form.descriptionField, form.finalTotalField},
                {customer.firstNameField, customer.lastNameField, customer.phoneField},
                {card.cardNumberField, card.dateField, card.codeField, card.zipField}};
        for (EditText field : required[activity.pageIndex]) {
            if (field.getText().toString().trim().isEmpty()) {
                // Stops at the first empty field, so only that one is marked; a value of only
                // spaces counts as empty.
                field.setError("Enter a valid value");
                return;
            }
        }
        if (activity.pageIndex < 2) {
            showPage(activity.pageIndex + 1);
            return;
        }
        // The activity's static map, not a fresh one: each key below is put again on every submit,
        // and anything else the map already holds is sent too.
        HashMap<String, String> params = MaintenanceProposalActivity.proposalMap;
        params.put("MaintenanceID", text(form.maintIdField));
        // A project filled from a maintenance order is known by its name only.
        PropertyItem project = AppDataUtils.findPropertyByName(activity, text(form.projectField));
        // Prefers the id from the project search, then the id of the property findPropertyByName
        // returns for the field text, then an empty string. E.g. a null projectId and no matching
        // property sends ProjectID as "".
        params.put("ProjectID", form.projectId != null ? form.projectId : project == null ? "" : String.valueOf(project.id));
        params.put("Address", text(form.addressField));
        params.put("Description", text(form.descriptionField));
        params.put("MaterialTotal", text(form.materialTotalField));
        params.put("LaborTotal", text(form.laborTotalField));
        params.put("FinalTotal", text(form.finalTotalField));
        params.put("FirstName", text(customer.firstNameField));
        params.put("LastName", text(customer.lastNameField));
        params.put("Email", text(customer.emailField));
        params.put("Phone", text(customer.phoneField));
        // The customer's signature, as a PNG in Base64; none when the pad was left blank.
        params.put("Signature", customer.signaturePad.isEmpty() ? "" : png(customer.signaturePad.getSignatureBitmap()));
        params.put("CardNumber", text(card.cardNumberField));
        params.put("CardExpiry", text(card.dateField));
        params.put("CardCode", text(card.codeField));
        params.put("CardZip", text(card.zipField));
        params.put("OS", "Android");
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait... ");
        // Not cancelable, so the form stays blocked until onFailure or onResponse dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        BlackstoneApp app = activity.blackstoneApp;
        new RestClient(app.getDomain(), app.getExternalDomain()).apiPostMaintenanceProposal(params, this);
    }

    private void showPage(int page) {
        activity.pageIndex = page;
        activity.viewPager.setCurrentItem(page);
        // Back is hidden on the first page, and the forward button reads Submit only on the last
        // page.
        activity.cancelButton.setVisibility(page == 0 ? View.GONE : View.VISIBLE);
        activity.submitButton.setText(page == 2 ? "Submit" : "Next");
    }

    private static String png(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; NO_WRAP keeps the Base64 text on
        // one line.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(() -> {
            progressDialog.dismiss();
            DialogUtils.showCloseDialog(activity, "Error", "Error occurred while submitting the proposal.");
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Read on the network thread before posting, so the UI thread does no I/O.
        String body = response.body().string();
        activity.runOnUiThread(() -> {
            progressDialog.dismiss();
            String message;
            try {
                JSONObject json = new JSONObject(body);
                // A missing or non-numeric success field reads as 0 and counts as a refusal; the
                // server's Message is shown when present.
                if (json.optInt("success") != 1) {
                    DialogUtils.showCloseDialog(activity, "Error", json.optString("Message", "The proposal was not accepted."));
                    return;
                }
                message = json.optString("Message", "Your proposal has been sent.");
            } catch (JSONException e) {
                DialogUtils.showCloseDialog(activity, "Error", "Error occurred while submitting the proposal.");
                return;
            }
            // Returns to page 0, resetting both buttons as well, before the success dialog shows.
            showPage(0);
            new AlertDialog.Builder(activity).setTitle("Success").setMessage(message)
                    .setPositiveButton("OK", new MultiActionDialogListener(11, activity)).show();
        });
    }
}
