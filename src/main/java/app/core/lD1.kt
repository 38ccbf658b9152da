package app.core

import android.content.Context
import com.google.firebase.messaging.MessagingInternals

/** R8's name of firebase-messaging's ServiceStarter: I its instance, M whether the app may hold wake locks. */
class lD1 private constructor() {
    fun M(context: Context): Boolean = MessagingInternals.hasWakeLockPermission(context)

    companion object {
        private val instance = lD1()

        @JvmStatic
        fun I(): lD1 = instance
    }
}
