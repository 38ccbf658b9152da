package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** kotlinx.coroutines' MutableSharedFlow, under the name the channels of events are held by. */
open class Channel3<T>(flow: MutableSharedFlow<T>) : MutableSharedFlow<T> by flow {
    /** Channel-style name of emit, as the audio state's senders use it. */
    suspend fun send(value: T) = emit(value)

    /** tryEmit under the name a text field's stylus handwriting trigger offers a request by. */
    fun offer(value: T): Boolean = tryEmit(value)

    /** Drops the replayed value (the text input adapter's stop). */
    fun clear() = resetReplayCache()
}
