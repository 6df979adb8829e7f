package app.runner

import android.app.Activity
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.os.Trace
import android.util.Log
import android.view.View
import androidx.activity.k_2
import androidx.activity.o_2
import androidx.emoji2.text.n_2
import androidx.fragment.app.e0_2
import androidx.lifecycle.G_2
import androidx.lifecycle.m_2
import app.ExecutorTask
import app.callback.MultiCallback
import app.chat.feedback.ErrorDialogRunnable
import app.compat.ActivityReflection
import app.compat.RecreateCallbacks
import app.dispatch.ExecutorHolder
import app.keys.TaskState
import app.libraries.ChildHolder
import app.menu.MenuDispatch
import app.libraries.TaggedHolder
import app.broadcast.LoginHolder
import app.outline.ReceiverHolder
import app.play.PlayServicesChecker
import app.play.PlayServicesStatus
import app.post.PostedTask
import app.reactive.ApiResponseHandler
import app.store.MapSink
import app.store.MapSource
import app.tasks.TaskQueue
import app.typeface.TypefaceFactory
import app.ui.CallbackHandler
import app.ui.DialogDismissListener
import app.ui.LoginAuthCallback
import app.ui.MultiTypeListAdapter
import app.ui.RequestBuilder
import app.ui.RequestUtils
import app.util.FontFileReader
import app.util.MetadataParser
import com.cyrarel.blackstonemanagement.BlackstoneExtraActivity
import com.cyrarel.blackstonemanagement.BlackstoneIdActivity
import com.cyrarel.blackstonemanagement.BlackstoneOfficeActivity
import com.cyrarel.blackstonemanagement.CloseViolationActivity
import com.cyrarel.blackstonemanagement.EventsActivity
import com.cyrarel.blackstonemanagement.FooterMenuView
import com.cyrarel.blackstonemanagement.HOAAlterationActivity
import com.cyrarel.blackstonemanagement.HomeDashboardView
import com.cyrarel.blackstonemanagement.HomeViewActivity
import com.cyrarel.blackstonemanagement.MaintenanceDetailsActivity
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity
import com.cyrarel.blackstonemanagement.MakePaymentActivity
import com.cyrarel.blackstonemanagement.MakePaymentAssociationActivity
import com.cyrarel.blackstonemanagement.MeetBoardActivity
import com.cyrarel.blackstonemanagement.NewMessages
import com.cyrarel.blackstonemanagement.RegistrationIntentService
import com.bumptech.glide.g_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.timepicker.e_2
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * The kind picks the action and target must be the type that branch casts to, or run() throws
 * ClassCastException. Kinds 29 and up, and negative kinds, fall to the final branch.
 */
