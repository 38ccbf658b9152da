package app.core

import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.MessagingInternals
import java.util.concurrent.Callable

/** R8's callable of many kinds; kind 2 starts the messaging service with an intent (its result code). */
class nR(private val context: Context, private val kind: Int, private val intent: Intent) : Callable<Int> {
    override fun call(): Int = MessagingInternals.startMessagingService(context, intent)
}
