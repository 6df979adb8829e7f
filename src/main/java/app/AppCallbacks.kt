/*
 * Routes asynchronous OkHttp results to one of several screens or services, chosen by the integer
 * kind given at construction, with target as the object each branch casts to. Kinds 3, 4 and 5
 * post numbered runnables to the target activity's UI thread, picking the number from the HTTP
 * status and the response JSON's "success" field. Kind 28 writes a downloaded body to a file, and
 * any other kind parses a featured-news object and hands it to the dashboard. onFailure and
 * onResponse share the kind values, so kind must match target's type or the cast throws
 * ClassCastException.
 */
package app

import android.content.Intent
import android.util.Log
import com.cyrarel.blackstonemanagement.HomeDashboardView
import com.cyrarel.blackstonemanagement.HomeViewActivity
import com.cyrarel.blackstonemanagement.poolpass.PoolMemberDetailsActivity
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalLoginActivity
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalLoginRunnable
import com.cyrarel.blackstonemanagement.ui.activities.OwnerPortalProfileActivity
import com.cyrarel.blackstonemanagement.ui.activities.ProfileShimmerRunnable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import app.listeners.ActivityHideRunnable
import app.callbacks.ProfileUpdateTask
import app.util.RestResponseChecker
import app.ui.FeaturedNewsCallback
import app.runner.DispatchRunnable

// kind selects which of the implemented callbacks this instance serves; target is its receiver.
class AppCallbacks : Callback {

    /**
     * Selects the branch in both callbacks; every value other than 3, 4, 5 and 28 falls to the
     * featured-news branch.
     */
    @JvmField
    val kind: Int

    /**
     * Cast per kind: PoolMemberDetailsActivity for 3, OwnerPortalLoginActivity for 4,
     * OwnerPortalProfileActivity for 5, FeaturedNewsCallback for 28, and HomeDashboardView for the
     * default branch of onResponse.
     */
    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Runs on OkHttp's thread, so the activity branches go through runOnUiThread, while kind 28
     * and the default branch only log.
     */
    override fun onFailure(call: Call, exception: IOException) {
        when (kind) {
            3 -> {
                val activity = target as PoolMemberDetailsActivity
                activity.runOnUiThread(ActivityHideRunnable(0, this))
            }
            4 -> {
                val activity = target as OwnerPortalLoginActivity
                activity.runOnUiThread(OwnerPortalLoginRunnable(0, this))
            }
            5 -> {
                val activity = target as OwnerPortalProfileActivity
                activity.runOnUiThread(ProfileShimmerRunnable(1, this))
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
                    // Posts runnable 1 when success equals 1 and 2 otherwise; optInt gives 0 for a
                    // missing or non-numeric field, so {} yields 2, and unparsable text reaches
                    // the catch and yields 3.
                    activity.runOnUiThread(
                        if (JSONObject(response.body!!.string()).optInt("success") == 1) {
                            ActivityHideRunnable(1, this)
                        } else {
                            ActivityHideRunnable(2, this)
                        }
                    )
                } catch (e: JSONException) {
                    activity.runOnUiThread(ActivityHideRunnable(3, this))
                }
            }
            4 -> {
                val activity = target as OwnerPortalLoginActivity
                // Posted before the body is read, so it runs for every response; runnable 2
                // follows only when success is 1, and a JSON parse error returns with nothing more
                // posted.
                activity.runOnUiThread(OwnerPortalLoginRunnable(1, this))
                try {
                    val responseBodyString = response!!.body!!.string()
                    Log.d("OwnerPortalLogin", "apiGetPortalGetCode: " + responseBodyString)

                    val responseJson: JSONObject
                    try {
                        responseJson = JSONObject(responseBodyString)
                    } catch (e: JSONException) {
                        Log.e("OwnerPortalLogin", "Error response: " + e.message)
                        return
                    }

                    if (responseJson.optInt("success") == 1) {
                        activity.runOnUiThread(OwnerPortalLoginRunnable(2, this))
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
            5 -> {
                // A 419 status skips body parsing: the response is closed and ProfileUpdateTask 0
                // is posted instead of the shimmer runnable.
                if (response.code == 419) {
                    response.close()
                    val activity = target as OwnerPortalProfileActivity
                    activity.runOnUiThread(ProfileUpdateTask(0, this))
                } else {
                    val activity = target as OwnerPortalProfileActivity
                    activity.runOnUiThread(ProfileShimmerRunnable(0, this))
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
                            activity.runOnUiThread(ProfileUpdateTask(1, this))
                        } else {
                            activity.app.clearOwnerSession()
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
                // Responses outside 200–299 are closed without writing, leaving any existing
                // fn.jpeg as it was.
                if (response.isSuccessful) {
                    val dataServiceSource = target as FeaturedNewsCallback
                    // Mode 0 is the private mode; FileOutputStream truncates, so each successful
                    // download replaces the previous fn.jpeg in this directory.
                    val fileDir = dataServiceSource.app.getDir(dataServiceSource.app.filesDir.name, 0)
                    val imageFile = File(fileDir, "fn.jpeg")
                    val fos = FileOutputStream(imageFile)
                    fos.write(response.body!!.bytes())
                    fos.flush()
                    fos.close()
                    Log.d("NorthwindService", "Image saved safely in app directory: " + imageFile.absolutePath)
                } else {
                    response.close()
                }
            }
            else -> {
                val responseStringNullable = response.body!!.string()
                if (responseStringNullable != null) {
                    Log.d("OwnerPortal", "GetFeaturedNews: Success: ${responseStringNullable}")
                    try {
                        val json = JSONObject(responseStringNullable)
                        // Success is judged by RestResponseChecker rather than by reading the
                        // success field here; only then is the Featured object looked up.
                        val success = RestResponseChecker.isSuccess(json)
                        if (success) {
                            val featuredNews = json.optJSONObject("Featured")
                            if (featuredNews != null) {
                                val activity = target as HomeDashboardView
                                // Sends code 21 with the Featured object to the dashboard on its
                                // UI thread.
                                activity.runOnUiThread(DispatchRunnable(this, 21, featuredNews))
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

}
