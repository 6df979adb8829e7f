/*
 * Performs one small UI action chosen by kind. The actions are: hiding a progress bar, cancelling
 * a screen's progress dialog, showing an error dialog, restoring a submit form after a failure,
 * reloading owner details and properties, redirecting to login, or opening a PDF viewer or the
 * past-votes screen. Each kind casts target to a specific type, so a mismatched target throws
 * ClassCastException. Any kind without a case returns without doing anything.
 */
package app;

import app.libraries.TaggedHolder;
import app.holder.Dispatcher;
import app.util.AppDataUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.cyrarel.blackstonemanagement.PdfViewerActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInAddGuestActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInAgentListActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInProjectsActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInTenantListActivity;
import com.cyrarel.blackstonemanagement.poolcheckin.PoolStatusAddressListActivity;
import com.cyrarel.blackstonemanagement.poolinfo.PoolInfoActivity;
import com.cyrarel.blackstonemanagement.poolinfo.PoolInfoDetailsActivity;
import com.cyrarel.blackstonemanagement.poolpass.AddPoolMemberActivity;
import com.cyrarel.blackstonemanagement.poolpass.PoolMemberDetailsActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileActivity;
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalSwitchCallback;
import com.cyrarel.blackstonemanagement.violations.ViolationActivity;
import com.cyrarel.blackstonemanagement.vote.VotingActivity;
import com.cyrarel.blackstonemanagement.vote.VotingPastVotesActivity;

import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Collection;

import app.ui.TaskDispatcher;

import app.util.DialogUtils;


public final  class DispatchTask implements Runnable {
	public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
	public  final void run() {
        switch (kind) {
            case 14: {
                PoolInfoActivity activity = (PoolInfoActivity) target;
                // cancel runs only while the dialog is showing, so a dialog that is already
                // dismissed is left alone. Cases 4 to 8 follow the same pattern for the check-in
                // screens.
                if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
                return;
            }
            case 15: {
                PoolInfoDetailsActivity activity = (PoolInfoDetailsActivity) target;
                if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
                return;
            }
            case 16: {
                // Here target is a Dispatcher, and its own target field holds the details screen
                // that shows the error dialog.
                DialogUtils.showCloseDialog((PoolInfoDetailsActivity) ((Dispatcher) target).target, "Error", "Error occurred while submitting the request.");
                return;
            }
            case 17: {
                AddPoolMemberActivity activity = (AddPoolMemberActivity) ((TaskDispatcher) target).target;
                // On failure, the submit button reappears and the progress bar is hidden before
                // the error dialog opens, so the form can be submitted again.
                activity.submitButton.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
                DialogUtils.showCloseDialog(activity, "Error", "Failed to submit");
                return;
            }
            case 18: {
                TaggedHolder holder = (TaggedHolder) target;
                // getClass() throws NullPointerException if holder is null, before payload is
                // read.
                holder.getClass();
                int unused = PoolMemberDetailsActivity.DEFAULT_FLAG;
                PoolMemberDetailsActivity activity = (PoolMemberDetailsActivity) holder.payload;
                // The saving state is cleared before the error message is shown.
                activity.setSaving(false);
                DialogUtils.showMessageDialog(activity, "Error", "Failed to upload photo. Please try again.", false);
                return;
            }
            case 19: {
                OwnerPortalActivity activity = ((OwnerPortalSwitchCallback) target).activity;
                // Both loads read the activity's sessionId at the time this task runs, not when
                // the task was created.
                activity.loadOwnerDetails(activity.sessionId);
                activity.loadPropertyList(activity.sessionId);
                return;
            }
            case 20: {
                OwnerPortalProfileActivity activity = (OwnerPortalProfileActivity) ((TaggedHolder) target).payload;
                // Sends the profile screen and its app object to the login redirect.
                AppDataUtils.redirectToLogin(activity, activity.app);
                return;
            }
            case 21: {
                ViolationActivity activity = (ViolationActivity) target;
                activity.app.getClass();
                // The intent carries the PDF URL, a title and an empty download URL. The preview
                // URL is logged before the viewer starts.
                android.content.Intent intent = new android.content.Intent(activity, PdfViewerActivity.class);
                String pdfUrl = "https://drive.google.com/viewerng/viewer?embedded=true&url=https://www.portal.example/UserGuides/Handout_Violations-Owners.pdf";
                intent.putExtra("URL", pdfUrl);
                intent.putExtra("Title", "Violation Info");
                intent.putExtra("downloadURL", "");
                android.util.Log.d("PDF Preview", "Preview URL: " + pdfUrl);
                activity.startActivity(intent);
                return;
            }
            case 24: {
                int unused = VotingActivity.DEFAULT_VIEW_COUNT;
                Context context = (VotingActivity) target;
                context.getClass();
                // Opens the past-votes screen, using the voting screen as the context.
                context.startActivity(new Intent(context, VotingPastVotesActivity.class));
                return;
            }
            case 2:
                ((ProgressBar) target).setVisibility(8);
                return;
            case 4: {
                PoolCheckInAddGuestActivity activity = (PoolCheckInAddGuestActivity) target;
                if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
                return;
            }
            case 5: {
                PoolCheckInAgentListActivity activity = (PoolCheckInAgentListActivity) target;
                if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
                return;
            }
            case 6: {
                PoolCheckInProjectsActivity activity = (PoolCheckInProjectsActivity) target;
                if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
                return;
            }
            case 7: {
                PoolCheckInTenantListActivity activity = (PoolCheckInTenantListActivity) target;
                if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
                return;
            }
            case 8: {
                PoolStatusAddressListActivity activity = (PoolStatusAddressListActivity) target;
                if (activity.progressDialog.isShowing()) activity.progressDialog.cancel();
                return;
            }
        }
    }
}
