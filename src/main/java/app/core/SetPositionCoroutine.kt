package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine a draggable launches when a drag starts: its onDragStarted (forwardSeekState) with the start position. */
class SetPositionCoroutine(
    private val controller: AudioSeekController,
    private val position: Long,
    completion: Continuation<*>?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        controller.forwardSeekState.invoke(scope as CoroutineScope, position)
    }
}
