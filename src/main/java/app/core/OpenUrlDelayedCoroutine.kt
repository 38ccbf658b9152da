package app.core

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * VoicePlayer's deferred start: on the main thread, the clip at url plays unless a release() came
 * in between (which clears VoicePlayer.playing).
 */
class OpenUrlDelayedCoroutine(private val url: String, completion: Any?) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val start: suspend () -> Unit = {
            withContext(Dispatchers.Main) {
                if (VoicePlayer.playing) VoicePlayer.playUri(Uri.parse(url))
            }
        }
        @Suppress("UNCHECKED_CAST")
        return (start as Function1<Any?, Any?>).invoke(continuation)
    }
}
