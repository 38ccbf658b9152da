package app.core

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.MultiActionLambda

/**
 * A drag node's pointer input (Compose's DragGestureNode handler): detects drags and sends each one's start, moves,
 * end (with its velocity, MultiActionLambda 23) or cancel (StateCheckLambda 0) to the node's channel, its cursor. From
 * the first drag on the node reads that channel and runs each drag through it: its start, its deltas, then its stop.
 * A drag that the node's mediaSource (canDrag) refuses at its first move is not sent.
 */
class DeferredSession(private val session: AbstractPlaybackSession, completion: Continuation<*>?) :
    suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        val tracker = DragVelocityTracker()
        var startPosition = 0L
        var last: WorkItem? = null
        var dragging = false
        try {
            scope.detectDragGestures(
                onDragStart = { offset ->
                    startPosition = pack(offset.x, offset.y)
                    last = null
                    dragging = false
                },
                onDragEnd = {
                    // The last move's change goes into the velocity there.
                    if (dragging) MultiActionLambda(tracker, 23, session).invoke(last)
                    dragging = false
                },
                onDragCancel = {
                    if (dragging) StateCheckLambda(session, 0).invoke()
                    dragging = false
                },
                onDrag = { change, amount ->
                    val item = workItem(change)
                    val previous = last
                    if (previous == null) {
                        dragging = session.mediaSource.invoke(item) == true
                        if (dragging) start(startPosition)
                    } else if (dragging) {
                        MusicPlayerUtils.updateSamples(tracker, previous)
                    }
                    last = item
                    if (dragging) session.cursor?.offer(DragDelta(pack(amount.x, amount.y)))
                }
            )
        } catch (cancellation: CancellationException) {
            if (dragging) StateCheckLambda(session, 0).invoke()
            throw cancellation
        }
    }

    private fun start(position: Long) {
        if (!session.isStarted) {
            if (session.cursor == null) session.cursor = StateHolder3()
            session.isStarted = true
            session.getScope().launch { listen() }
        }
        session.cursor?.offer(StartEvent(position))
    }

    /** Runs each drag sent to the cursor: its start, then its deltas until it stops or is cancelled. */
    private suspend fun CoroutineScope.listen() {
        while (isActive) {
            var event = session.cursor?.receive()
            if (event !is StartEvent) continue
            AbstractPlaybackSession.enqueuePending(session, event)
            try {
                session.awaitPending(object : CollectStateContinuation() {
                    override suspend fun invoke(processDelta: UnaryFunction) {
                        while (event !is VelocityEvent && event !is PlaybackEvent) {
                            (event as? DragDelta)?.let { processDelta.invoke(it) }
                            event = session.cursor?.receive() ?: break
                        }
                    }
                })
                when (val end = event) {
                    is VelocityEvent -> AbstractPlaybackSession.clearPending(session, end)
                    else -> AbstractPlaybackSession.drainPending(session)
                }
            } catch (cancellation: CancellationException) {
                AbstractPlaybackSession.drainPending(session)
            }
        }
    }

    private companion object {
        fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

        /** The app's pointer change (WorkItem) of Compose's. */
        @OptIn(ExperimentalComposeUiApi::class)
        fun workItem(change: PointerInputChange): WorkItem = WorkItem(
            change.uptimeMillis,
            pack(change.position.x, change.position.y),
            change.pressed,
            change.previousPressed,
            change.historical.map { Sample(it.uptimeMillis, pack(it.position.x, it.position.y)) }
        )
    }
}
