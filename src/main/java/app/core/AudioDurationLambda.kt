/*
 * Finds a recording's length and passes it to the voice fragment. The metadata value is parsed and
 * handed, with the fragment and path, to VoiceSetupContinuation on the IO context. If anything in
 * that path throws, a fallback prepares a silent player instead.
 */
package app.core

import app.core.IY
import android.media.MediaMetadataRetriever
import com.ixnevia.zigap.ui.voice.ClickedVoiceFragment
import java.util.HashMap

suspend fun AudioDurationLambda(fragment: ClickedVoiceFragment, path: String) {
    try {
        val retriever = MediaMetadataRetriever()
        val durationText = try {
            retriever.setDataSource(path, HashMap())
            retriever.extractMetadata(9)
        } finally {
            // Release runs even when setDataSource or extraction throws, so the retriever is freed
            // before the outer catch.
            retriever.release()
        }
        // A null metadata value, or a null from the parser, gives 0 rather than an error.
        val duration = (if (durationText != null) LongParser.parseOrNull(durationText) else null)?.toInt() ?: 0
        val dispatcher = IY.a_4
        val context = IoDispatcher.INSTANCE
        val update = VoiceSetupContinuation(duration, fragment, path, null)
        AppUtils.withContextAndSuspend(context, update)
        // Any exception in the try, including one thrown by the update continuation, is caught and
        // leads on to the fallback.
        return
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val dispatcher = IY.a_4
    val context = IoDispatcher.INSTANCE
    val fallback = FallbackDurationCoroutine(fragment, path)
    AppUtils.withContextAndSuspend(context, fallback)
}

/** The recording's length could not be read from its data: a silent player is prepared to learn it. */
class FallbackDurationCoroutine(private val fragment: ClickedVoiceFragment, private val path: String) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) = fragment.prepareMediaPlayerSilent(path)
}
