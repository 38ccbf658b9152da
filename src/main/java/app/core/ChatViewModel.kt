package app.core

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Compose material's ripple node under the name CaseContinuation's case 9 gives it: presses that come
 * before its size is known wait in pendingEvents; the state layer (dispatcher) is made on the first
 * other interaction. config is whether ripples are bounded, enabled the ripple's alpha, commands the
 * interaction source whose interactions (stream) AsrCollector hands to CaseContinuation 9.
 */
class ChatViewModel(
    @JvmField val config: Boolean,
    @JvmField val enabled: () -> Float,
    @JvmField val onInvalidate: () -> Unit,
    @JvmField val commands: InteractionSource
) {
    @JvmField
    var ready = false

    @JvmField
    val pendingEvents = ArrayList<ChatEvent>()

    @JvmField
    var dispatcher: EventDispatcher? = null

    /** The presses on now: a press adds one, its release or cancel takes it away. */
    @JvmField
    val presses = ArrayList<RecordEvent>()

    fun handleChatEvent(event: ChatEvent) {
        when (event) {
            is RecordEvent -> presses.add(event)
            is StopEvent -> presses.remove(event.press)
            is PlayEvent -> presses.remove(event.press)
        }
        onInvalidate()
    }
}

/** An interaction source's interactions, as AsrCollector reads them. */
val InteractionSource.stream: Flow<Interaction> get() = interactions

/** Flow.collect under the name AsrCollector calls. */
suspend fun <T> Flow<T>.collectWith(collector: FlowCollector<T>) = collect(collector)