class TaskRunnable(val kind: Int, val target: Any?) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as ReceiverHolder).dispatch()
            1 -> {
                val state = target as TaskState
                @Suppress("UNCHECKED_CAST")
                val queued = state.queuedWrite as AtomicReference<Any?>
                queued.set(null)
                var output: Map<String, String>? = null
                // The snapshot and the unmarking happen under the same lock, so no change marked
                // in between is lost. The write itself happens outside the lock.
                synchronized(state) {
                    @Suppress("UNCHECKED_CAST")
                    val keys = state.keys as AtomicMarkableReference<MapSource>
                    // Only a marked source is copied. An unmarked one leaves output null and
                    // nothing is written.
                    if (keys.isMarked) {
                        output = keys.reference.snapshot()
                        @Suppress("UNCHECKED_CAST")
                        val current = state.keys as AtomicMarkableReference<MapSource>
                        // The reference is kept and only the mark is reset, so the next change
                        // marks it again.
                        current.set(current.reference, false)
                    }
                }
                output?.let {
                    val dispatch = state.owner as MenuDispatch
                    val sink = dispatch.store as MapSink
                    sink.write(dispatch.sessionId as String, it, state.isInternal)
                }
            }
            2 -> {
                val holder = target as ExecutorHolder
                val task = ExecutorTask(26, holder)
                (holder.executor as TaskQueue).enqueue(task)
            }
            3 -> (target as CarouselLayoutManager).i0()
            4 -> {
                val holder = target as k_2
                // The stored task runs once and is then cleared, so running this kind again does
                // nothing.
                holder.Y?.let {
                    it.run()
                    holder.Y = null
                }
            }
            5 -> o_2.b(target as o_2)
            6 -> loadEmojiMetadata(target as n_2)
            7 -> {
                val holder = target as G_2
                val e = holder.Y
                val registry = holder.f0
                // ON_PAUSE is sent only when Y is zero, and ON_STOP only when X is zero and Z is
                // set, so within one run a stop never comes before its pause.
                if (e == 0) {
                    holder.Z = true
                    registry.d(m_2.ON_PAUSE)
                }
                if (holder.X == 0 && holder.Z) {
                    registry.d(m_2.ON_STOP)
                    holder.d0 = true
                }
            }
            8 -> (target as e_2).m()
            9 -> {
                val activity = target as Activity
                // An activity that is already finishing is left alone.
                if (!activity.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 a plain recreate is used. Older versions go through the
                    // reflective path.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        recreateWithReflection(activity, sdk)
                    }
                }
            }
            10 -> (target as BlackstoneExtraActivity.UnitSearchFragment).progressDialog.show()
            11 -> {
                val activity = target as BlackstoneIdActivity
                val ticket = activity.dbHelper.readBlackstoneId()
                // A stored value of -999 is shown as "--".
                activity.versionText.text = if (ticket == -999) "--" else "" + activity.dbHelper.readBlackstoneId()
            }
            12 -> {
                val cb = target as LoginAuthCallback
                val activity = cb.activity
                activity.startActivity(Intent(activity, BlackstoneOfficeActivity::class.java))
                activity.finish()
            }
            13 -> ((target as TaggedHolder).payload as BlackstoneOfficeActivity).loginOfficeAccount()
            14 -> (target as CloseViolationActivity).backButton.visibility = View.VISIBLE

            15 -> {
                val activity = target as EventsActivity
                Log.d("Event", "startRegisterService")
                if (activity.app.isNotificationsEnabled()) {
                    val api = PlayServicesChecker.instance
                    val status = api.isAvailable(activity, PlayServicesStatus.MIN_VERSION)
                    when {
                        status == 0 -> {
                            activity.progressDialog.setCancelable(false)
                            activity.progressDialog.setMessage("please wait...")
                            activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
                            activity.progressDialog.show()
                            val msg = when {
                                activity.app.pushToken() == null -> "Start RegistrationIntentService service"
                                // This branch is reached only with a non-null token. If that token
                                // was already sent, it returns without starting the service.
                                activity.app.pushToken() == null || activity.app.isTokenSent() -> return
                                else -> "Send token to server"
                            }
                            Log.d("Event", msg)
                            RegistrationIntentService.start(activity.applicationContext)
                            return
                        }
                        // A user-resolvable status shows a dialog on the UI thread. Any other
                        // nonzero status finishes the activity.
                        api.isUserResolvableError(status) -> activity.runOnUiThread(ErrorDialogRunnable(activity, status))
                        else -> {
                            Log.i("Event", "This device is not supported.")
                            activity.finish()
                        }
                    }
                }
                Log.e("Event", "Google Play Service is not available or event not set")
            }
            16 -> {
                val view = target as FooterMenuView
                val sessionId = view.sessionId
                val builder = e0_2.p(view.httpClient)
                val unit = TimeUnit.MINUTES
                // Both the connect and read timeouts are 3 minutes.
                val client = e0_2.q(builder.connectTimeout(3L, unit).readTimeout(3L, unit))
                val headers = RequestUtils.pairMap("SessionID", sessionId, "OS", "Android")
                val callback = ApiResponseHandler(2, view)
                client.newCall(
                    RequestBuilder.build(
                        "https://www.hoa-portal.example/api/portaldata.aspx?Request_Type=GetOwnerCounts",
                        headers
                    )
                ).enqueue(callback)
            }
            17 -> (target as HOAAlterationActivity).backButton.visibility = View.VISIBLE
            18 -> {
                val activity = target as HomeDashboardView
                activity.startActivity(Intent(activity, HomeViewActivity::class.java))
                activity.finish()
            }
            19 -> {
                val activity = (target as g_2).Y as HomeDashboardView
                activity.loadingSpinner.stop()
                activity.startActivityForResult(Intent(activity.applicationContext, HomeViewActivity::class.java), 2)
                activity.startActivity(Intent(activity.applicationContext, HomeViewActivity::class.java))
                activity.finish()
            }
            20 -> ((target as ChildHolder).owner as MaintenanceDetailsActivity).actionButton.visibility = View.VISIBLE
            21 -> (target as MaintenanceRequestActivity).backButton.visibility = View.VISIBLE
            22 -> {
                val cb = target as MultiCallback
                val activity = cb.owner as MaintenanceRequestActivity
                // The dialog is shown only while the activity is alive, since showing a dialog on
                // a finishing or destroyed activity fails with a bad window token.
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
                // The progress dialog is shown only when u() is true and the host activity is
                // still alive.
                if (fragment.u() && !fragment.l().isFinishing && !fragment.l().isDestroyed) {
                    fragment.progressDialog.show()
                }
            }
            24 -> {
                val cb = target as MultiCallback
                val activity = cb.owner as MakePaymentActivity
                // Cancel is called only if the dialog is currently showing.
                if (activity.progressDialog.isShowing) {
                    activity.progressDialog.cancel()
                }
            }
            25 -> {
                val cb = target as MultiCallback
                val activity = cb.owner as MakePaymentActivity
                // This moves one page forward, then the counter follows. For example, currentTab 1
                // shows page 2 and becomes 2.
                activity.viewPager.setCurrentItem(activity.currentTab + 1)
                activity.currentTab++
            }
            26 -> {
                val cb = target as MultiCallback
                val activity = cb.owner as MakePaymentAssociationActivity
                // This uses the same step-then-increment pattern as the payment pager.
                activity.viewPager.setCurrentItem(activity.tabPosition + 1)
                activity.tabPosition++
            }
            27 -> {
                val callback = target as CallbackHandler
                (callback.activity as MeetBoardActivity).reload()
            }
            28 -> (target as MultiTypeListAdapter).notifyDataSetChanged()
            else -> {
                val holder = target as ChildHolder
                Log.d("NewMessages", "Message sent successfully")
                val activity = holder.owner as NewMessages
                activity.messageInput.setText("")
                activity.sendButton.setText("Send")
                activity.finish()
            }
        }
    }

    // Below API 28: recreates through the activity thread via reflection, falling back to a plain recreate.
    private fun recreateWithReflection(activity: Activity, sdk: Int) {
        // On API 26 and 27 the relaunch method is invoked directly instead of calling recreate(),
        // so the reflective path needs that method there.
        val needsRelaunch = sdk == 26 || sdk == 27
        val relaunchMethod = ActivityReflection.relaunchMethod
        // The reflective path is tried only when the required reflective members were resolved.
        // Otherwise it goes straight to a plain recreate.
        if ((!needsRelaunch || relaunchMethod != null) &&
            (ActivityReflection.stopMethod2 != null || ActivityReflection.stopMethod3 != null)
        ) {
            try {
                val token = ActivityReflection.tokenField.get(activity)
                if (token != null) {
                    val activityThread = ActivityReflection.activityThreadField.get(activity)
                    if (activityThread != null) {
                        val application = activity.application
                        val callbacks = RecreateCallbacks(activity)
                        // The callbacks are registered before the recreate so they observe it.
                        application.registerActivityLifecycleCallbacks(callbacks)
                        val handler = ActivityReflection.mainHandler
                        handler.post(PostedTask(callbacks, 6, token))
                        try {
                            if (!needsRelaunch) {
                                activity.recreate()
                            } else {
                                relaunchMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                            }
                        } finally {
                            // This sits in finally, so the follow-up task is posted even if
                            // recreate or the invoke throws.
                            handler.post(PostedTask(application, 7, callbacks))
                        }
                        return
                    }
                }
            } catch (e: Throwable) {
                // falls through to a plain recreate
            }
        }
        activity.recreate()
    }

    /**
     * Nothing is loaded when no callback is set. The check is made under d0 so it agrees with the
     * callback calls below.
     */
    private fun loadEmojiMetadata(loader: n_2) {
        synchronized(loader.d0) {
            if (loader.h0 == null) {
                return
            }
        }
        try {
            val result = loader.d()
            val code = result.statusCode
            if (code == 2) {
                synchronized(loader.d0) {
                }
            }
            // Any nonzero status becomes an exception, so it reaches onFailed rather than
            // onLoaded.
            if (code != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($code)")
            }
            val metadataRepo = try {
                // Each beginSection is closed in a finally, so trace sections stay balanced even
                // when a step throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface = TypefaceFactory.IMPL.create(loader.X, arrayOf(result), 0)
                val buffer = FontFileReader.mapFile(loader.X, result.uri)
                // A missing buffer or typeface counts as a failure.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    LoginHolder(typeface, MetadataParser.parse(buffer))
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // The callback is called under d0. a() runs after both success and failure.
            synchronized(loader.d0) {
                loader.h0?.onLoaded(metadataRepo)
            }
            loader.a()
        } catch (e: Throwable) {
            synchronized(loader.d0) {
                loader.h0?.onFailed(e)
            }
            loader.a()
        }
    }
}
