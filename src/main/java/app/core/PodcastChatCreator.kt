/*
 * Turns a podcast JSON payload into an assistant Chat and emits it on the SSE client's eventFlow
 * as a SuccessState. Along the way it points target.activeId at the new chat and records a Podcast
 * trace chunk. If any step throws, activeId is set back to its earlier value and the failure is
 * handled in the catch.
 */
package app.core

import com.ixnevia.zigap.model.chat.Chat
import io.sentry.android.core.r as SentryLogcatAdapter
import unnamed.PodcastDataPayload

class PodcastChatCreator(
    @JvmField val streamManager: SseClient,
    @JvmField val payloadJson: String,
    @JvmField val idPrefix: String,
    @JvmField val podcastIndex: Int,
    @JvmField val target: PodcastStreamListener,
    completion: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val previousId = target.activeId
        try {
            val data = streamManager.gson.fromJson(payloadJson, PodcastDataPayload::class.java)
            // For idPrefix "abc" and podcastIndex 2, the chat id is "abc_podcast_2".
            val pChatId = "${idPrefix}_podcast_$podcastIndex"
            // A null parse result throws here and lands in the catch. The copy always
            // carries type 1, whatever the payload held.
            val isolatedData = data!!.copy(type = 1)
            val chat = Chat(
                id = pChatId,
                isAssistant = true,
                responseType = "Podcast",
                podcastInfo = isolatedData
            )
            val chatId = chat.id.toString()
            target.activeId = chatId
            streamManager.appendTraceChunk(chatId, "Podcast")
            streamManager.eventFlow.emit(SuccessState(chat))
        } catch (e: Exception) {
            target.activeId = previousId
            // Cancellation is rethrown after the id is restored, so the coroutine still stops.
            // Other exceptions are only logged, together with the raw payload.
            if (e is kotlinx.coroutines.CancellationException) throw e
            logParseFailure(e)
        }
    }

    private fun logParseFailure(e: Exception) {
        SentryLogcatAdapter.d(streamManager.logTag, "[PODCAST API] Failed to parse PodcastDataPayload JSON: $payloadJson", e)
    }
}
