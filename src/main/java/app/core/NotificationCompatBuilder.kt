package app.core

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * androidx's NotificationCompat.Builder with the fields that callers set directly: notification
 * (its icon, sound and flags, applied when built) and the title, text and content intent.
 */
class NotificationCompatBuilder(context: Context, channelId: String) {
    private val builder = NotificationCompat.Builder(context, channelId)
    val notification = Notification()

    var contentTitle: CharSequence? = null
        set(value) {
            field = value
            builder.setContentTitle(value)
        }

    var contentText: CharSequence? = null
        set(value) {
            field = value
            builder.setContentText(value)
        }

    var contentIntent: PendingIntent? = null
        set(value) {
            field = value
            builder.setContentIntent(value)
        }

    /** Sets or clears one of Notification's FLAG_ bits. */
    fun setFlag(flag: Int, value: Boolean) {
        notification.flags = if (value) notification.flags or flag else notification.flags and flag.inv()
    }

    fun build(): Notification {
        builder.setSmallIcon(notification.icon)
        notification.sound?.let { builder.setSound(it, notification.audioStreamType) }
        builder.setAutoCancel(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
        return builder.build().apply { flags = flags or notification.flags }
    }

    companion object {
        /** The longest text a notification keeps (NotificationCompat's 5 KiB limit). */
        @JvmStatic
        fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5 * 1024) text.subSequence(0, 5 * 1024) else text
    }
}
