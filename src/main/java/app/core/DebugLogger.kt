package app.core

import android.util.Log

/** The app's debug log: a line under a tag (the chat title's name, CaseContinuation's case 1). */
object DebugLogger {
    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
