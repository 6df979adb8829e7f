/*
 * Performs one UI action picked by an integer code, so one Runnable class can serve many screens
 * that post work back to the UI. The constructor fixes all three inputs: target leads to the
 * activity, fragment or view to change, kind picks the branch in run(), and payload carries that
 * branch's data, such as a JSON response, an error string, an IOException or a progress dialog to
 * close. Each branch casts target and payload to the exact types it expects, so a caller must pair
 * each kind with matching objects, or run() throws a cast exception. The branches touch views,
 * dialogs and activities, so run() has to execute on the thread that owns them.
 */
package app.runner

import app.AppCallbacks
import logging.LogHelper
import app.broadcast.LoginHolder
import app.listeners.ClickDispatcher
import app.callbacks.DismissDialogListener
import app.callbacks.MultiActionDialogListener
import app.callback.MultiCallback
import app.base.AlertParams
import app.libraries.TaggedHolder
import app.ui.ApiResponseHandler
import app.ui.ActionClickListener3
import app.ui.UnitListTouchListener
import app.ui.SearchFocusListener

import android.app.ProgressDialog
import android.content.Intent
import android.util.Log
import android.webkit.WebView
import android.widget.Toast

import androidx.fragment.app.e0_2

import com.cyrarel.blackstonemanagement.BlackstoneExtraActivity
import com.cyrarel.blackstonemanagement.BlackstoneLoginActivity
import com.cyrarel.blackstonemanagement.BlackstoneOfficeActivity
import com.cyrarel.blackstonemanagement.ClockInProjectActivity
import com.cyrarel.blackstonemanagement.ClockOutProjectActivity
import com.cyrarel.blackstonemanagement.CloseViolationActivity
import com.cyrarel.blackstonemanagement.CloseViolationInfoCallback
import com.cyrarel.blackstonemanagement.FeedbackActivity
import com.cyrarel.blackstonemanagement.HOAAlterationActivity
import com.cyrarel.blackstonemanagement.HomeDashboardView
import com.cyrarel.blackstonemanagement.HomeViewActivity
import com.cyrarel.blackstonemanagement.JsonWebActivity
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity
import com.cyrarel.blackstonemanagement.ProjectUnitListCallback
import com.bumptech.glide.g_2

import java.io.IOException

import org.json.JSONObject
import app.util.DialogUtils;
import com.squareup.picasso.Picasso;
import app.dialog.AlertDialogBuilder
import app.ui.CallbackHandler
import app.ui.TaskDispatcher

