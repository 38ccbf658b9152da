/*
 * Creates an asynchronous main-looper Handler, whose messages sync barriers don't hold back, by
 * reflection chosen by SDK level, and wraps it once in a HandlerPoster.
 */
package app.core

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import java.lang.reflect.Constructor

/**
 * Null if creation throws.
 */
val mainHandler: HandlerPoster? = runCatching {
    HandlerPoster(createMainHandler(Looper.getMainLooper()))
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

const val FLAG_NONE = 0

fun createMainHandler(looper: Looper): Handler {
    // API 28+ has a static Handler.createAsync(Looper), so the receiver is null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Handler::class.java
            .getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            .invoke(null, looper) as Handler
    } else {
        // Before 28, the hidden (Looper, Callback, async) constructor is used, or a plain Handler
        // if it is missing.
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }
}
