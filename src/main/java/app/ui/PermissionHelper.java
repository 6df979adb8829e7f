/*
 * Gathers small static wrappers around the platform's permission calls. Overloads per screen let
 * each caller pass its own class. Check methods return the granted state of a single permission.
 * Rationale methods report whether Android wants an explanation shown first, and request methods
 * open the system prompt under a fixed request code. Android hands that code back to the
 * activity's onRequestPermissionsResult, which is how a screen tells replies apart. Most camera
 * requests use 124, the Blackstone ID screen uses 123, and notifications use 125. The Activity
 * permission methods exist only from API 23, so callers check the version first, as
 * BlackstoneIdClickListener does.
 */
package app.ui;

import android.app.Activity;

import android.app.NotificationManager;
import android.os.Build;

import com.cyrarel.blackstonemanagement.BlackstoneIdActivity;
import com.cyrarel.blackstonemanagement.ClockInProjectActivity;
import com.cyrarel.blackstonemanagement.ClockOutProjectActivity;
import com.cyrarel.blackstonemanagement.CloseViolationActivity;
import com.cyrarel.blackstonemanagement.SeldaTroActivity;
import com.cyrarel.blackstonemanagement.HOAAlterationActivity;
import com.cyrarel.blackstonemanagement.MaintenanceRequestActivity;
import com.cyrarel.blackstonemanagement.MyFirebaseMessagingService;
import com.cyrarel.blackstonemanagement.PoolPassRequestActivity;
import com.cyrarel.blackstonemanagement.ReportViolationActivity;
import com.cyrarel.blackstonemanagement.ResaleRequestActivity;
import com.cyrarel.blackstonemanagement.SecurityActivity;

public abstract class PermissionHelper {
    /**
     * Despite the method name, the array is passed through as given, so the caller decides which
     * permissions are requested. The same holds for every requestCameraPermission overload.
     */
    public static void requestCameraPermission(ResaleRequestActivity activity, String[] permissions) {
        activity.requestPermissions(permissions, 124);
    }

    public static void requestCameraPermission(PoolPassRequestActivity activity, String[] permissions) {
        activity.requestPermissions(permissions, 124);
    }

    public static void requestCameraPermission(ReportViolationActivity activity, String[] permissions) {
        activity.requestPermissions(permissions, 124);
    }

    public static void requestCameraPermission(HOAAlterationActivity activity, String[] permissions) {
        activity.requestPermissions(permissions, 124);
    }

    public static boolean shouldShowCameraRationale(HOAAlterationActivity activity) {
        // Returns true only after the user has denied once without choosing "don't ask again". It
        // is false before the first request and after a permanent denial.
        return activity.shouldShowRequestPermissionRationale("android.permission.CAMERA");
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
     */
    public static int checkCameraPermission(ResaleRequestActivity activity) {
        return activity.checkSelfPermission("android.permission.CAMERA");
    }

    public static void requestCameraPermission(SeldaTroActivity activity, String[] permissions) {
        activity.requestPermissions(permissions, 124);
    }

    public static int checkCameraPermission(HOAAlterationActivity activity) {
        return activity.checkSelfPermission("android.permission.CAMERA");
    }

    /**
     * Coarse and fine location are checked by separate calls, because from API 31 a user may grant
     * only the approximate one.
     */
    public static int checkCoarseLocationPermission(ClockOutProjectActivity activity) {
        return activity.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION");
    }

    public static boolean shouldShowCameraRationale(ReportViolationActivity activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.CAMERA");
    }

    public static int checkFineLocationPermission(SecurityActivity activity) {
        return activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION");
    }

    public static boolean shouldShowCameraRationale(SeldaTroActivity activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.CAMERA");
    }

    /**
     * Checked on the messaging service, which as a Context can read the granted state but cannot
     * show the request prompt.
     */
    public static int checkNotificationPermission(MyFirebaseMessagingService messagingService) {
        return messagingService.checkSelfPermission("android.permission.POST_NOTIFICATIONS");
    }

    /** From API 33 a phone shows the app's notifications only once the user allows them: asked where they are turned on. */
    public static void requestNotificationPermission(Activity activity) {
        // Code 125 keeps this reply apart from the camera requests made under 123 and 124.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 125);
        }
    }

    public static void requestCameraPermission(BlackstoneIdActivity blackstoneIdActivity, String[] permissions) {
        // This screen uses 123 rather than the 124 used by the other screens, so its result
        // handler has to look for that code.
        blackstoneIdActivity.requestPermissions(permissions, 123);
    }

    public static void requestCameraPermission(MaintenanceRequestActivity activity, String[] permissions) {
        activity.requestPermissions(permissions, 124);
    }

    public static boolean shouldShowCameraRationale(MaintenanceRequestActivity activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.CAMERA");
    }

    public static int checkFineLocationPermission(ClockInProjectActivity activity) {
        return activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION");
    }

    public static boolean shouldShowCameraRationale(ResaleRequestActivity activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.CAMERA");
    }

    public static int checkCameraPermission(PoolPassRequestActivity activity) {
        return activity.checkSelfPermission("android.permission.CAMERA");
    }

    public static void requestCameraPermission(CloseViolationActivity activity, String[] permissions) {
        activity.requestPermissions(permissions, 124);
    }

    public static int checkCoarseLocationPermission(ClockInProjectActivity activity) {
        return activity.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION");
    }

    public static int checkCameraPermission(CloseViolationActivity activity) {
        return activity.checkSelfPermission("android.permission.CAMERA");
    }

    public static boolean shouldShowCameraRationale(BlackstoneIdActivity activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.CAMERA");
    }

    public static int checkFineLocationPermission(ClockOutProjectActivity activity) {
        return activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION");
    }

    public static boolean shouldShowCameraRationale(CloseViolationActivity activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.CAMERA");
    }

    public static int checkCameraPermission(MaintenanceRequestActivity activity) {
        return activity.checkSelfPermission("android.permission.CAMERA");
    }

    public static boolean shouldShowCameraRationale(PoolPassRequestActivity activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.CAMERA");
    }

    public static int checkCameraPermission(ReportViolationActivity activity) {
        return activity.checkSelfPermission("android.permission.CAMERA");
    }

    public static int checkCameraPermission(SeldaTroActivity activity) {
        return activity.checkSelfPermission("android.permission.CAMERA");
    }

    public static Object getNotificationManager(MyFirebaseMessagingService messagingService) {
        // getSystemService with a class argument exists from API 23. The NotificationManager comes
        // back typed as Object, so the caller must cast it before use.
        return messagingService.getSystemService(NotificationManager.class);
    }

    /** The other screens' camera checks: the granted state, the rationale and a request under 124. */
    public static int checkCameraPermission(Activity activity) {
        return activity.checkSelfPermission("android.permission.CAMERA");
    }

    public static boolean shouldShowCameraRationale(Activity activity) {
        return activity.shouldShowRequestPermissionRationale("android.permission.CAMERA");
    }

    /**
     * This generic request uses 124, the same code as the per-screen camera requests.
     */
    public static void requestPermissions(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 124);
    }
}
