/*
 * While the scope is active, waits for DragStarted, starts the drag, reads events until
 * DragStopped or DragCancelled, then drains pending work on stop and clears it on cancel or
 * coroutine cancellation.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.collectDragState(controller: PlayerController) {
    while (isActive) {
        var event = controller.eventChannel?.receive()
        // Null events and any event other than DragStarted are skipped.
        if (event !is DragStarted) continue
        controller.startDrag(event as DragStarted)
        try {
            controller.awaitDrag {
                // Reads events until the drag stops or is cancelled.
                while (event !is DragStopped && event !is DragCancelled) {
                    // A null receive ends the loop, and event then matches neither branch below.
                    event = controller.eventChannel?.receive() ?: break
                }
            }
            when (val current = event) {
                is DragStopped -> controller.drainPending(current)

                is DragCancelled -> controller.clearPending()
            }
        } catch (_: CancellationException) {
            controller.clearPending()
        }
    }
}
