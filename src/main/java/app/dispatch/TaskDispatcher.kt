/*
 * Routes three kinds of callback through one object whose untyped first and second slots are cast
 * according to the callback and the kind code: a swipe-to-refresh handler that reloads a
 * maintenance list, a face-detection success handler that grades detected faces, and a sender that
 * posts a pool check-in update over HTTP. The face handler has two paths. Kind 9 scores live
 * camera frames and drives timing state kept on the capture activity. Every other kind scores a
 * still bitmap and hands messages plus a dispatching flag to applyFaceResult. A mismatched kind or
 * slot type fails with a ClassCastException at the first cast.
 */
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
import com.google.android.gms.tasks.OnSuccessListener
import com.cyrarel.blackstonemanagement.MaintenanceWatchActivity
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInAgentListActivity
import com.cyrarel.blackstonemanagement.poolcheckin.PoolCheckInTenantListActivity
import com.cyrarel.blackstonemanagement.poolpass.CameraFaceCaptureActivity
import com.cyrarel.blackstonemanagement.poolpass.PhotoAdjustActivity
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import app.listeners.TypedCallback
import app.util.AppDataUtils
import app.util.StorageUtils
import app.checkin.ContactInfo
import app.checkin.CheckInItem
import app.ui.RestClient
import app.base.CallbackDispatcher
import app.ui.FileCallback
import app.ui.ResultCallback
import app.ui.RequestUtils
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlin.math.min

/**
 * No method checks the slots before casting them, so the caller must pair kind with first and
 * second types that match whichever listener method will fire.
 */
