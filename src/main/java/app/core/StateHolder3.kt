package app.core

import kotlinx.coroutines.channels.Channel

/**
 * A drag node's channel of drag events (Compose's Channel<DragEvent>): a drag's start, deltas, end with its velocity
 * (MultiActionLambda 23) or cancel (StateCheckLambda 0), read in the order sent.
 */
class StateHolder3 : VelocityDispatcher, PlaybackCursor {
    private val events = Channel<Any>(Channel.UNLIMITED)

    fun offer(event: Any) {
        events.trySend(event)
    }

    override fun dispatch(event: VelocityEvent) = offer(event)

    override fun send(event: PlaybackEvent) = offer(event)

    suspend fun receive(): Any = events.receive()
}
