package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/** kotlinx.coroutines' MutableSharedFlow, under the name the channels of events are held by. */
open class Channel3<T>(flow: MutableSharedFlow<T>) : MutableSharedFlow<T> by flow {
    /** Channel-style name of emit, as the audio state's senders use it. */
    suspend fun send(value: T) = emit(value)
}
