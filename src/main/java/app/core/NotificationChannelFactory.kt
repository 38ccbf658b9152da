package app.core

import android.app.NotificationChannel
import android.app.NotificationManager

/** The voice history's download channel ("download_channel"), named name. */
object NotificationChannelFactory {
    @JvmStatic
    fun create(name: String) = NotificationChannel("download_channel", name, NotificationManager.IMPORTANCE_DEFAULT)
}
