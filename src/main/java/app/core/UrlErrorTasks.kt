/*
 * These are coroutine bodies that run instead of opening a stream whose URL failed to parse. Each
 * one emits an ErrorState naming that stream onto the SSE client's event flow. The five task
 * classes share one private helper and differ only in the stream name; the completion argument is
 * accepted but not stored.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

/** A stream whose address does not parse starts nothing: its listeners get this error instead. */
private suspend fun SseClient.sendUrlError(stream: String) {
    // For MusicUrlErrorTask the message reads "Invalid music URL".
    eventFlow.emit(ErrorState(IllegalArgumentException("Invalid $stream URL")))
}

class C2cChatUrlErrorTask(private val client: SseClient, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = client.sendUrlError("C2C chat")
}

class HistoryUrlErrorTask(private val client: SseClient, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = client.sendUrlError("history")
}

class C2cHistoryUrlErrorTask(private val client: SseClient, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = client.sendUrlError("C2C history")
}

class MusicUrlErrorTask(private val client: SseClient, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = client.sendUrlError("music")
}

class PodcastUrlErrorTask(private val client: SseClient, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = client.sendUrlError("podcast")
}
