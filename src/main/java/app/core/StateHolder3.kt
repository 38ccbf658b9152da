package app.core

import kotlinx.coroutines.channels.Channel

/**
 * A drag node's channel of drag events (Compose's Channel<DragEvent>): the drag's end with its velocity is sent to it
 * (MultiActionLambda 23) and read in the order sent.
 */
class StateHolder3 : VelocityDispatcher {
    private val events = Channel<Any>(Channel.UNLIMITED)

    override fun dispatch(event: VelocityEvent) {
        events.trySend(event)
    }

    suspend fun receive(): Any = events.receive()
}
