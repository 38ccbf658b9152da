package app.core

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.os.Bundle

// The platform calls of the wake-word service's launcher (WakeWordServiceCallback) under their R8 names.

/** ActivityOptions that let a pending intent start its activity from the background (API 34 and above). */
object ActivityOptionsHelper {
    @JvmStatic
    fun applyBackgroundOptions(options: ActivityOptions) {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        }
    }
}

/** Sends a pending intent with activity options. */
object PendingIntentHelper {
    @JvmStatic
    fun sendWithOptions(intent: PendingIntent, context: Context, options: Bundle) {
        intent.send(context, 0, null, null, null, null, options)
    }
}
