/*
 * Reports the device's total memory in whole gigabytes from the activity manager, never below 1.
 */
package app.core

import android.app.ActivityManager
import android.content.Context

object MemoryUtils {
    val runtime: Runtime = Runtime.getRuntime()

    fun getTotalMemoryGb(context: Context): Int {
        val activityManager =
            context.getSystemService("activity") as ActivityManager
        val info =
            ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(info)
        // Dividing by 1e9 gives decimal gigabytes, so 3.9e9 bytes becomes 3.9 before rounding.
        return Math.max(NumberUtils.round(info.totalMem / 1e9), 1)
    }
}