class TaskDispatcher(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) :
    SwipeRefreshLayout.OnRefreshListener, OnSuccessListener<Any?> {

    /**
     * Spinner position 0 is taken as no project chosen and fetches with an empty id. Any later
     * position is resolved by its display text to a stored property, whose id is passed as a
     * string. The refresh indicator is cleared as soon as fetchMaintenanceList returns.
     */
    override fun onRefresh() {
        val activity = first as MaintenanceWatchActivity
        if (activity.projectSpinner.selectedItemPosition > 0) {
            val selected = activity.projectSpinner.selectedItem.toString()
            // state.id is read directly, so the lookup must find a property for every name the
            // spinner can show.
            val state = AppDataUtils.findPropertyByName(activity.applicationContext, selected)
            // The empty-string prefix turns the id into text, e.g. id 42 becomes "42".
            activity.fetchMaintenanceList("" + state.id)
        } else {
            activity.fetchMaintenanceList("")
        }

        (second as SwipeRefreshLayout).isRefreshing = false
    }

    /**
     * detections must be a List of ML Kit Face objects; the kind code picks the live-camera rules
     * or the still-image rules.
     */
    override fun onSuccess(detections: Any?) {
        when (kind) {
            // Flow: a failed frame resets the four timing fields and disables capture. A clean
            // frame starts an 800 ms hold on lastFaceTime. frameCount is then stamped with the
            // current time, so it holds a timestamp rather than a count, and capture is enabled.
            // 600 ms later isCapturing is set. Example: with clean frames from t=0, the stay-still
            // prompt shows until t=800, the green prompt at 800, and isCapturing is set at 1400 or
            // the first frame after.
            9 -> {                            // FACE DETECTION (CameraX)
                val faces = detections as List<*>
                val activity = first as CameraFaceCaptureActivity
                val image = second as InputImage

                val messages = activity.messages
                // The list is reused across frames and cleared first, so only this frame's
                // problems are reported.
                messages.clear()

                val now = System.currentTimeMillis()

                // Zero or several faces abort the frame and reset all timing, so the hold and the
                // capture delay restart from scratch once a single face returns.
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

                val face = faces[0] as Face

                // A missing probability becomes -1, and any value outside 0..1 becomes null, so
                // null means the eye could not be judged; e.g. null gives -1 then null, while 0.7
                // is kept.
                val leftOpen = face.leftEyeOpenProbability ?: -1f
                val leftEye = if (!(leftOpen < 0f) && !(leftOpen > 1f)) leftOpen else null
                val rightOpen = face.rightEyeOpenProbability ?: -1f
                val rightEye = if (!(rightOpen < 0f) && !(rightOpen > 1f)) rightOpen else null

                val eyesVisible =
                    leftEye != null && rightEye != null
                // Both eyes must reach 0.6; readings of 0.65 and 0.59 count as visible but not
                // open.
                val eyesOpen = leftEye != null && rightEye != null && leftEye >= 0.6f && rightEye >= 0.6f

                // Hidden or closed eyes reset startTime, while open eyes keep the time they were
                // first seen open.
                when {

                    !eyesVisible -> {
                        messages += "Keep your eyes visible"
                        activity.startTime = 0L
                    }

                    eyesOpen -> {
                        if (activity.startTime == 0L) activity.startTime = now
                    }
                    else -> {
                        messages += "Keep both eyes open"
                        activity.startTime = 0L
                    }
                }

                // Shown during the first 300 ms of open eyes or while startTime is zero. It does
                // not return, so the later checks and prompts in the same frame still run.
                if (activity.startTime == 0L || now - activity.startTime < 300) {
                    activity.showMessage(Color.YELLOW, "Keep eyes open\u2026")
                }
                val box = face.boundingBox

                // Box edges are scaled to 0..1, with x divided by image.width and y by image.height.
                val left   = box.left.toFloat() / image.width
                val right  = box.right.toFloat() / image.width
                val top    = box.top.toFloat()  / image.height
                val bottom = box.bottom.toFloat() / image.height

                // Fraction of the frame the box covers: a 200x250 box in a 640x480 image gives
                // 50000/307200 ≈ 0.163.
                val area = (box.width() * box.height()).toFloat() / (image.width * image.height)

                // Inside 0.18..0.28 each required margin shrinks to 60 percent of its normal
                // value, e.g. 0.12 becomes 0.072, so a well-sized face may sit closer to the
                // edges.
                val idealFace = area in 0.18f..0.28f

                val safeLeft   = if (idealFace) 0.072000004f else 0.12f
                val safeTop    = if (idealFace) 0.060000002f else 0.1f
                val safeBottom = if (idealFace) 0.09f else 0.15f

                // Perfect mugshot size: ~18-28%

                if (area > 0.35f) messages += "Move slightly away from the camera"

                // safeLeft is applied to both side margins and safeTop to the top, while the
                // bottom has its own limit. With the example box at left 100 and right 300 in
                // width 640, the side margins are 0.156 and 0.531, and both pass 0.12.
                if (left < safeLeft || 1f - right < safeLeft ||
                    top < safeTop || 1f - bottom < safeBottom
                ) {
                    messages += "Keep full face inside frame"
                }

                // Areas from 0.08 up to 0.35 pass both size checks; outside that range a move hint
                // is added.
                if (area < 0.08f) messages += "Move closer to the camera"

                // Yaw (Y) or roll (Z) beyond 18 degrees either way fails; pitch is not checked.
                if (abs(face.headEulerAngleY) > 18f || abs(face.headEulerAngleZ) > 18f) {
                    messages += "Keep head straight"
                }

                // Only a clean frame reaches the 800 ms hold. The first one stamps lastFaceTime
                // and returns before capture is touched.
                if (messages.isEmpty()) {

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

                // Any message resets the same four fields as the face-count check, so one bad
                // frame restarts the whole hold.
                if (messages.isNotEmpty()) {
                    activity.isCapturing = false
                    activity.lastFaceTime = 0L
                    activity.startTime = 0L
                    activity.frameCount = 0L
                    activity.setCaptureEnabled(false)
                    activity.flushMessages()
                    return
                }

                // Zero means the face has not yet passed the hold. Otherwise frameCount is the
                // time it first did.
                if (activity.frameCount == 0L) {
                    activity.frameCount = now
                    activity.showMessage(Color.GREEN, "\u2713 Photo looks good")
                } else {

                    val duration = now - activity.frameCount

                    // After 600 ms the flag is set and the method returns before
                    // setCaptureEnabled, so the button keeps the state earlier frames gave it.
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
                // Still-image path: first must be PhotoAdjustActivity and second the Bitmap that
                // was scanned.
                val faces = detections as List<*>
                val activity = first as PhotoAdjustActivity
                // result.target supplies the message list used below. dispatching is set only on
                // the one-face, eyes-open paths and otherwise keeps whatever TypedCallback starts
                // with.
                val result = TypedCallback(0, ArrayList<String>())


                val messages = result.target as ArrayList<String>

                val state = second as Bitmap
                // Pixel size of the bitmap, used to turn the face box into fractions of the image.
                val w = state.width
                val h = state.height


                // 1. No face
                if (faces.isEmpty()) {
                    // The no-face and many-face cases each add two messages and skip every later
                    // check.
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
                    val face = faces[0] as Face

                    // Same mapping as the camera path: missing or out-of-range probabilities
                    // become null.
                    val leftOpen = face.leftEyeOpenProbability ?: -1f
                    val leftEye = if (!(leftOpen < 0f) && !(leftOpen > 1f)) leftOpen else null
                    val rightOpen = face.rightEyeOpenProbability ?: -1f
                    val rightEye = if (!(rightOpen < 0f) && !(rightOpen > 1f)) rightOpen else null

                    if (leftEye == null || rightEye == null || leftEye < 0f || rightEye < 0f) {
                        messages += "Upload a clear image with eyes visible"
                    } else {

                        // Looser than the camera rule: one eye must reach 0.45 and neither may
                        // fall below 0.30. So 0.50/0.32 passes, 0.44/0.90 passes, and 0.90/0.25
                        // fails.
                        val eyesOpen =
                            (leftEye >= 0.45f || rightEye >= 0.45f) &&
                                    (min(leftEye, rightEye) >= 0.30f)


                        // Eyes visible?
                        if (!eyesOpen) {
                            messages += "Upload another image with eyes open"
                        } else {

                            // Eyes found -> clear messages
                            messages.clear()

                            // Copied into a RectF so the widths, centres and edges below are
                            // floats.
                            val box = RectF(face.boundingBox)

                            // Fractions of the bitmap: a 300x400 box in a 1000x1000 bitmap gives
                            // faceW 0.3, faceH 0.4 and faceArea 0.12.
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


                            // Each side gap must be at least 8 percent of the width.
                            val leftBorder = box.left / state.width
                            val rightBorder = (state.width - box.right) / state.width
                            if (leftBorder < 0.08f || rightBorder < 0.08f)
                                messages += "Only one person should be visible in the photo"

                            // Top forehead space
                            val topSpace = box.top / state.height

                            // Bottom of face too far down
                            val bottomSpace = (state.height - box.bottom) / state.height

                            // The top gap must be at least 8 percent of the height.
                            if (topSpace < 0.08f)
                                messages += "Make sure your full forehead is visible"

                            // A bottom gap over 38 percent of the height adds a framing hint.
                            if (bottomSpace > 0.38f)
                                messages += "Move Image slightly up for better framing"

                            // Head rotation
                            if (abs(face.headEulerAngleY) > 12f) messages += "Reposition the image to include full forehead"

                            // Head straight
                            if (abs(face.headEulerAngleZ) > 12f)
                                messages += "Please keep your head straight"

                            // A faceArea from 0.14 up to 0.18 gets only this warning and is not
                            // treated as marginal.
                            if (faceArea < 0.18f)
                                messages += "Face quality too low"

                            // A marginal case replaces the whole message list. On first load all
                            // messages are cleared and the activity is marked initialized. After
                            // that exactly one hint is kept, and the forehead hint wins when
                            // topSpace is under 0.08. dispatching is false either way.
                            val isMarginalQuality = abs(face.headEulerAngleY) > 12f ||
                                    abs(face.headEulerAngleZ) > 12f ||
                                    faceArea < 0.14f ||
                                    topSpace < 0.08f


                            if (isMarginalQuality) {

                                if (!activity.isInitialized) {
                                    // FIRST LOAD -> auto fix (no messages)
                                    result.dispatching = false
                                    messages.clear()
                                    activity.isInitialized = true
                                } else {

                                    // After cropping -> show only ONE guidance message
                                    result.dispatching = false
                                    messages.clear()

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

                                // In that case faceW also exceeds 0.90, so the close-to-camera
                                // message is already listed. dispatching therefore ends up false
                                // and the zoom hint is appended.
                                if (!goodToGo) {
                                    result.dispatching = messages.isEmpty()
                                    if (!result.dispatching) {
                                        messages.add("Please zoom or drag to select exactly one face")
                                    }
                                } else {
                                    // On success every warning gathered above, such as the
                                    // centring or quality messages, is discarded.
                                    messages.clear()
                                    result.dispatching = true
                                    activity.isInitialized = true
                                }
                            }
                        }
                    }
                }

                // Reached once for every still-image detection, whichever branch ran.
                activity.applyFaceResult(result)

            }
        }
    }

    /**
     * Kind 5 uses the agent list activity with a ContactInfo in second; any other kind uses the
     * tenant list activity with a CheckInItem. A non-cancelable progress dialog is shown first,
     * and this method never dismisses it.
     */
    fun sendCheckIn() {

        when (kind) {
            5 -> {
                val agent = first as PoolCheckInAgentListActivity

                agent.progressDialog.setCancelable(false)
                agent.progressDialog.setMessage("please wait...")
                agent.progressDialog.setProgressStyle(0)
                agent.progressDialog.show()

                // ContactInfo maps phone to ACCOUNT_NUMBER and id to ID. GUEST is "1" only when
                // address is exactly "Guest"; the tenant branch takes the same keys from extra,
                // code and unit.
                val params = HashMap<String, String?>()
                params["Request_Type"] = "CheckInUpdate"
                params["version"] = agent.app.getVersion()
                params["USER_ID"] = agent.app.getStaffUserId()
                val fam = second as ContactInfo
                params["ACCOUNT_NUMBER"] = fam.phone
                params["ID"] = fam.id
                params["GUEST"] = if (fam.address == "Guest") "1" else "0"
                params["INPUT"] = "1"
                androidx.fragment.app.e0_2.z(StringBuilder(), agent.propertyId, "", params, "PROJECT_ID")
                params["DEVICE_ID"] = agent.app.getStaffDeviceId()
                params["TIMESTAMP"] = RequestUtils.appendTimestamp(1000L, "", StringBuilder())

                // Connect and read timeouts are both three minutes. enqueue schedules the call and
                // returns at once, so sendCheckIn finishes before any response arrives.
                val builder = androidx.fragment.app.e0_2.p(agent.app)
                val unit = TimeUnit.MINUTES
                val client = androidx.fragment.app.e0_2.q(
                    builder.connectTimeout(3L, unit).readTimeout(3L, unit)
                )
                // Agent check-ins use CallbackDispatcher; the tenant branch below sends the same
                // parameters to CallbackDispatcher(2, tenant).
                client.newCall(RestClient.buildGetRequest("https://www.propertyservice.example/api/" + "pooldata.aspx?", params))
                    .enqueue(CallbackDispatcher(2, agent))
            }

            else -> {
                // Mirrors the agent branch; only the activity type and the fields the parameters
                // come from differ.
                val tenant = first as PoolCheckInTenantListActivity

                tenant.progressDialog.setCancelable(false)
                tenant.progressDialog.setMessage("please wait...")
                tenant.progressDialog.setProgressStyle(0)
                tenant.progressDialog.show()

                val params = HashMap<String, String?>()
                params["Request_Type"] = "CheckInUpdate"
                params["version"] = tenant.app.getVersion()
                params["USER_ID"] = tenant.app.getStaffUserId()
                val member = second as CheckInItem
                params["ACCOUNT_NUMBER"] = member.extra
                params["ID"] = member.code
                params["GUEST"] = if (member.unit == "Guest") "1" else "0"
                params["INPUT"] = "1"
                androidx.fragment.app.e0_2.z(StringBuilder(), tenant.propertyId, "", params, "PROJECT_ID")
                params["DEVICE_ID"] = tenant.app.getStaffDeviceId()
                params["TIMESTAMP"] = RequestUtils.appendTimestamp(1000L, "", StringBuilder())

                val builder = androidx.fragment.app.e0_2.p(tenant.app)
                val unit = TimeUnit.MINUTES
                val client = androidx.fragment.app.e0_2.q(
                    builder.connectTimeout(3L, unit).readTimeout(3L, unit)
                )
                client.newCall(RestClient.buildGetRequest("https://www.propertyservice.example/api/" + "pooldata.aspx?", params))
                    .enqueue(CallbackDispatcher(2, tenant))
            }
        }

    }

}
