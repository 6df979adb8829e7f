/*
 * Runs one of many small UI and session actions, chosen by an integer kind, so a single Runnable
 * type can be posted for many screens. run() switches on kind, casts target to the screen,
 * fragment, callback wrapper or adapter that branch expects, and acts on it. The actions show or
 * hide views and progress dialogs, move tabbed pagers forward, clear the owner session and return
 * to the home screen, register for push messages, or enqueue a network request. Nothing is kept
 * between runs beyond the two constructor values; every state change happens on the target.
 */
package app.runner

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.e0_2
import app.callback.MultiCallback
import app.chat.feedback.ErrorDialogRunnable
import app.libraries.TaggedHolder
import app.reactive.ApiResponseHandler
import app.ui.CallbackHandler
import app.ui.DialogDismissListener
import app.ui.LoginAuthCallback
import app.ui.MultiTypeListAdapter
import app.ui.RequestUtils
import app.ui.RestClient
import com.google.android.gms.common.GoogleApiAvailability
import com.cyrarel.blackstonemanagement.BlackstoneExtraActivity
import com.cyrarel.blackstonemanagement.BlackstoneIdActivity
import com.cyrarel.blackstonemanagement.BlackstoneOfficeActivity
import com.cyrarel.blackstonemanagement.CloseViolationActivity
import com.cyrarel.blackstonemanagement.EventsActivity
import com.cyrarel.blackstonemanagement.FooterMenuView
import com.cyrarel.blackstonemanagement.HOAAlterationActivity
import com.cyrarel.blackstonemanagement.HomeDashboardView
import com.cyrarel.blackstonemanagement.HomeViewActivity
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity
import com.cyrarel.blackstonemanagement.MakePaymentActivity
import com.cyrarel.blackstonemanagement.MakePaymentAssociationActivity
import com.cyrarel.blackstonemanagement.MeetBoardActivity
import com.cyrarel.blackstonemanagement.RegistrationIntentService
import com.bumptech.glide.g_2
import java.util.concurrent.TimeUnit

/**
 * The kind picks the action and target must be the type that branch casts to, or run() throws
 * ClassCastException. Other kinds do nothing.
 */
