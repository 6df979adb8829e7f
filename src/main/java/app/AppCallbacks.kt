package app

import E3.x2_2
import J6.i1_2
import L3.J0_2
import L3.t1_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.viewpager2.widget.ViewPager2
import com.cyrarel.blackstonemanagement.HomeDashboardView
import com.cyrarel.blackstonemanagement.HomeViewActivity
import com.cyrarel.blackstonemanagement.poolpass.PoolMemberDetailsActivity
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalLoginActivity
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalLoginTask
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileActivity
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileTask
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import pooltasks.PoolMemberTask
import profiletasks.OwnerProfileTask
import responses.ResponseCheck
import services.AppService
import tasks.CallbackTask

// kind selects which of the implemented callbacks this instance serves; target is its receiver.
class AppCallbacks : G.c_2, A0.i<Any?>, Callback, V.i, I5.o_2, L3.O_2,
    M5.m_2, Flow<Any?>, S4.a_2, V0.c_2, com.bumptech.glide.load.data.g_2, Z3.a_2, androidx.lifecycle.B_2<Any?>, h.a_2, n.i,
    s0.s_2 {

    @JvmField
    val kind: Int

    @JvmField
    val target: Any?

    constructor(kind: Int) {
        this.kind = kind
        // kind 24 gets its own new list as target, and every other kind shares i1_2.Z.
        this.target = if (kind == 24) java.util.ArrayList<Any>() else i1_2.Z
    }

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        // kind 15 wraps the context in J0_2. Other kinds read the manifest meta-data and use an
        // empty Bundle when none is declared.
        val meta = if (kind == 15) {
            J0_2(context)
        } else {
            val info = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData ?: Bundle.EMPTY
        }
        this.target = meta
    }

    constructor(list: ArrayList<*>, callback: C.p_2) {
        // The list argument is ignored, and this form always uses kind 1.
        this.kind = 1
        this.target = callback
    }

    override fun Z(): Any? {
        val cls = target as Class<*>
        // Any creation failure is rethrown with the class name, so the cause is kept.
        try {
            return M5.u_2.a.a(cls)
        } catch (e: Exception) {
            val message = "Unable to create instance of $cls. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."
            throw RuntimeException(message, e)
        }
    }

    override suspend fun a(transform: suspend (Any?) -> Any?): Any? {
        val fetcherRequest = D0.c_2(transform, null) as suspend (Any?) -> Any?
        val dataStore = target as A0.i<Any?>
        return dataStore.a(fetcherRequest)
    }

    override fun b() {
    }

    override fun c(x: Any?) {
        val p: Void? = x as Void?
    }

    override fun d(): Boolean? {
        val bundle = target as Bundle
        // An absent key gives null, so callers can tell unset from false.
        return if (bundle.containsKey("firebase_sessions_enabled")) {
            bundle.getBoolean("firebase_sessions_enabled")
        } else {
            null
        }
    }

    /**
     * The target page is one before the current page of v, for example 3 becomes 2. The scroll
     * runs only when u0 is set, yet true is always returned.
     */
    override fun e(v: View): Boolean {
        val viewPager = v as ViewPager2
        val currentItem = viewPager.currentItem
        val newItem = currentItem - 1
        val provider = target as C5.z_2
        val viewPager2 = provider.e0 as ViewPager2
        val currentFake = viewPager2.u0
        if (currentFake) {
            viewPager2.b(newItem, true)
        }
        return true
    }

    override suspend fun f(): Unit = Unit

    override fun f0(x: Any?) {
        if (kind == 21) {
            // The state is handled only for true, and Z0.h(false) runs after either branch.
            val active = x as Boolean
            if (active) {
                val biometricPrompt = target as androidx.biometric.m_2
                val moveToBackground = biometricPrompt.a0()
                if (moveToBackground) {
                    biometricPrompt.c0()
                } else {
                    val titleText = biometricPrompt.Z0.d()
                    // When Z0.d() is null, the text falls back to a string resource.
                    val finalText = titleText ?: biometricPrompt.r(2131951707)
                    biometricPrompt.d0(13, finalText)
                    biometricPrompt.X(2)
                }
                val biometricPrompt2 = target as androidx.biometric.m_2
                biometricPrompt2.Z0.h(false)
            }
        } else {
            val view = x as androidx.lifecycle.s_2?
            if (view != null) {
                val fragManager = target as androidx.fragment.app.m_2
                val externallySet = fragManager.f1
                if (externallySet) {
                    // A view that already has a parent cannot go into the dialog, so this fails
                    // instead of moving it.
                    val viewfrag = fragManager.R()
                    val parent = viewfrag.parent
                    if (parent != null) {
                        error("DialogFragment can not be attached to a container view")
                    }
                    val frag = fragManager.j1
                    if (frag != null) {
                        val f_str = "FragmentManager"
                        if (Log.isLoggable(f_str, 3)) {
                            val str = "DialogFragment ${this} setting the content view on ${fragManager.j1}"
                            Log.d(f_str, str)
                        }
                        // The content view is set only when f1 is set and the dialog j1 exists.
                        fragManager.j1.setContentView(viewfrag)
                    }
                }
            }
        }
    }

    override fun g(): Double? {
        val bundle = target as Bundle
        return if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            bundle.getDouble("firebase_sessions_sampling_rate")
        } else {
            null
        }
    }

    override fun h(): Boolean {
        val activity = target as Activity
        val bar = activity.actionBar
        // Without an action bar this is false.
        return bar != null && (bar.displayOptions and 4) != 0
    }

    override fun i(): Drawable? {
        val ctx = u()
        val defStyle = android.R.attr.actionBarStyle
        val styledAttrs = intArrayOf(android.R.attr.homeAsUpIndicator)

        // The typed array is recycled before return, so only the drawable outlives this call.
        val a = ctx.obtainStyledAttributes(null, styledAttrs, defStyle, 0)

        val set = a.getDrawable(0)

        a.recycle()
        return set
    }

    override fun j(name: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<String, List<String?>>?) {
        val listener = target as t1_2
        listener.L(name, status, error, body, headers)
    }

    override fun k(resId: Int) {
        val activity = target as Activity
        val bar = activity.actionBar
        if (bar != null) {
            bar.setHomeActionContentDescription(resId)
        }
    }

    override fun l(): J7.a_2? {
        val bundle = target as Bundle
        // The stored value is in seconds, for example 1800 becomes a 1800-second duration. An
        // absent key gives null.
        return if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            val durationRaw = bundle.getInt("firebase_sessions_sessions_restart_timeout")
            val duration = x2_2.a(durationRaw, J7.c_2.SECONDS)
            J7.a_2(duration)
        } else {
            null
        }
    }

    override fun m(): Any {
        val buffer = target as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    override fun n(autoCloseable: Throwable?) {
        // target is closed whatever Throwable is passed, including null.
        val closeable = target as B.P_2
        closeable.close()
    }

    override fun o(menu: n.k_2?, item: MenuItem?): Boolean {
        return false
    }

    override fun onFailure(call: Call, exception: IOException) {
        // Kinds 3, 4 and 5 report the failure through a UI-thread task, while kind 28 and the rest
        // only log it.
        when (kind) {
            3 -> {
                val activity = target as PoolMemberDetailsActivity
                activity.runOnUiThread(PoolMemberTask(0, this))
            }
            4 -> {
                val activity = target as OwnerPortalLoginActivity
                activity.runOnUiThread(OwnerPortalLoginTask(0, this))
            }
            5 -> {
                val activity = target as OwnerPortalProfileActivity
                activity.runOnUiThread(OwnerPortalProfileTask(1, this))
            }
            28 -> {
                androidx.fragment.app.e0_2.x(exception, StringBuilder("Image download failed: "), "NorthwindService")
            }
            else -> {
                Log.d("OwnerPortal", "GetFeaturedNews: onFailure: " + exception.message)
            }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        when (kind) {
            3 -> {
                val activity = target as PoolMemberDetailsActivity
                try {
                    activity.runOnUiThread(
                        if (JSONObject(response.body!!.string()).optInt("success") == 1) {
                            PoolMemberTask(1, this)
                        } else {
                            PoolMemberTask(2, this)
                        }
                    )
                } catch (e: JSONException) {
                    activity.runOnUiThread(PoolMemberTask(3, this))
                }
            }
            4 -> {
                val activity = target as OwnerPortalLoginActivity
                // Task 1 is posted before the body is read, whatever the outcome.
                activity.runOnUiThread(OwnerPortalLoginTask(1, this))
                try {
                    val responseBodyString = response!!.body!!.string()
                    Log.d("OwnerPortalLogin", "apiGetPortalGetCode: " + responseBodyString)

                    val responseJson: JSONObject
                    try {
                        responseJson = JSONObject(responseBodyString)
                    } catch (e: JSONException) {
                        Log.e("OwnerPortalLogin", "Error response: " + e.message)
                        // Unparsable JSON is only logged, and no later UI task runs.
                        return
                    }

                    if (responseJson.optInt("success") == 1) {
                        activity.runOnUiThread(OwnerPortalLoginTask(2, this))
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
            5 -> {
                // A 419 status takes its own path and never reads the body.
                if (response.code == 419) {
                    val activity = target as OwnerPortalProfileActivity
                    activity.runOnUiThread(OwnerProfileTask(0, this))
                } else {
                    val activity = target as OwnerPortalProfileActivity
                    activity.runOnUiThread(OwnerPortalProfileTask(0, this))
                    try {
                        val responseBodyString = response!!.body!!.string()
                        Log.d("OwnerPortalProfile", "apiPostPortalOwnerDetails: " + responseBodyString)

                        val responseJson: JSONObject
                        try {
                            responseJson = JSONObject(responseBodyString)
                        } catch (e: JSONException) {
                            Log.e("OwnerPortalProfile", "Error response: " + e.message)
                            return
                        }

                        if (responseJson.optInt("success") == 1) {
                            activity.runOnUiThread(OwnerProfileTask(1, this))
                        } else {
                            // Any reply without success 1 clears the session, opens
                            // HomeViewActivity and finishes this screen.
                            val prefs = activity.sessionStore
                            prefs.clear()
                            val intent = Intent(activity.applicationContext, HomeViewActivity::class.java)
                            activity.startActivity(intent)
                            activity.finish()
                        }
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                }
            }
            28 -> {
                // An unsuccessful status writes nothing and logs nothing. Each success overwrites
                // the same fn.jpeg.
                if (response.isSuccessful) {
                    val dataServiceSource = target as AppService
                    val fileDir = dataServiceSource.owner.appDirectory()
                    val imageFile = File(fileDir, "fn.jpeg")
                    val fos = FileOutputStream(imageFile)
                    fos.write(response.body!!.bytes())
                    fos.flush()
                    fos.close()
                    Log.d("NorthwindService", "Image saved safely in app directory: " + imageFile.absolutePath)
                }
            }
            else -> {
                val responseStringNullable = response.body!!.string()
                if (responseStringNullable != null) {
                    Log.d("OwnerPortal", "GetFeaturedNews: Success: ${responseStringNullable}")
                    try {
                        val json = JSONObject(responseStringNullable)
                        // Featured news reaches the UI only when the reply passes ResponseCheck
                        // and has a Featured object, and every other outcome just logs.
                        val success = ResponseCheck.isSuccessful(json)
                        if (success) {
                            val featuredNews = json.optJSONObject("Featured")
                            if (featuredNews != null) {
                                val activity = target as HomeDashboardView
                                activity.runOnUiThread(CallbackTask(this, 21, featuredNews))
                            } else {
                                Log.e("OwnerPortal", "No featured news.")
                            }
                        } else {
                            Log.e("OwnerPortal", "Error response")
                        }
                    } catch (e: JSONException) {
                        androidx.fragment.app.e0_2.A(e, StringBuilder("Error parsing JSON: "), "OwnerPortal")
                    }
                } else {
                    Log.e("OwnerPortal", "No response")
                }
            }
        }
    }

    override fun p(menu: n.k_2) {
        val actionBar = target as app.base.G_2
        val menuShowing = actionBar.a.a.p()
        val callback = actionBar.b

        // A showing menu is reported closed. Otherwise it is opened only when onPreparePanel
        // agrees.
        if (menuShowing) {
            callback.onPanelClosed(108, menu)
        } else if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun q() {
        val diagnosticTagMsg = "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
        Log.d("ProfileInstaller", diagnosticTagMsg)
    }

    override fun r(indicator: j.g_2?, resId: Int) {
        val activity = target as Activity
        val bar = activity.actionBar
        // Without an action bar both settings are skipped.
        if (bar != null) {
            bar.setHomeAsUpIndicator(indicator)
            bar.setHomeActionContentDescription(resId)
        }
    }

    fun createStateHolder(): C5.z_2 {
        val scaffoldViewModel = target as i1_2
        return C5.z_2(scaffoldViewModel)
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The collector is wrapped with the current coroutine context, and k() sits in finally so
        // it runs even when the block throws or is cancelled.
        val safeCollector = O7.h_2(collector, coroutineContext)
        try {
            (target as suspend (FlowCollector<Any?>) -> Unit).invoke(safeCollector)
        } finally {
            safeCollector.k()
        }
    }

    override fun t(code: Int, e: Any?) {
        // Unknown codes log an empty message, but every code, known or not, is still set as the
        // receiver's result.
        val res =

            when (code) {
                6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                1 -> "RESULT_INSTALL_SUCCESS"
                7 -> "RESULT_IO_EXCEPTION"
                4 -> "RESULT_NOT_WRITABLE"
                8 -> "RESULT_PARSE_EXCEPTION"
                2 -> "RESULT_ALREADY_INSTALLED"
                3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                else -> ""
            }

        // Codes 6 to 8 are failures and are logged with their cause.
        if (code != 6 &&
                code != 7 &&
                code != 8
        ) {
            Log.d("ProfileInstaller", res)
        } else {
            Log.e("ProfileInstaller", res, e as Throwable?)
        }

        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun toString(): String {
        // kind 14 prints its String target in angle brackets, for example "<x>".
        return if (kind == 14) {
            "<" + (target as String) + ">"
        } else {
            super.toString()
        }
    }

    override fun u(): Context {
        val activity = target as Activity
        val bar = activity.actionBar
        // The action bar's themed context is preferred so styled lookups match the bar, with the
        // activity as the fallback.
        return if (bar != null) {
            bar.themedContext
        } else {
            activity
        }
    }

    override fun v(bundle: Bundle) {
        val analytics = target as L4.d_2
        analytics.f("clx", "_ae", bundle)
    }

    override fun w(): Flow<Any?> {
        val dataStore = target as A0.i<Any?>
        return dataStore.w()
    }

    override fun x(completer: V.h_2?): Any {
        val futureChain = target as G.d_2
        val message = "The result can only set once!"
        // Whether Y is still unset is passed with the message to f before Y is replaced. The
        // returned text is only a label.
        val isUnset = futureChain.Y == null
        F3.f0_2.f(message, isUnset)
        futureChain.Y = completer
        return "FutureChain[" + futureChain + "]"
    }

    fun sendLogEvent(
        context: Int,
        analyticsAttribute: String?,
        value: List<Any?>,
        active: Boolean,
        inactive: Boolean
    ) {
        // Builder values outside 1 to 4 fall back to m0. For 2 and 3, active wins, then not
        // inactive, else the last field.
        val builder = L3.c0_2.a[u.p_2.k(context)]
        val target = target as L3.a0_2
        val event =
            when (builder) {
                1 -> target.c().n0
                2 -> {
                    val target = target.c()
                    if (active) target.h0 else if (!inactive) target.i0 else target.g0
                }
                3 -> {
                    val target = target.c()
                    if (active) target.k0 else if (!inactive) target.l0 else target.j0
                }
                4 -> target.c().o0
                else -> target.c().m0
            }

        // The value count picks the overload, and any count other than 1 to 3, including empty,
        // sends only the attribute.
        when (value.size) {
            1 -> event.c(analyticsAttribute, value[0])
            2 -> event.a(value[0], value[1], analyticsAttribute)
            3 -> event.d(analyticsAttribute, value[0], value[1], value[2])
            else -> event.b(analyticsAttribute)
        }
    }
}
