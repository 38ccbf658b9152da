package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * What a draggable runs in its coroutine scope when a drag starts (with its start position, a packed Offset) or stops
 * (with its velocity along the axis, a Float): Compose's onDragStarted and onDragStopped.
 */
interface SeekCallback {
    suspend operator fun invoke(scope: CoroutineScope, value: Any)
}