/**
 * [Runnable] whose action is selected by [kind]; [target] and [payload] are the
 * objects that action works on.
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Runnable {

    /**
     * Chooses the branch by kind once per call and keeps no state between runs, so one instance
     * can be posted again and will repeat the same action.
     */
    override fun run() {
        // Only codes 9 through 27 have their own branches; any other value, including 0 to 8 and
        // negative numbers, goes to the else branch.
        when (kind) {
            9 -> {
                val jsonObject = payload as JSONObject
                val webView = target as WebView
                val body = jsonObject.optString("Body")
                // The HTML in the Body field is loaded with no base URL, so relative links or
                // image paths in it have nothing to resolve against.
                webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null)
            }
            10 -> {
                val callback = target as MultiCallback
                val progressDialog = payload as ProgressDialog
                // Closing the spinner before the error dialog opens keeps it from staying on
                // screen over the dialog; the isShowing check skips an already closed spinner.
                if (progressDialog.isShowing) {
                    progressDialog.cancel()
                }
                // The activity is two hops away: callback.data must be an ActionClickListener3,
                // and that listener's target must be the extra-request activity.
                val activity = (callback.data as ActionClickListener3).target as BlackstoneExtraActivity
                DialogUtils.showCloseDialog(activity, "Error", "Error occurred while submitting the request.")
            }
            11 -> {
                val callback = target as ProjectUnitListCallback
                val jsonReport = payload as JSONObject
                val textValue = jsonReport.toString()
                val fragment = callback.fragment
                Log.d("ExampleExtra", "Setting address list picker")
                // The whole report is turned into text and given to the touch listener, and this
                // replaces any earlier touch listener, so the picker always works from the latest
                // list.
                fragment.addressInput.setOnTouchListener(UnitListTouchListener(fragment, textValue, 0))
            }
            12 -> {
                val callback = target as LoginHolder
                val progressDialog = payload as ProgressDialog
                if (progressDialog.isShowing) {
                    progressDialog.cancel()
                }
                val activity = callback.activity as BlackstoneLoginActivity
                DialogUtils.showCloseDialog(activity, "Error", "Error occurred while submitting the request.")
            }
            13 -> {
                val callback = target as LoginHolder
                val activity = callback.activity as BlackstoneLoginActivity
                // For example, a payload of "Invalid password" is shown as it is, while a null
                // payload shows the generic submit error.
                val errorMessage = payload as String?
                if (errorMessage != null) {
                    DialogUtils.showCloseDialog(activity, "Error", errorMessage)
                } else {
                    DialogUtils.showCloseDialog(activity, "Error", "Error occurred while submitting the request.")
                }
            }
            14 -> {
                val activity = target as BlackstoneOfficeActivity
                val errorMessage = payload as String?
                if (errorMessage != null) {
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()
                }
                // The login screen opens whether or not there was a message, and finish() takes
                // the current activity off the back stack so Back cannot return to it.
                activity.startActivity(Intent(activity, BlackstoneLoginActivity::class.java))
                activity.finish()
            }
            15 -> {
                val callback = target as MultiCallback
                val jsonReport = payload as JSONObject
                // For example, {"message":"Already clocked in"} shows that text, while a response
                // with no message key shows "Error submitting request"; the dialog title is empty.
                val errorMessage = jsonReport.optString("message", "Error submitting request")
                DialogUtils.showCloseDialog(callback.data as ClockInProjectActivity, "", errorMessage)
            }
            16 -> {
                val callback = target as MultiCallback
                val jsonReport = payload as JSONObject
                val errorMessage = jsonReport.optString("message", "Error submitting request")
                // This is the clock-out counterpart of the previous branch; only the activity type
                // cast from callback.data differs.
                DialogUtils.showCloseDialog(callback.data as ClockOutProjectActivity, "", errorMessage)
            }
            17 -> {
                val callback = target as MultiCallback
                val progressDialog = payload as ProgressDialog
                if (progressDialog.isShowing) {
                    progressDialog.cancel()
                }
                // Same steps as kinds 10 and 12, with the activity read directly from
                // callback.data.
                val activity = callback.data as CloseViolationActivity
                DialogUtils.showCloseDialog(activity, "Error", "Error occurred while submitting the request.")
            }
            18 -> {
                val callback = target as CloseViolationInfoCallback
                val jsonReport = payload as JSONObject
                val textValue = jsonReport.toString()
                val fragment = callback.fragment
                // The same list text goes to both a focus listener and a click listener, so the
                // picker opens whether the field gains focus or is tapped again while it already
                // has focus.
                fragment.unitField.onFocusChangeListener = SearchFocusListener(fragment, textValue, 0)
                fragment.unitField.setOnClickListener(ClickDispatcher(fragment, 3, textValue))
            }
            19 -> {
                val callback = target as MultiCallback
                val errorMessage = payload as String?
                val activity = callback.data as FeedbackActivity
                // Unlike the other submit-error branches, no progress dialog is closed here, and
                // the message goes to the activity's own showDialog instead of DialogUtils.
                activity.showDialog("Error", errorMessage, false)
            }
            20 -> {
                val callback = target as MultiCallback
                val progressDialog = payload as ProgressDialog
                if (progressDialog.isShowing) {
                    progressDialog.cancel()
                }
                val activity = callback.data as HOAAlterationActivity
                DialogUtils.showCloseDialog(activity, "Error", "Error occurred while submitting the request.")
            }
            21 -> {
                val callback = target as AppCallbacks
                val home = callback.target as HomeDashboardView
                val latest = payload as JSONObject
                home.newsTitle.text = latest.optString("Title")
                // For example, {"Title":"Pool closed","ID":42} sets newsId to 42, meetingId to 0
                // and meetingUrl to an empty string, because the opt getters fall back when keys
                // are absent.
                home.newsId = latest.optInt("ID")
                home.meetingId = latest.optInt("MeetingID", 0)
                home.meetingUrl = latest.optString("MeetingURL", "")
                // The full JSON text is handed to setFeaturedNews on the app object, so it can be
                // reached outside this screen.
                home.app.setFeaturedNews(latest.toString())
                // A value of 0 is View.VISIBLE, so the action button appears once news has
                // arrived.
                home.actionButton.visibility = 0
                val requestCreator = Picasso.get().load(latest.optString("Image"))
                requestCreator.placeholder(2131231093)
                requestCreator.error(2131099770)
                // Picasso loads the image in the background, shows the placeholder while it loads
                // and the error drawable if it fails; with a null callback nothing is told the
                // outcome.
                requestCreator.into(home.newsImage, null)
            }
            22 -> {
                val holder = target as TaggedHolder
                val latestVersion = payload as String?
                val home = holder.payload as HomeDashboardView
                // Showing a dialog on an activity that is finishing can fail because its window is
                // going away, so the prompt is skipped in that case.
                if (!home.isFinishing) {
                    val builder = AlertDialogBuilder(home)
                    val params = builder.params as AlertParams
                    params.title = "Update Available"
                    params.message = LogHelper.concat(StringBuilder("A new version ("), latestVersion, ") is available,\nPlease update to continue.")
                    // A dialog that can't be cancelled ignores Back and taps outside it, so the
                    // user must press Cancel or Update.
                    params.cancelable = false
                    builder.setNegativeButton("Cancel", DismissDialogListener(6))
                    builder.setPositiveButton("Update", MultiActionDialogListener(5, home))
                    builder.show()
                }
            }
            23 -> {
                val outer = target as ApiResponseHandler
                val error = payload as IOException?
                e0_2.x(error, StringBuilder("Request failed: "), "HomeViewActivity")
                // Only a short toast is shown here; the IOException in the payload is not shown to
                // the user.
                Toast.makeText(outer.source as HomeViewActivity, "Failed to send code", Toast.LENGTH_SHORT).show()
            }
            24 -> {
                val outer = target as CallbackHandler
                val error = payload as IOException?
                e0_2.x(error, StringBuilder("Request failed: "), "HomeViewActivity")
                // Same handling as kind 23 but for the verify step, with the activity read from
                // outer.target.
                Toast.makeText(outer.target as HomeViewActivity, "Failed to verify code", Toast.LENGTH_SHORT).show()
            }
            25 -> {
                val outer = target as CallbackHandler
                val sectionId = payload as String?
                Log.d("Login", "Code verified successfully")
                val activity = outer.target as HomeViewActivity
                val intent = Intent(activity, HomeDashboardView::class.java)
                // The section id from the payload goes into the intent extra as it is, so it may
                // be null.
                intent.putExtra("section_id", sectionId)
                // The current activity is not finished here, unlike kind 14, so it stays on the
                // back stack under the dashboard.
                activity.startActivity(intent)
            }
            26 -> {
                val outer = target as g_2
                val activity = outer.Y as HomeViewActivity
                val latest = payload as JSONObject
                // These are the same field updates as kind 21, applied to the home view activity
                // instead of the dashboard; only the placeholder resource is different.
                activity.newsTitle.text = latest.optString("Title")
                activity.newsId = latest.optInt("ID")
                activity.meetingId = latest.optInt("MeetingID", 0)
                activity.meetingUrl = latest.optString("MeetingURL", "")
                activity.blackstoneApp.setFeaturedNews(latest.toString())
                activity.actionButton.visibility = 0
                val requestCreator = Picasso.get().load(latest.optString("Image"))
                requestCreator.placeholder(2131231071)
                requestCreator.error(2131099770)
                requestCreator.into(activity.newsImage, null)
            }
            27 -> {
                val outer = target as TaskDispatcher
                val responseJson = payload as JSONObject
                // Does the same as kind 9, but reaches the WebView through the activity held by
                // the dispatcher's target.
                val body = responseJson.optString("Body")
                (outer.target as JsonWebActivity).webView.loadDataWithBaseURL(
                    null,
                    body,
                    "text/html",
                    "utf-8",
                    null
                )
            }
            else -> {
                // The fallback assumes a maintenance-request error: the target must be a
                // MultiCallback whose data is that activity, and the payload is an error string or
                // null.
                val callback = target as MultiCallback
                val errorMessage = payload as String?
                val activity = callback.data as MaintenanceRequestActivity
                // Both checks are needed because an activity can be destroyed without isFinishing
                // being true, and a dialog must not be shown on either kind.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    DialogUtils.showCloseDialog(activity, "Error", errorMessage)
                }
            }
        }
    }
}
