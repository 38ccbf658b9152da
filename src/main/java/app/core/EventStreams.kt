@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package app.core

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** kotlinx.coroutines' MutableSharedFlow, under the name the app's holders use. */
class MutableEventStream(flow: MutableSharedFlow<Any?>) : MutableSharedFlow<Any?> by flow {
    /** Channel-style name of emit, as the settings' callers use it. */
    suspend fun send(value: Any?) = emit(value)
}

/** The read-only view of a shared flow (asSharedFlow). */
class EventFlowCollector(flow: SharedFlow<Any?>) : SharedFlow<Any?> by flow

/** The empty list. */
object EmptyList : List<Any?> by emptyList()

object ExtendUtils5 {
    /**
     * MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow); each bit of [defaults]
     * (1, 2, 4) keeps that argument's default instead.
     */
    @JvmStatic
    fun createEventStream(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow?, defaults: Int): MutableEventStream =
        MutableEventStream(
            MutableSharedFlow(
                if (defaults and 1 != 0) 0 else replay,
                if (defaults and 2 != 0) 0 else extraBufferCapacity,
                if (defaults and 4 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow
            )
        )
}
