package app.dispatch

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyrarel.blackstonemanagement.MaintenanceWatchActivity
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInAgentListActivity
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInTenantListActivity
import com.cyrarel.blackstonemanagement.poolpass.CameraFaceCaptureActivity
import com.cyrarel.blackstonemanagement.poolpass.PhotoAdjustActivity
import com.google.android.gms.internal.measurement.P1_2
import app.util.AppDataUtils
import app.util.StorageUtils
import app.checkin.ContactInfo
import app.checkin.CheckInItem
import app.ui.RequestBuilder
import app.ui.CallbackDispatcher
import app.ui.FileCallback
import app.ui.ResultCallback
import app.ui.ListenerAdapter
import app.ui.TimestampFormatter
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlin.math.min

/**
 * One class serves many callback interfaces: kind picks the branch, and first and second are cast
 * to whatever that branch expects, so a kind paired with the wrong values fails with
 * ClassCastException.
 */
class TaskDispatcher(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) :
    V.i, D.L_2, Q3.c_2, Q3.a_2, Q3.e_2, O4.e_2, v5.a_2, a3.b_2, Z2.i, b1.j_2, e.b_2, W6.a_2, W6.c_2 {

    override fun a(holder: v5.b_2) {
        (first as v5.a_2).a(holder)
        (second as v5.a_2).a(holder)
    }

    override fun apply_2(input: Any?): Any? {
        when (kind) {
            19 -> {
                // Loads events and attaches their stored metadata
                val database = input as SQLiteDatabase
                val store = first as Z2.k_2
                val config = store.d0
                // The budget is config.b events. This priority is queried first, then the others
                // top it up with whatever budget is left. With a budget of 10 and 7 found here,
                // the next priority gets at most 3, and the loop stops once nothing is left.
                val limit = config.b
                val context = second as S2.i
                val events = store.h(database, context, limit)
                for (priority in P2.d_2.values()) {
                    // The context's own priority was already queried above, so it is skipped here.
                    if (priority != context.c) {
                        val remaining = config.b - events.size
                        if (remaining <= 0) {
                            break
                        }
                        events.addAll(store.h(database, context.b(priority), remaining))
                    }
                }
                val metadata = HashMap<Long, MutableSet<Z2.j_2>>()
                // This builds a list such as "event_id IN (4,9)" from the collected event ids,
                // with commas only between ids.
                val builder = StringBuilder("event_id IN (")
                for (i in 0 until events.size) {
                    builder.append((events[i] as Z2.b_2).a)
                    if (i < events.size - 1) {
                        builder.append(',')
                    }
                }
                builder.append(')')
                val cursor = database.query(
                    "event_metadata", arrayOf("event_id", "name", "value"),
                    builder.toString(), null, null, null, null
                )
                try {
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(0)
                        // Rows are grouped per event id, so one query serves every event.
                        var set = metadata[id]
                        if (set == null) {
                            set = HashSet()
                            metadata[id] = set
                        }
                        set.add(Z2.j_2(cursor.getString(1), cursor.getString(2)))
                    }
                } finally {
                    cursor.close()
                }
                // A list iterator lets set() replace each event in place, keeping the fetched
                // order.
                val iterator = events.listIterator()
                while (iterator.hasNext()) {
                    val event = iterator.next() as Z2.b_2
                    // Events without metadata rows stay as they are.
                    if (!metadata.containsKey(event.a)) {
                        continue
                    }
                    val eventBuilder = event.c.c()
                    val id = event.a
                    for (entry in metadata[id]!!) {
                        eventBuilder.a(entry.a, entry.b)
                    }
                    val updated = eventBuilder.b()
                    // The event is rebuilt with the same id and second field, carrying the merged
                    // metadata.
                    iterator.set(Z2.b_2(id, event.b, updated))
                }
                return events
            }
            24 -> {
                // Drops the given campaign ids from the stored impressions
                val impressions = input as U5.c_2
                val client = first as q5.m_2
                F3.g0_2.a("Existing impressions: " + impressions.toString())
                val builder = U5.c_2.t()
                // Only impressions whose id is not in second survive; the rest are dropped from
                // the stored list.
                for (item in impressions.r() as Iterable<*>) {
                    val impression = item as U5.a_2
                    val id = impression.q()
                    if (!(second as HashSet<*>).contains(id)) {
                        builder.c()
                        U5.c_2.q(builder.Y as U5.c_2, impression)
                    }
                }
                val cleared = builder.a() as U5.c_2
                F3.g0_2.a("New cleared impression list: " + cleared.toString())
                val storage = client.a
                val write = C5.j_2(storage, 2, cleared)
                val completable = b7.b_2(write)
                // After the write completes, run() (kind 25) makes the cleared list the cached
                // value, so the cache follows storage only on success.
                val onComplete = TaskDispatcher(client, 25, cleared)
                val noop = Y6.b_2.d
                return b7.d_2(completable, noop, onComplete)
            }
            26 -> {
                val impressions = input as U5.c_2
                val manager = first as q5.s_2
                val collection = manager.n
                val settings = collection.a
                val firebaseApp = settings.a
                firebaseApp.a()
                // The saved "auto_init" preference wins. Without it, the manifest meta-data flag
                // decides, and only when that key is missing too does collection.b decide.
                val contains = (firebaseApp.a as Application)
                    .getSharedPreferences("com.google.firebase.inappmessaging", 0).contains("auto_init")
                val settingsApp = settings.a
                val enabled: Boolean
                if (!contains) {
                    settingsApp.a()
                    val context: Context = settingsApp.a as Application
                    var hasMetaData: Boolean
                    try {
                        val packageManager = context.packageManager
                        // 128 is PackageManager.GET_META_DATA; without it metaData would not be
                        // filled.
                        val applicationInfo = packageManager?.getApplicationInfo(context.packageName, 128)
                        val metaData = applicationInfo?.metaData
                        hasMetaData = metaData != null
                                && metaData.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")
                    } catch (ex: PackageManager.NameNotFoundException) {
                        hasMetaData = false
                    }
                    if (!hasMetaData) {
                        enabled = collection.b.get()
                    } else {
                        settingsApp.a()
                        enabled = try {
                            val packageManager = context.packageManager
                            val applicationInfo = packageManager?.getApplicationInfo(context.packageName, 128)
                            val metaData = applicationInfo?.metaData
                            if (metaData != null
                                && metaData.containsKey("firebase_inapp_messaging_auto_data_collection_enabled")
                            ) {
                                metaData.getBoolean("firebase_inapp_messaging_auto_data_collection_enabled")
                            } else {
                                true
                            }
                        } catch (ex: PackageManager.NameNotFoundException) {
                            // A missing package counts as enabled, the same default as a missing
                            // preference value.
                            true
                        }
                    }
                } else {
                    settingsApp.a()
                    val sharedPreferences = (settingsApp.a as Application)
                        .getSharedPreferences("com.google.firebase.inappmessaging", 0)
                    enabled = if (sharedPreferences.contains("auto_init")) {
                        sharedPreferences.getBoolean("auto_init", true)
                    } else {
                        true
                    }
                }
                // With collection off, no request is made. The response carries 1L through the
                // setter that kind 28 uses for expiration, so it is already past.
                if (!enabled) {
                    F3.g0_2.b("Automatic data collection is disabled, not attempting campaign fetch from service.")
                    val builder = U5.i.u()
                    builder.c()
                    U5.i.q(builder.Y as U5.i, 1L)
                    return S6.g_2.a(builder.a() as U5.i)
                }
                val filter = q5.n_2(2)
                val installation = second as S6.g_2
                val filtered = d7.f_2(installation, filter, 0)
                // Kind 28 does the network fetch, sending the current impressions.
                val fetch = TaskDispatcher(manager, 28, impressions)
                val fetched = d7.j_2(filtered, fetch, 1)
                // The fallback response also has expiration 1L.
                val fallback = U5.i.u()
                fallback.c()
                U5.i.q(fallback.Y as U5.i, 1L)
                val withFallback = fetched.e(S6.g_2.a(fallback.a() as U5.i))
                val onFetched = q5.n_2(3)
                val noop = Y6.b_2.d
                val logged = d7.r_2(withFallback, onFetched, noop)
                val cached = d7.r_2(logged, q5.p_2(manager, 0), noop)
                val listener = manager.j
                val notified = d7.r_2(cached, ListenerAdapter(10, listener), noop)
                val limiter = manager.k
                val limited = d7.r_2(notified, ListenerAdapter(11, limiter), noop)
                val onError = q5.n_2(4)
                return d7.r_2(limited, noop, onError).b(d7.d_2.X)
            }
            28 -> {
                // Fetches eligible campaigns from the service
                val manager = first as q5.s_2
                val impressions = second as U5.c_2
                val installation = input as q5.d_2
                val client = manager.e
                F3.g0_2.b("Fetching campaigns from service.")
                val installer = client.e
                // Failures from this call are only printed; the campaign fetch goes on regardless.
                try {
                    M3.a_2.a(installer.a)
                } catch (ex: i3.g_2) {
                    ex.printStackTrace()
                } catch (ex: i3.h_2) {
                    ex.printStackTrace()
                }
                val stub = client.a.get() as q5.k_2
                val request = U5.g_2.v()
                val projectApp = client.b
                projectApp.a()
                val projectNumber = projectApp.c.e
                request.c()
                U5.g_2.q(request.Y as U5.g_2, projectNumber)
                val impressionList = impressions.r()
                request.c()
                U5.g_2.r(request.Y as U5.g_2, impressionList)
                val signals = G4.b_2.u()
                val sdkVersion = Build.VERSION.SDK_INT.toString()
                signals.c()
                G4.b_2.s(signals.Y as G4.b_2, sdkVersion)
                val locale = Locale.getDefault().toString()
                signals.c()
                G4.b_2.t(signals.Y as G4.b_2, locale)
                val timeZone = TimeZone.getDefault().id
                signals.c()
                G4.b_2.r(signals.Y as G4.b_2, timeZone)
                val context = client.c
                val versionName: String? = try {
                    context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (ex: PackageManager.NameNotFoundException) {
                    Log.e("FIAM.Headless", "Error finding versionName : " + ex.message)
                    null
                }
                // The version name is sent only when it was found and is non-empty; the other
                // signals are always set.
                if (!TextUtils.isEmpty(versionName)) {
                    signals.c()
                    G4.b_2.q(signals.Y as G4.b_2, versionName)
                }
                val clientSignals = signals.a() as G4.b_2
                request.c()
                U5.g_2.s(request.Y as U5.g_2, clientSignals)
                val instance = U5.e_2.t()
                val optionsApp = client.b
                optionsApp.a()
                val applicationId = optionsApp.c.b
                instance.c()
                U5.e_2.q(instance.Y as U5.e_2, applicationId)
                val installationId = installation.a
                instance.c()
                U5.e_2.r(instance.Y as U5.e_2, installationId)
                val installationToken = installation.b.a
                instance.c()
                U5.e_2.s(instance.Y as U5.e_2, installationToken)
                val requestingInstance = instance.a() as U5.e_2
                request.c()
                U5.g_2.t(request.Y as U5.g_2, requestingInstance)
                val fetchRequest = request.a() as U5.g_2
                val grpcStub = stub.a
                val unit = TimeUnit.MILLISECONDS
                val callOptions = grpcStub.Y as I6.d_2
                if (unit == null) {
                    throw NullPointerException("units")
                }
                // 30,000 ms becomes 30,000,000,000 ns; this deadline applies to the blocking fetch
                // below.
                val deadline = I6.r_2(unit.toNanos(30000L))
                val optionsBuilder = I6.d_2.b(callOptions)
                optionsBuilder.e = deadline
                val withDeadline = I6.d_2(optionsBuilder)
                val channel = grpcStub.X as I6.e_2
                E.o_2.h(channel, "channel")
                // Double-checked lazy creation of the unary method descriptor: the second read
                // inside the class lock stops two threads from both building and publishing one.
                var method = U5.k_2.a
                if (method == null) {
                    synchronized(U5.k_2::class.java) {
                        method = U5.k_2.a
                        if (method == null) {
                            val methodType = I6.e0_2.UNARY
                            val methodName = I6.f0_2.b(
                                "google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
                                "FetchEligibleCampaigns"
                            )
                            val defaultRequest = U5.g_2.u()
                            val requestMarshaller = O6.b_2(defaultRequest)
                            val defaultResponse = U5.i.r()
                            val responseMarshaller = O6.b_2(defaultResponse)
                            method = I6.f0_2(methodType, methodName, requestMarshaller, responseMarshaller, true)
                            U5.k_2.a = method
                        }
                    }
                }
                val executor = P6.d_2()
                val blockingOptions = I6.d_2.b(withDeadline.c(P6.f_2.c, P6.c_2.BLOCKING))
                blockingOptions.f = executor
                val call = channel.h(method, I6.d_2(blockingOptions))
                // Blocks until the call completes, draining queued work on this thread
                var interrupted = false
                val result = try {
                    val future = P6.f_2.b(call, fetchRequest)
                    while (!future.isDone) {
                        try {
                            executor.b()
                        } catch (ex: InterruptedException) {
                            interrupted = true
                            call.a("Thread interrupted", ex)
                        }
                    }
                    executor.shutdown()
                    P6.f_2.c(future)
                } catch (ex: RuntimeException) {
                    P6.f_2.a(call, ex)
                    throw NullPointerException()
                } catch (ex: Error) {
                    P6.f_2.a(call, ex)
                    throw NullPointerException()
                } finally {
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
                val response = result as U5.i
                val expiration = response.s()
                val now = System.currentTimeMillis()
                // The server expiration is kept only if it falls between one minute and three days
                // from now. With now = 0 the accepted range is 60,000 to 259,200,000 ms; anything
                // else is replaced below.
                if (expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
                    val expirationAgain = response.s()
                    val nowAgain = System.currentTimeMillis()
                    if (expirationAgain <= TimeUnit.DAYS.toMillis(3L) + nowAgain) {
                        return response
                    }
                }
                // Expiration out of range: replace it with one day from now
                val builder = response.h(5) as com.google.protobuf.v_2
                // This copies the response into the builder only when the builder does not already
                // wrap it, so the expiration edit keeps every other field.
                if (builder.X != response) {
                    builder.c()
                    com.google.protobuf.v_2.d(builder.Y, response)
                }
                val responseBuilder = builder as U5.h_2
                val nowForExpiry = System.currentTimeMillis()
                // For example, now = 1,000 gives an expiry of 86,401,000 ms, one day later.
                val expiry = TimeUnit.DAYS.toMillis(1L) + nowForExpiry
                responseBuilder.c()
                U5.i.q(responseBuilder.Y as U5.i, expiry)
                return responseBuilder.a() as U5.i
            }
            else -> {
                val trigger = input as T5.d_2
                val manager = first as q5.s_2
                // Only triggers that fail t() and are named "ON_FOREGROUND" pass through the rate
                // limiter; every other trigger is returned unchanged.
                if (!trigger.t() && (second as String) == "ON_FOREGROUND") {
                    val rateLimiter = manager.h
                    val cached = rateLimiter.c
                    val empty = q5.D_2.s()
                    val storage = rateLimiter.a
                    val read = C5.j_2(storage, 1, empty)
                    val stored = d7.k_2(read)
                    val onStored = q5.F_2(rateLimiter, 0)
                    val noop = Y6.b_2.d
                    val loaded = cached.e(d7.r_2(stored, onStored, noop))
                    val onError = q5.F_2(rateLimiter, 1)
                    // Storage read errors are handled here, and the chain falls back to q5.D_2.q()
                    // as the default.
                    val withDefault = d7.r_2(loaded, noop, onError).e(S6.g_2.a(q5.D_2.q()))
                    val limit = manager.i
                    val limited = d7.j_2(withDefault, q5.E_2(rateLimiter, limit), 1)
                    val filtered = d7.f_2(limited, q5.E_2(rateLimiter, limit), 0)
                    val maybe = d7.m_2(filtered)
                    val mapped = f7.a_2(maybe, q5.n_2(0), 1)
                    val emptyMaybe = d7.m_2()
                    val fallback = D3.p_2(8, emptyMaybe)
                    val resumed = f7.a_2(mapped, fallback, 2)
                    val single = d7.g_2(resumed, 0, q5.n_2(1))
                    return d7.j_2(single, q5.o_2(trigger), 1)
                }
                return S6.g_2.a(trigger)
            }
        }
    }

    override fun b() {
        val activity = first as MaintenanceWatchActivity
        // Position 0 means no project is chosen, so the list is fetched with an empty id.
        if (activity.projectSpinner.selectedItemPosition > 0) {
            val selected = activity.projectSpinner.selectedItem.toString()
            val state = AppDataUtils.getStateFullName(activity.applicationContext, selected)
            activity.fetchMaintenanceList("" + state.id)
        } else {
            activity.fetchMaintenanceList("")
        }

        (second as SwipeRefreshLayout).isRefreshing = false
    }

    override fun c(detections: Any?) {
        when (kind) {
            9 -> {                            // FACE DETECTION (CameraX)
                val faces = detections as List<*>
                val activity = first as CameraFaceCaptureActivity
                val image = second as b6.a_2

                val messages = activity.messages
                messages.clear()

                val now = System.currentTimeMillis()

                // Any frame with zero or several faces resets every timer and disables capture.
                if (faces.size != 1) {
                    messages += "Position exactly one face"
                    activity.flushMessages()
                    activity.isCapturing = false
                    activity.lastFaceTime = 0L
                    activity.startTime = 0L
                    activity.frameCount = 0L
                    activity.setCaptureEnabled(false)
                    return
                }

                val face = faces[0] as d6.a_2

                val leftOpen = face.e
                val leftEye = if (!(leftOpen < 0f) && !(leftOpen > 1f)) face.d else null
                val rightOpen = face.c
                // An open probability outside 0..1 is treated as unknown (null).
                val rightEye = if (!(rightOpen < 0f) && !(rightOpen > 1f)) rightOpen else null

                // Eyes count as visible only when both values are known.
                val eyesVisible =
                    leftEye != null && rightEye != null
                // Both eyes must be at least 0.6 to count as open; a value of 0.55 on either eye
                // gives "Keep both eyes open".
                val eyesOpen = leftEye != null && rightEye != null && leftEye >= 0.6f && rightEye >= 0.6f

                when {

                    !eyesVisible -> {
                        messages += "Keep your eyes visible"
                        activity.startTime = 0L
                    }

                    eyesOpen -> {
                        // startTime marks when the eyes were first seen open and is cleared
                        // whenever they are not.
                        if (activity.startTime == 0L) activity.startTime = now
                    }
                    else -> {
                        messages += "Keep both eyes open"
                        activity.startTime = 0L
                    }
                }

                // Within 300 ms of the eyes opening this shows a hint, but processing goes on.
                if (activity.startTime == 0L || now - activity.startTime < 300) {
                    activity.showMessage(Color.YELLOW, "Keep eyes open\u2026")
                }
                val box = face.a

                // Box edges are scaled to 0..1, with x divided by image.d and y by image.e.
                val left   = box.left.toFloat() / image.d
                val right  = box.right.toFloat() / image.d
                val top    = box.top.toFloat()  / image.e
                val bottom = box.bottom.toFloat() / image.e

                // For example, a 400x500 box in a 1000x1000 image gives 0.2, which is inside the
                // ideal range.
                val area = (box.width() * box.height()).toFloat() / (image.d * image.e)

                val idealFace = area in 0.18f..0.28f

                // Inside the ideal size range the required edge margins are smaller.
                val safeLeft   = if (idealFace) 0.072000004f else 0.12f
                val safeTop    = if (idealFace) 0.060000002f else 0.1f
                val safeBottom = if (idealFace) 0.09f else 0.15f

                // Perfect mugshot size: ~18-28%

                if (area > 0.35f) messages += "Move slightly away from the camera"

                // Right and bottom margins are measured as 1 minus the edge position.
                if (left < safeLeft || 1f - right < safeLeft ||
                    top < safeTop || 1f - bottom < safeBottom
                ) {
                    messages += "Keep full face inside frame"
                }

                if (area < 0.08f) messages += "Move closer to the camera"

                if (abs(face.g) > 18f || abs(face.h) > 18f) {
                    messages += "Keep head straight"
                }

                if (messages.isEmpty()) {

                    // The first clean frame starts an 800 ms stillness wait; nothing is enabled
                    // until it passes.
                    if (activity.lastFaceTime == 0L ) {
                        activity.lastFaceTime = now
                        activity.showMessage(Color.YELLOW, "Stay still for a moment\u2026")
                        return
                    }

                    val waitTime = now - activity.lastFaceTime
                    if (waitTime < 800L) { // 0.8 second wait
                        activity.showMessage(Color.YELLOW, "Stay still for a moment\u2026")
                        return
                    }
                }

                // Any failed check resets all timers, so the stillness and confirmation waits
                // start over.
                if (messages.isNotEmpty()) {
                    activity.isCapturing = false
                    activity.lastFaceTime = 0L
                    activity.startTime = 0L
                    activity.frameCount = 0L
                    activity.setCaptureEnabled(false)
                    activity.flushMessages()
                    return
                }

                // frameCount holds a timestamp, not a count. 600 ms after the first good frame,
                // isCapturing is set and the method returns before the button line below, for
                // about 1.4 s in total after stillness starts.
                if (activity.frameCount == 0L) {
                    activity.frameCount = now
                    activity.showMessage(Color.GREEN, "\u2713 Photo looks good")
                } else {

                    val duration = now - activity.frameCount

                    if (duration >= 600) {
                        activity.isCapturing = true
                        return
                    }

                    activity.showMessage(Color.GREEN, "\u2713 Photo looks good")
                }

                // Enable button UI
                activity.setCaptureEnabled(true)
            }

            else -> {                            // FACE DETECTION (UPLOAD FLOW)
                val faces = detections as List<*>
                val activity = first as PhotoAdjustActivity
                val result = FormFieldHelper(0)


                // Checks append to one list; the branches below decide which messages survive.
                val messages = result.messages as ArrayList<String>

                val state = second as Bitmap
                val w = state.width
                val h = state.height


                // 1. No face
                if (faces.isEmpty()) {
                    messages += "No face detected"
                    messages += "Please zoom or drag to select exactly one face"
                }

                // 2. More than one face
                else if (faces.size > 1) {
                    messages += "More than one face detected"
                    messages += "Please zoom or drag to select exactly one face"
                }

                // 3. Exactly one face
                else {
                    val face = faces[0] as d6.a_2

                    val leftOpen = face.e
                    val leftEye = if (!(leftOpen < 0f) && !(leftOpen > 1f)) face.d else null
                    val rightOpen = face.c
                    val rightEye = if (!(rightOpen < 0f) && !(rightOpen > 1f)) rightOpen else null

                    if (leftEye == null || rightEye == null || leftEye < 0f || rightEye < 0f) {
                        messages += "Upload a clear image with eyes visible"
                    } else {

                        // At least one eye must be 0.45 or more and both at least 0.30. Values of
                        // 0.5 and 0.35 pass; 0.5 and 0.2 fail.
                        val eyesOpen =
                            (leftEye >= 0.45f || rightEye >= 0.45f) &&
                                    (min(leftEye, rightEye) >= 0.30f)


                        // Eyes visible?
                        if (!eyesOpen) {
                            messages += "Upload another image with eyes open"
                        } else {

                            // Eyes found -> clear messages
                            messages.clear()

                            val box = RectF(face.a)

                            // Face size is taken as a fraction of the bitmap width and height.
                            val faceW = box.width() / w
                            val faceH = box.height() / h
                            val faceArea = faceW * faceH


                            val recommendedHeight = 0.10f

                            // Face too small
                            if (faceH < recommendedHeight)
                                messages += "Make sure your full face is visible"

                            // Face too small (standard mugshot)
                            if (faceArea < 0.14f)
                                messages += "Face is too small"

                            // Face too big / too zoomed
                            if (faceW > 0.90f)
                                messages += "Face too close to the camera"

                            // Face not centered horizontally
                            if (abs(box.centerX() / w - 0.50f) > 0.10f)
                                messages += "Center your face in the frame"

                            // Vertically centered
                            if (abs(box.centerY() / state.height - 0.45f) > 0.12f)
                                messages += "Center your face vertically"


                            val leftBorder = box.left / state.width
                            val rightBorder = (state.width - box.right) / state.width
                            if (leftBorder < 0.08f || rightBorder < 0.08f)
                                messages += "Only one person should be visible in the photo"

                            // Top forehead space
                            val topSpace = box.top / state.height

                            // Bottom of face too far down
                            val bottomSpace = (state.height - box.bottom) / state.height

                            if (topSpace < 0.08f)
                                messages += "Make sure your full forehead is visible"

                            if (bottomSpace > 0.38f)
                                messages += "Move Image slightly up for better framing"

                            // Head rotation
                            if (abs(face.g) > 12f) messages += "Reposition the image to include full forehead"

                            // Head straight
                            if (abs(face.h) > 12f)
                                messages += "Please keep your head straight"

                            if (faceArea < 0.18f)
                                messages += "Face quality too low"

                            // These conditions override the separate messages added above.
                            val isMarginalQuality = abs(face.g) > 12f ||
                                    abs(face.h) > 12f ||
                                    faceArea < 0.14f ||
                                    topSpace < 0.08f


                            if (isMarginalQuality) {

                                // On the first load the result is marked invalid with no messages,
                                // and the activity is marked initialized, so later passes show one
                                // message instead.
                                if (!activity.isInitialized) {
                                    // FIRST LOAD -> auto fix (no messages)
                                    result.isValid = false
                                    messages.clear()
                                    activity.isInitialized = true
                                } else {

                                    // After cropping -> show only ONE guidance message
                                    result.isValid = false
                                    messages.clear()

                                    // Only one message is kept, and a missing forehead takes
                                    // priority.
                                    when {

                                        // Priority 1: forehead missing = head too low
                                        topSpace < 0.08f -> {
                                            messages += "Reposition the image to include full forehead"
                                        }

                                        // Everything else -> center face
                                        else -> {
                                            messages += "Please center your face in the frame"
                                        }
                                    }
                                }
                            } else {

                                // --- FINAL SUCCESS CONDITION ---

                                val goodToGo =
                                    faces.size == 1 &&
                                            faceArea >= 0.14f &&        // Large enough
                                            faceW <= 0.95f              // Not too zoomed

                                if (!goodToGo) {
                                    // The result is valid only if no earlier check added a
                                    // message; otherwise a zoom hint is appended.
                                    result.isValid = messages.isEmpty()
                                    if (!result.isValid) {
                                        messages.add("Please zoom or drag to select exactly one face")
                                    }
                                } else {
                                    // Success clears any advisory messages added above, such as
                                    // centring or "Face quality too low".
                                    messages.clear()
                                    result.isValid = true
                                    activity.isInitialized = true
                                }
                            }
                        }
                    }
                }

                activity.applyFaceResult(result)

            }
        }
    }

    override fun d(source: D.M_2) {
        when (kind) {
            2 -> {
                val owner = first as B.i0_2
                (second as D.L_2).d(owner)
            }
            else -> {
                val owner = first as P1_2
                (second as D.L_2).d(owner)
            }
        }
    }

    fun sendCheckIn() {

        when (kind) {
            5 -> {
                val agent = first as PoolCheckInAgentListActivity

                agent.progressDialog.setCancelable(false)
                agent.progressDialog.setMessage("please wait...")
                agent.progressDialog.setProgressStyle(0)
                agent.progressDialog.show()

                val params = HashMap<String, String?>()
                params["Request_Type"] = "CheckInUpdate"
                params["version"] = agent.app.getVersion()
                params["USER_ID"] = agent.app.getUserId()
                val fam = second as ContactInfo
                params["ACCOUNT_NUMBER"] = fam.accountNumber
                params["ID"] = fam.id
                // GUEST is "1" only for an exact "Guest" match; any other value, including null,
                // sends "0".
                params["GUEST"] = if (fam.memberType == "Guest") "1" else "0"
                params["INPUT"] = "1"
                androidx.fragment.app.e0_2.z(StringBuilder(), agent.propertyId, "", params, "PROJECT_ID")
                params["DEVICE_ID"] = agent.app.getDeviceId()
                params["TIMESTAMP"] = TimestampFormatter.format(1000L, "", StringBuilder())

                val builder = androidx.fragment.app.e0_2.p(agent.app)
                // Both the connect and read timeouts are three minutes.
                val unit = TimeUnit.MINUTES
                val client = androidx.fragment.app.e0_2.q(
                    builder.connectTimeout(3L, unit).readTimeout(3L, unit)
                )
                // Agent check-ins use CallbackDispatcher; the tenant branch below sends the same
                // parameters to ResultCallback.
                client.newCall(RequestBuilder.build("https://www.propertyservice.example/api/" + "pooldata.aspx?", params))
                    .enqueue(CallbackDispatcher(2, agent))
            }

            else -> {
                val tenant = first as PoolCheckInTenantListActivity

                tenant.progressDialog.setCancelable(false)
                tenant.progressDialog.setMessage("please wait...")
                tenant.progressDialog.setProgressStyle(0)
                tenant.progressDialog.show()

                val params = HashMap<String, String?>()
                params["Request_Type"] = "CheckInUpdate"
                params["version"] = tenant.app.getVersion()
                params["USER_ID"] = tenant.app.getUserId()
                val member = second as CheckInItem
                params["ACCOUNT_NUMBER"] = member.accountNumber
                params["ID"] = member.id
                params["GUEST"] = if (member.memberType == "Guest") "1" else "0"
                params["INPUT"] = "1"
                androidx.fragment.app.e0_2.z(StringBuilder(), tenant.propertyId, "", params, "PROJECT_ID")
                params["DEVICE_ID"] = tenant.app.getDeviceId()
                params["TIMESTAMP"] = TimestampFormatter.format(1000L, "", StringBuilder())

                val builder = androidx.fragment.app.e0_2.p(tenant.app)
                val unit = TimeUnit.MINUTES
                val client = androidx.fragment.app.e0_2.q(
                    builder.connectTimeout(3L, unit).readTimeout(3L, unit)
                )
                client.newCall(RequestBuilder.build("https://www.propertyservice.example/api/" + "pooldata.aspx?", params))
                    .enqueue(ResultCallback(3, tenant))
            }
        }

    }

    override fun execute(): Any? {
        when (kind) {
            17 -> {
                val store = (first as Y2.j_2).c as Z2.k_2
                val events = second as Iterable<Z2.b_2>
                // The delete runs only when there is at least one event, so an empty batch issues
                // no statement.
                if (events.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + Z2.k_2.m(events)
                    store.b().compileStatement(sql).execute()
                }
            }
            else -> {
                val adapter = first as Y2.j_2
                val map = second as Map<*, *>

                for (x in map.entries) {
                    // Each map value must be an Int; its count is recorded under the key with the
                    // INVALID_PAYLOD reason.
                    val count = (x.value as Int).toLong()
                    val reason = V2.c_2.INVALID_PAYLOD
                    val key = x.key as String
                    (adapter.i as Z2.k_2).j(count, reason, key)
                }
            }
        }

        return null
    }

    override fun f(task: Q3.p_2): Any? {
        val cache = first as C5.l_2
        val key = second as String

        // The key is removed while holding the cache lock, and the task is returned unchanged.
        return synchronized(cache) {
            (cache.b as U.b_2<Any?, Any?>).remove(key)
            task
        }
    }

    override fun l(task: Q3.p_2) {
        (first as C5.i).a(second as Intent)
    }


    override fun m(j: C.j_2): Any? {
        when (kind) {
            11 -> {
                val context = j.a(Context::class.java) as Context
                val version = (second as A4.q_2).g(context)
                return E5.a_2(first as String, version)
            }
            else -> {
                val name = first as String
                val factory = second as O4.b_2
                try {
                    // The finally block ends the trace section even when the factory throws,
                    // keeping begin and end paired on this thread.
                    Trace.beginSection(name)
                    return factory.f.m(j)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    override fun p(result: Any?) {
        // A null uri is ignored, and the callback runs only when the copy produced a file.
        val uri = result as Uri?

        uri?.let {
            val context = first as Context

            val mime = context.contentResolver.getType(it)
            val file = StorageUtils.copyUriToFile(context, it)

            file?.let { f ->
                if(mime?.startsWith("video") == true) {


                }
                (second as FileCallback).onFileReady(f)
            }
        }
    }

    override fun run() {
        when (kind) {
            23 -> (first as q5.f_2).d = second as U5.i
            else -> {
                val client = first as q5.m_2
                client.b = S6.g_2.a(second as U5.c_2)
            }
        }
    }

    override fun x(completer: V.h_2): Any? {
        when (kind) {
            1 -> {
                val camera = first as B.u_2
                val executor = camera.d
                // The start time is taken before initialisation is handed to the camera executor.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                executor.execute(B.s_2(camera, second as Context, executor, completer, elapsedRealtime, 0))
                return "CameraX initInternal"
            }

            3 -> {
                val holder = first as B.r0_2
                val resultCompleterUpdater = second as AtomicReference<Any?>
                // The completer is stored so it can be completed later, outside this call.
                resultCompleterUpdater.set(completer)
                return "SurfaceRequest-surface-recreation(${holder.hashCode()})"
            }
            15 -> {
                val m = first as P.u_2
                E3.n_2.a("TextureViewImpl", "Surface set on Preview.")
                val request = m.h
                val executor = E3.h2_2.a()
                val listener = C.l_2(2, completer)
                val surface = second as Surface
                request.a(surface, executor, listener)
                return "provideSurface[request=${m.h} surface=${surface}]"
            }
            16 -> {
                val job = first as K7.z_2
                val handler = S7.b_2(completer, 2, job)
                (job as K7.c0_2).G(handler)
                return second
            }
            else -> {
                val provider = first as androidx.camera.lifecycle.c_2
                val camera = second as B.u_2
                // Initialisation is chained under provider.a, so concurrent callers queue behind
                // the same lock.
                synchronized(provider.a) {
                    val future = G.d_2.b(provider.c)
                    val initialize = B.C_2(29, camera)
                    val executor = E3.h2_2.a()
                    val chainedFuture = G.f_2.f(future, initialize, executor)
                    val callback = W.e_2(completer, 10, camera)
                    val callbackExecutor = E3.h2_2.a()
                    chainedFuture.a(G.e_2(chainedFuture, 0, callback), callbackExecutor)
                    return "ProcessCameraProvider-initializeCameraX"
                }
            }
        }
    }
}
