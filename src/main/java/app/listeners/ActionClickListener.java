/*
 * Dispatches clicks from many screens through one View.OnClickListener: the constructor fixes an
 * action code and a target object, and onClick switches on the code and casts the target to the
 * type that branch expects. Depending on the branch it finishes the target, opens another screen,
 * hides the soft keyboard, copies text, shows a notice or sends feedback. Most branches make a
 * single call on the target. The feedback branch validates form fields, builds a device report and
 * enqueues an HTTP GET with a callback that is given the progress dialog. The caller must pair
 * each action code with the right target type, since a mismatch throws ClassCastException on
 * click.
 */
package app.listeners;

import app.util.DialogUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.e0_2;
import androidx.fragment.app.u_2;

import app.base.ActivityRef;
import app.callback.MultiCallback;
import app.ui.PropertyListDialog;
import app.ui.RestClient;

import com.cyrarel.blackstonemanagement.AllNewsActivity;
import com.cyrarel.blackstonemanagement.CloseViolationActivity;
import com.cyrarel.blackstonemanagement.EventDetails;
import com.cyrarel.blackstonemanagement.FeedbackActivity;
import com.cyrarel.blackstonemanagement.HOAAlterationActivity;
import com.cyrarel.blackstonemanagement.HomeDashboardView;
import com.cyrarel.blackstonemanagement.HomeViewActivity;
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;
import com.cyrarel.blackstonemanagement.MakePaymentActivity;
import com.cyrarel.blackstonemanagement.MeetBoardActivity;
import com.cyrarel.blackstonemanagement.MeetingActivity;
import com.cyrarel.blackstonemanagement.Messages;
import com.cyrarel.blackstonemanagement.NewMessages;
import com.cyrarel.blackstonemanagement.ParkingRequestActivity;
import com.cyrarel.blackstonemanagement.PdfViewerActivity;
import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;
import com.cyrarel.blackstonemanagement.ReportViolationActivity;
import com.cyrarel.blackstonemanagement.ReportViolationAddressSearch;
import com.cyrarel.blackstonemanagement.ResaleRequestActivity;
import com.cyrarel.blackstonemanagement.UnitListSearch;
import com.cyrarel.blackstonemanagement.InputDialogClickListener;
import com.cyrarel.blackstonemanagement.VideoViewActivity;
import com.cyrarel.blackstonemanagement.DialogCancelListener;
import com.cyrarel.blackstonemanagement.eventalerts.EventAlertsActivity;
import com.cyrarel.blackstonemanagement.poolpass.PoolListView;
import com.cyrarel.blackstonemanagement.poolpass.PoolPassActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalAccessCodesActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalDirectoryListActivity;
import com.cyrarel.blackstonemanagement.ui.search.ProjectListSearchActivity;
import com.cyrarel.blackstonemanagement.violations.ViolationActivity;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Shared click listener; {@code action} selects which screen's behaviour runs on {@code target}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch; codes 0 to 28 other than 5 have their own case, and every other
     * value, 5 included, runs the default branch.
     */
    public final int action;
    /**
     * Object that the chosen branch casts to its expected type; its class must match action or
     * onClick throws ClassCastException. For action 10 it is a TypedCallback whose own target
     * field is used.
     */
    public final Object target;

    /**
     * Both values are stored without checks, so a mismatched pair only fails once the view is
     * clicked.
     */
    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    /**
     * The clicked view is used only for its window token when hiding the keyboard and as an
     * argument to the hideKeyboard helpers; other branches ignore it.
     */
    @Override
    public final void onClick(View view) {
        switch (action) {
            // Opens the pool list from the pool pass screen; the pass screen is not finished, so
            // it stays below on the back stack.
            case 0:
                int p = PoolPassActivity.DEFAULT_VALUE;
                PoolPassActivity activity = (PoolPassActivity) target;
                activity.startActivity(new Intent(activity, PoolListView.class));
                break;
            // Cases 1, 2, 3, 7, 14, 15, 19, 23 and 28 only finish the target screen, returning to
            // whatever lies below it on the back stack.
            case 1:
                int q = OwnerPortalAccessCodesActivity.DEFAULT_VALUE;
                ((OwnerPortalAccessCodesActivity) target).finish();
                break;
            case 2:
                int r = OwnerPortalDirectoryListActivity.DEFAULT_VALUE;
                ((OwnerPortalDirectoryListActivity) target).finish();
                break;
            case 3:
                int s = ProjectListSearchActivity.DEFAULT_POSITION;
                ((ProjectListSearchActivity) target).finish();
                break;
            // Starts the violation report form on top of the violations screen, which is left
            // open.
            case 4:
                int t = ViolationActivity.DEFAULT_VIEW_COUNT;
                ViolationActivity activity2 = (ViolationActivity) target;
                activity2.startActivity(new Intent(activity2, ReportViolationActivity.class));
                break;
            // Hides the soft keyboard for the window that holds the clicked view; the null check
            // skips this if the service lookup returns null. Cases 17 and 22 do the same for other
            // fragments.
            case 6:
                InputMethodManager imm = (InputMethodManager) ((CloseViolationActivity.ViolationDetailsFragment) target).requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
            case 7:
                int u = EventDetails.DEFAULT_STATE;
                ((EventDetails) target).finish();
                break;
            // Feedback form submission: validation stops at the first failed rule, so at most one
            // error is shown per click, and no request is sent unless every check passes.
            case 8:
                FeedbackActivity fb = (FeedbackActivity) target;
                // A zero result from e0_2.k for any of the three fields later sent as txtName,
                // txtEmail and txtComment shows a dialog built from fixed string resources and
                // returns.
                if (e0_2.k(fb.subjectField) == 0 || e0_2.k(fb.messageField) == 0 || e0_2.k(fb.phoneField) == 0) {
                    fb.showDialog(fb.getApplicationContext().getString(2131951712),
                            fb.getApplicationContext().getString(2131951728), false);
                    return;
                }
                // The field sent as txtPhone is optional: it is checked with isGlobalPhoneNumber
                // only when e0_2.k reports a nonzero value for it, and on failure the error is set
                // on that field.
                if (e0_2.k(fb.emailField) > 0 && !PhoneNumberUtils.isGlobalPhoneNumber(fb.emailField.getText().toString())) {
                    fb.emailField.setError(fb.getApplicationContext().getString(2131951739));
                    return;
                }
                // The field sent as txtEmail must fully match the platform email address pattern;
                // a zero result for it was already rejected by the first check.
                if (!Patterns.EMAIL_ADDRESS.matcher(fb.messageField.getText().toString()).matches()) {
                    fb.messageField.setError(fb.getApplicationContext().getString(2131951738));
                    return;
                }
                // The spinner is not cancelable, so the user cannot dismiss it while the request
                // runs; it is handed to the callback below, and this method never dismisses it.
                final ProgressDialog pd = new ProgressDialog(fb);
                pd.setMessage(fb.getApplicationContext().getString(2131951879));
                pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                pd.setIndeterminate(true);
                pd.setCancelable(false);
                pd.show();
                // Screen size is read in pixels from the default display; for example, a 2400 by
                // 1080 portrait panel yields height 2400 and width 1080 in the report.
                DisplayMetrics metrics = new DisplayMetrics();
                fb.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int height = metrics.heightPixels;
                int width = metrics.widthPixels;
                // One-line device report holding the kernel version with the build incremental,
                // the Android release with the SDK level, device, manufacturer, model, product,
                // display size and a fixed app version label; it is both logged and sent as the
                // HTTP_USER_AGENT parameter.
                final String debug = "Debug-info: OS Version: " + System.getProperty("os.version") + "("
                        + Build.VERSION.INCREMENTAL + ");" + " OS API Level: " + Build.VERSION.RELEASE + "("
                        + Build.VERSION.SDK_INT + ");" + " Device: " + Build.DEVICE + ";" + " Model (and Product): "
                        + Build.MANUFACTURER + ", " + Build.MODEL + " (" + Build.PRODUCT + ");"
                        + " Display (HxW) (" + height + ", " + width + ");"
                        + " App Version (Code, Name) (357, 8.41)";
                // Connect and read timeouts of 3 minutes apply only to this client, which is
                // derived from fb.app for this request.
                OkHttpClient client = e0_2.q(e0_2.p(fb.app)
                        .connectTimeout(3L, TimeUnit.MINUTES)
                        .readTimeout(3L, TimeUnit.MINUTES));
                // Keys are the server's form field names; each value is read from a field at click
                // time, and the map goes to RestClient.buildGetRequest along with the endpoint
                // URL.
                HashMap<String, String> params = new HashMap<>();
                params.put("txtName", fb.subjectField.getText().toString());
                params.put("txtEmail", fb.messageField.getText().toString());
                params.put("txtPhone", fb.emailField.getText().toString());
                params.put("txtAddress", fb.nameField.getText().toString());
                params.put("txtProperty", fb.companyField.getText().toString());
                params.put("txtComment", fb.phoneField.getText().toString());
                params.put("HTTP_USER_AGENT", debug);
                params.put("device", "android");
                // Logs the same report under the PortalApp tag for every submission that passes
                // validation.
                Log.d("PortalApp", debug);
                // MultiCallback with code 14 receives the activity and the progress dialog;
                // enqueue runs the call asynchronously and reports to that callback, so onClick
                // returns at once.
                MultiCallback callback = new MultiCallback(14, fb, pd, false);
                client.newCall(RestClient.buildGetRequest("https://www.hoa-portal.example/api//sendfeedback.aspx", params))
                        .enqueue(callback);
                break;
            // Delegates keyboard hiding to the fragment's static helper, passing the fragment and
            // the clicked view; cases 12, 18 and 26 follow the same pattern.
            case 9:
                HOAAlterationActivity.PropertyDetailsFragment.hideKeyboard(
                        (HOAAlterationActivity.PropertyDetailsFragment) target, view);
                break;
            // Here the listener's target is a TypedCallback, and its own target field holds the
            // dashboard that launches the event alerts screen.
            case 10:
                TypedCallback tc = (TypedCallback) target;
                HomeDashboardView dash = (HomeDashboardView) tc.target;
                dash.startActivity(new Intent(dash, EventAlertsActivity.class));
                break;
            case 11:
                int v = HomeViewActivity.defaultId;
                HomeViewActivity home = (HomeViewActivity) target;
                home.startActivity(new Intent(home, AllNewsActivity.class));
                break;
            case 12:
                MaintenanceRequestActivity.ContactFormFragment.hideKeyboard(
                        (MaintenanceRequestActivity.ContactFormFragment) target, view);
                break;
            // Copies the static paymentSettings.key to the clipboard as plain text labelled
            // account_number, then confirms with a short toast; both take their context from
            // mp.l().
            case 13:
                u_2 mp = (MakePaymentActivity.PaymentInfoFragment) target;
                ClipboardManager cb = (ClipboardManager) mp.l()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cbData = ClipData.newPlainText("account_number", MakePaymentActivity.paymentSettings.key);
                cb.setPrimaryClip(cbData);
                Toast.makeText(mp.l(), "Copied", Toast.LENGTH_SHORT).show();
                break;
            case 14:
                String n = MeetBoardActivity.userToken;
                ((MeetBoardActivity) target).finish();
                break;
            case 15:
                int w = MeetingActivity.DEFAULT_ID;
                ((MeetingActivity) target).finish();
                break;
            case 16:
                int x = Messages.DEFAULT_STATE;
                Messages msg = (Messages) target;
                msg.startActivity(new Intent(msg, NewMessages.class));
                break;
            case 17:
                ParkingRequestActivity.DateRangeFragment pm = (ParkingRequestActivity.DateRangeFragment) target;
                InputMethodManager imm2 = (InputMethodManager) pm.requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm2 != null) {
                    imm2.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
            case 18:
                ParkingRequestActivity.ParkingRequestFormFragment pfrf = (ParkingRequestActivity.ParkingRequestFormFragment) target;
                ParkingRequestActivity.ParkingRequestFormFragment.hideKeyboard(pfrf, view);
                break;
            case 19:
                int y = PdfViewerActivity.DEFAULT_VALUE;
                ((PdfViewerActivity) target).finish();
                break;
            // Photo capture: placeholder is cleared first so that a name from an earlier click
            // does not remain when the dialog path is taken.
            case 20:
                PoolPassRequestActivity.ImageGridFragment igf = (PoolPassRequestActivity.ImageGridFragment) target;
                igf.placeholder = null;
                // With no images yet, PoolPassRequestActivity.currentName becomes the placeholder
                // and the camera opens directly; once an image exists, a dialog asks for a name,
                // and InputDialogClickListener receives the fragment and the text field.
                if (igf.gridAdapter.imagePaths.size() == 0) {
                    igf.placeholder = PoolPassRequestActivity.currentName;
                    igf.dispatchCameraIntent();
                } else {
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(igf.requireContext());
                    builder.setTitle("Enter photo name:");
                    EditText et = new EditText(igf.requireContext());
                    et.setInputType(InputType.TYPE_CLASS_TEXT);
                    builder.setView(et);
                    builder.setPositiveButton("OK", new InputDialogClickListener(igf, et));
                    builder.setNegativeButton("Cancel", new DialogCancelListener());
                    builder.show();
                }
                break;
            case 21:
                ((PropertyListDialog) target).update(false, false);
                break;
            case 22:
                ReportViolationActivity.ViolationDetailsFragment rvf = (ReportViolationActivity.ViolationDetailsFragment) target;
                InputMethodManager imm3 = (InputMethodManager) rvf.requireContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm3 != null) {
                    imm3.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
            case 23:
                int z = ReportViolationAddressSearch.defaultFlag;
                ((ReportViolationAddressSearch) target).finish();
                break;
            // Shows a fixed resale disclosure text written with newline characters; the replace
            // turns each newline into a <br> tag because HTML rendering collapses plain newlines,
            // then DialogUtils.showHtmlNotice displays it.
            case 24:
                String notice =
                        "<b>Property Resale Package Law:</b>\n<b>\u00a7 11-135. RESALE OF UNIT.</b>\n\n(a) Documents to be delivered by unit owner to purchaser. \u2014 Except as provided in subsection (b) of this\nsection, a contract for the resale of a unit by a unit owner other than a developer is not enforceable unless the contract of sale contains in conspicuous type a notice in the form specified in subsection (g)(1) of this section, and\nthe unit owner furnishes to the purchaser not later than 15 days prior to closing:\n(1) A copy of the declaration (other than the plats);\n(2) The bylaws;\n(3) The rules or regulations of the condominium; (4) A certificate containing:\n(i) A statement disclosing the effect on the proposed conveyance of any right of first refusal or other\nrestraint on the free alienability of the unit other than any restraint created by the unit owner;\n(ii) A statement setting forth the amount of the common expense assessment and any unpaid common expense or special assessment adopted by the council of unit owners that is due and payable from the selling unit owner;\n\n(iii) A statement of any other fees payable by the unit owners to the council of unit owners;\n(iv) A statement of any capital expenditures approved by the council of unit owners planned at the time of the conveyance which are not reflected in the current operating budget disclosed under item (vi) of this item;\n(v) The most recent regularly prepared balance sheet and income expense statement, if any, of the condominium;\n(vi) The current operating budget of the condominium including the current reserve study report or a summary of the report, a statement of the status and amount of any reserve or replacement fund, or a statement that there is no reserve fund;\n(vii) A statement of any unsatisfied judgments or pending lawsuits to which the council of unit owners is a party, excluding assessment collection suits;\n(viii) A statement generally describing any insurance policies provided for the benefit of unit owners, a notice that copies of the policies are available for inspection, stating the location at which the copies are available, and a notice that the terms of the policy prevail over the description;\n(ix) A statement as to whether the council of unit owners has actual knowledge of any violation of the health or building codes with respect to the common elements of the condominium; and;\n(x) A description of any recreational or other facilities which are to be used by the unit owners or maintained by them or the council of unit owners, and a statement as to whether or not they are to be a part of the common elements;\n(5) A statement by the unit owner as to whether the unit owner has knowledge:\n(i) That any alteration to the unit or to the limited common elements assigned to the unit violates any provision of the declaration, bylaws, or rules and regulations;\n(ii) Of any violation of the health or building codes with respect to the unit or the limited common elements assigned to the unit; and\n(iii) That the unit is subject to an extended lease under \u00a7 11\u2013137 of this title or under local law, and if so, a copy of the lease must be provided; and.\n(6) A written notice of the unit owner\u2019s responsibility for the council of unit owners\u2019 property insurance\ndeductible and the amount of the deductible.\n(b) Unit in condominium containing less than 7 units. \u2014 A contract for the resale by a unit owner other than a developer of a unit in a condominium containing less than 7 units is not enforceable unless the contract of sale contains in conspicuous type a notice in the form";
                ResaleRequestActivity.ContactInfoFragment ciRsf = (ResaleRequestActivity.ContactInfoFragment) target;
                DialogUtils.showHtmlNotice(ciRsf.requireContext(), notice.replace("\n", "<br>"));
                break;
            // Releases the resale image fragment's camera helper.
            case 25:
                ResaleRequestActivity.ImageGridFragment igRsf = (ResaleRequestActivity.ImageGridFragment) target;
                igRsf.cameraHelper.release();
                break;
            case 26:
                ResaleRequestActivity.UnitFragment uf = (ResaleRequestActivity.UnitFragment) target;
                ResaleRequestActivity.UnitFragment.hideKeyboard(uf, view);
                break;
            // Finishes an ActivityRef target, a type distinct from the concrete screens in the
            // other finish cases.
            case 27:
                ((ActivityRef) target).finish();
                break;
            case 28:
                int aa = UnitListSearch.DEFAULT_VALUE;
                ((UnitListSearch) target).finish();
                break;
            // Reached by action 5 and by any code without a case: the video screen sets
            // RESULT_CANCELED before finishing, so a caller that started it for a result receives
            // a cancel.
            default:
                int bb = VideoViewActivity.DEFAULT_RESULT_CODE;
                Activity activity3 = (VideoViewActivity) target;
                activity3.setResult(Activity.RESULT_CANCELED);
                activity3.finish();
                break;
        }
    }
}
