package app.core

import com.ixnevia.zigap.model.chat.Chat
import io.sentry.android.core.SentryLogcatAdapter
import unnamed.PodcastDataPayload
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Turns one podcast JSON payload into a bot Chat, registers it with the stream manager and emits
 * it as a SuccessState.
 */
class PodcastChatCreator(
    @JvmField val streamManager: SseClient,
    @JvmField val payloadJson: String,
    @JvmField val idPrefix: String,
    @JvmField val podcastIndex: Int,
    @JvmField val target: PodcastStreamListener,
    completion: Continuation2<*>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun create(completion: Continuation2<*>?, receiver: Any?): Continuation2<Unit> {
        return PodcastChatCreator(streamManager, payloadJson, idPrefix, podcastIndex, target, completion)
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation2<*>, scope) as PodcastChatCreator).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                try {
                    val data = streamManager.gson.fromJson(PodcastDataPayload::class.java, payloadJson)
                    // For idPrefix "abc" and podcastIndex 2 this gives "abc_podcast_2".
                    val pChatId = "${idPrefix}_podcast_$podcastIndex"
                    // A null parse result throws here and lands in the catch. The copy always
                    // carries podcastIndex 1, whatever the payload held.
                    val isolatedData = data!!.copy(podcastIndex = 1)
                    val chat = Chat(
                        id = pChatId,
                        isAssistant = true,
                        responseType = "Podcast",
                        podcastInfo = isolatedData
                    )
                    val chatId = chat.id.toString()
                    // activeId is set before the chat is registered and emitted.
                    target.activeId = chatId
                    streamManager.registerChat(chatId, "Podcast")
                    val channel = streamManager.eventFlow
                    val successState = SuccessState(chat)
                    label = 1
                    if (channel.emit(successState, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e: Exception) {
                    logParseFailure(e)
                }
            }
            1 -> try {
                // An emit failure after resuming is logged with the same parse-failure message and
                // payload.
                ResultChecks.throwOnFailure(result)
            } catch (e: Exception) {
                logParseFailure(e)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    private fun logParseFailure(e: Exception) {
        SentryLogcatAdapter.d(streamManager.logTag, "[PODCAST API] Failed to parse PodcastDataPayload JSON: $payloadJson", e)
    }
}
