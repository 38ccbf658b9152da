package app.core

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.MessagingInternals

/** R8's name of firebase-messaging's service connection to the app's messaging service: b sends it an intent. */
class Gb2(context: Context) {
    private val connection = MessagingInternals.newConnection(context)

    fun b(intent: Intent): ft2 = MessagingInternals.sendIntent(connection, intent)

    /** The library's connection, for the wake-lock holder. */
    fun connection() = connection
}
