package app.core

import kotlinx.coroutines.CoroutineScope

/** A draggable's callbacks that do nothing (Compose's NoOpOnDragStarted and NoOpOnDragStopped); a draggable launches none of them. */
object SeekStates {
    @JvmField
    val IDLE: SeekCallback = object : SeekCallback {
        override suspend fun invoke(scope: CoroutineScope, value: Any) {}
    }

    @JvmField
    val STOPPED: SeekCallback = object : SeekCallback {
        override suspend fun invoke(scope: CoroutineScope, value: Any) {}
    }
}