class TaskRunnable(val kind: Int, val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            10 -> (target as BlackstoneExtraActivity.UnitSearchFragment).progressDialog.show()
            11 -> {
                val activity = target as BlackstoneIdActivity
                val ticket = activity.app.getDbVersion()
                // A database version of -999 is shown as two dashes; any other value, 0 included,
                // is shown as its decimal text, so 12 becomes "12".
                activity.versionText.text = if (ticket == -999) "--" else "" + ticket
            }
            12 -> {
                val cb = target as LoginAuthCallback
                val activity = cb.activity
                // The office screen is started before this activity finishes, so the login screen
                // leaves the back stack and Back does not return to it.
                activity.startActivity(Intent(activity, BlackstoneOfficeActivity::class.java))
                activity.finish()
            }
            // The holder's payload must be the office activity itself, and loginOfficeAccount is
            // called on it directly.
            13 -> ((target as TaggedHolder).payload as BlackstoneOfficeActivity).loginOfficeAccount()
            14 -> (target as CloseViolationActivity).backButton.visibility = View.VISIBLE

            15 -> {
                val activity = target as EventsActivity
                Log.d("Event", "startRegisterService")
                // When notifications are disabled nothing below runs except the error log at the
                // end.
                if (activity.app.isNotificationsEnabled()) {
                    val api = GoogleApiAvailability.getInstance()
                    // Status 0 means Play services are present and usable; a user-resolvable
                    // status posts an error dialog, and any other status finishes the screen.
                    val status = api.isGooglePlayServicesAvailable(activity)
                    when {
                        status == 0 -> {
                            // The spinner is made non-cancelable, so Back or an outside tap cannot
                            // close it.
                            activity.progressDialog.setCancelable(false)
                            activity.progressDialog.setMessage("please wait...")
                            activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                            activity.progressDialog.show()
                            // With no push token yet, the registration service is started. With a
                            // token already sent, the spinner is dismissed and run() returns. With
                            // a token not yet sent, the same service is started, logged as sending
                            // the token.
                            val msg = when {
                                activity.app.pushToken() == null -> "Start RegistrationIntentService service"
                                activity.app.pushToken() == null || activity.app.isTokenSent() -> {
                                    activity.progressDialog.dismiss()
                                    return
                                }
                                else -> "Send token to server"
                            }
                            Log.d("Event", msg)
                            RegistrationIntentService.startRegistration(activity.applicationContext)
                            // Returning here keeps the success path from reaching the error log
                            // below.
                            return
                        }
                        api.isUserResolvableError(status) -> activity.runOnUiThread(ErrorDialogRunnable(activity, status))
                        else -> {
                            Log.i("Event", "This device is not supported.")
                            activity.finish()
                        }
                    }
                }
                // Reached when notifications are off, and also after either non-success status,
                // because only the success path returns early.
                Log.e("Event", "Google Play Service is not available or event not set")
            }
            16 -> {
                val view = target as FooterMenuView
                val sessionId = view.app.getSessionId()
                val builder = e0_2.p(view.app)
                val unit = TimeUnit.MINUTES
                // Both connect and read timeouts are set to three minutes before the client is
                // built.
                val client = e0_2.q(builder.connectTimeout(3L, unit).readTimeout(3L, unit))
                // The session id and the platform name go to the server as request headers.
                val headers = RequestUtils.pairMap("SessionID", sessionId, "OS", "Android")
                // The response is handled by ApiResponseHandler with kind 2 and the footer view;
                // enqueue returns at once without waiting for the reply.
                val callback = ApiResponseHandler(2, view)
                client.newCall(
                    RestClient.buildGetRequest(
                        "https://www.hoa-portal.example/api/portaldata.aspx?Request_Type=GetOwnerCounts",
                        headers
                    )
                ).enqueue(callback)
            }
            17 -> (target as HOAAlterationActivity).submitButton.visibility = View.VISIBLE
            18 -> {
                val activity = target as HomeDashboardView
                // The expired token is forgotten, or the sign-in screen would send the owner straight back.
                activity.app.clearOwnerSession()
                activity.startActivity(Intent(activity, HomeViewActivity::class.java))
                activity.finish()
            }
            19 -> {
                // Same sign-out path as kind 18, with the dashboard taken from target.Y; the
                // loading spinner is hidden before leaving, and the intent is built from the
                // application context.
                val activity = (target as g_2).Y as HomeDashboardView
                activity.loadingSpinner.visibility = View.GONE
                activity.app.clearOwnerSession()
                activity.startActivity(Intent(activity.applicationContext, HomeViewActivity::class.java))
                activity.finish()
            }
            21 -> (target as MaintenanceRequestActivity).backButton.visibility = View.VISIBLE
            22 -> {
                val cb = target as MultiCallback
                val activity = cb.data as MaintenanceRequestActivity
                // Showing a dialog on a finishing or destroyed activity can fail with a bad window
                // token, so the dialog is built only while the activity is live.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        Log.d("MaintenanceRequest", "showErrorDialog")
                        val dialog = AlertDialog.Builder(activity)
                        val alertDialog = dialog.create()
                        alertDialog.setTitle("Success")
                        alertDialog.setMessage("Your maintenance request has been filed with Northfield, thank you! if you would like to submit another request please do so below")
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Close", DialogDismissListener(activity, 0))
                        alertDialog.show()
                    } else {
                        Log.d("MaintenanceRequest", "Activity is not in a valid state to show dialog.")
                    }
                }
            }
            23 -> {
                val fragment = target as MaintenanceRequestActivity.ContactFormFragment
                // isAdded is checked first so requireActivity is never called on a detached
                // fragment, where it would throw IllegalStateException.
                if (fragment.isAdded && !fragment.requireActivity().isFinishing && !fragment.requireActivity().isDestroyed) {
                    fragment.progressDialog.show()
                }
            }
            24 -> {
                val cb = target as MultiCallback
                val activity = cb.data as MakePaymentActivity
                // cancel is skipped when the dialog is already hidden.
                if (activity.progressDialog.isShowing) {
                    activity.progressDialog.cancel()
                }
            }
            25 -> {
                val cb = target as MultiCallback
                val activity = cb.data as MakePaymentActivity
                // The pager moves to the next page before the stored index is incremented, so both
                // end one step ahead: from tab 1 the pager shows page 2 and currentTab becomes 2.
                activity.viewPager.setCurrentItem(activity.currentTab + 1)
                activity.currentTab++
            }
            26 -> {
                val cb = target as MultiCallback
                val activity = cb.data as MakePaymentAssociationActivity
                // Same step as kind 25 for the association payment screen, using tabPosition as
                // the index.
                activity.viewPager.setCurrentItem(activity.tabPosition + 1)
                activity.tabPosition++
            }
            27 -> {
                // The handler's target must be the board screen; loadBoardList is called on it.
                val callback = target as CallbackHandler
                (callback.target as MeetBoardActivity).loadBoardList()
            }
            // Makes the list rebind every visible row after its data has changed.
            28 -> (target as MultiTypeListAdapter).notifyDataSetChanged()
        }
    }
}
