/*
 * Static wrappers over Android APIs for process exit history and SDK extension versions, one for a
 * fixed extension ID and one for Build.VERSION_CODES.R.
 */
package app.core;

import android.app.ActivityManager;
import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class SdkExtensionUtils {
    public static List getHistoricalProcessExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and max 0 ask for the caller's package, every process and no entry
        // limit.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static int getAdServicesExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static int getSdkExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }
}
