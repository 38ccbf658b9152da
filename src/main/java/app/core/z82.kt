package app.core

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.MessagingInternals

/** R8's name of firebase-messaging's WakeLockHolder: c sends an intent to the service under a wake lock. */
object z82 {
    @JvmStatic
    fun c(context: Context, connection: Gb2, intent: Intent) =
        MessagingInternals.sendWakefulServiceIntent(context, connection.connection(), intent)
}
