package app.core

import android.app.NotificationChannel
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The notification-channel calls that need API 26 (R8 gathered them in one class). */
object NotificationChannelHelper {
    /** Marks the API 26 path; the channel calls below need nothing set up first. */
    @JvmStatic
    fun prepare() = Unit

    /** The channel of pushes from the server (MyFirebaseMessagingService), "fcm_default_channel". */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(): NotificationChannel =
        NotificationChannel("fcm_default_channel", "Zigap", NotificationManager.IMPORTANCE_DEFAULT)

    /** The API 33 path of registering a receiver of other apps' broadcasts (exported). */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) =
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)

    /** The wake-word service's channel, "WakeWordServiceChannel" (low importance: it only shows that it listens). */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun create(): NotificationChannel =
        NotificationChannel("WakeWordServiceChannel", "Zigap wake word", NotificationManager.IMPORTANCE_LOW)
}
