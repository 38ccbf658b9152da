/*
 * Tracks one input node's playback configuration and a single pending buffer. It creates an inner
 * PointerInputSession on the first input event while enabled and forwards events to it.
 * updateConfig applies new settings, drops the buffer and inner session when disabled, and resets
 * input when anything relevant changed. The companion functions manage the buffer lifecycle:
 * enqueuePending sends a new buffer to the scheduler and records it, while drainPending or
 * clearPending later send a task for it and forget it.
 */
package app.core

abstract class AbstractPlaybackSession(
    mediaSource: Function1<Any?, Any?>,
    isEnabled: Boolean,
    scheduler: ChannelHolder?,
    listener: Orientation
) :
    NodeGroup(),
    InputHandler,
    ContextAware {
    var mediaSource = mediaSource

    var isEnabled = isEnabled

    var scheduler = scheduler

    var listener = listener

    @JvmField
    var cursor: StateHolder3? = null

    /** The buffer that was started and not yet drained or cleared, if any. */
    var pendingBuffer: NoopTrait? = null

    var isStarted = false

    /** Created lazily on the first input event while enabled. */
    var innerSession: PointerInputSession? = null
    abstract fun setPosition(position: Long)

    abstract suspend fun awaitPending(outerTimeline: CollectStateContinuation?)

    abstract fun seekTo(position: Long)

    abstract fun isPlaying(): Boolean

    fun updateConfig(
        source: Function1<Any?, Any?>,
        enabled: Boolean,
        newScheduler: ChannelHolder?,
        newListener: Orientation,
        force: Boolean
    ) {
        mediaSource = source
        // Starts from force and becomes true when enabled or listener changes, deciding whether
        // the inner session resets its input at the end.
        var z1 = force
        if (isEnabled != enabled) {
            isEnabled = enabled
            if (!enabled) {
                // Disabling drops the buffer and inner session. No new session is built while
                // disabled, because onInputEvent checks isEnabled first.
                releaseBuffer()
                innerSession?.let { removeChild(it) }
                innerSession = null
            }
            z1 = true
        }
        if (scheduler != newScheduler) {
            // Releases before swapping, so the drain task goes to the old scheduler that received
            // the buffer.
            releaseBuffer()
            scheduler = newScheduler
        }
        // Identity comparison: a new but equal listener object still forces an input reset.
        if (listener !== newListener) {
            listener = newListener
            z1 = true
        }
        if (z1) {
            // Does nothing after a disable, since innerSession was already cleared above.
            innerSession?.resetInput()
        }
    }

    fun releaseBuffer() {
        // Uses a non-suspending offer so onDetach and updateConfig can call it. With no scheduler,
        // the buffer is just forgotten.
        pendingBuffer?.let { pendingBuffer ->
            scheduler?.offer(PendingDrainTask(pendingBuffer))
            this.pendingBuffer = null
        }
    }

    final override fun cancelInput() {
        innerSession?.cancelInput()
    }

    final override fun onDensityChange() {
        cancelInput()
    }

    final override fun onDetach() {
        // Only the detach path resets isStarted here; release then hands off any buffer.
        isStarted = false
        releaseBuffer()
    }

    final override fun onAttach() {
    }

    final override fun sharesInputWithSiblings(): Boolean {
        return false
    }

    final override fun onConfigChange() {
        cancelInput()
    }

    override fun onInputEvent(
        event: InputEvent,
        pass: InputPass,
        bounds: Long
    ) {
        // Builds the session lazily; while disabled with no session, events are silently dropped.
        if (isEnabled && innerSession == null) {
            val deferredSession = DeferredSession(this, null)
            val session = PointerInputSession(
                    null, null, null, deferredSession
                )
            addChild(session)
            innerSession = session
        }
        innerSession?.onInputEvent(event, pass, bounds)
    }

    companion object {
        /** Sends a drain task for the pending buffer, clears it and seeks to the start. */
        @JvmStatic
        suspend fun drainPending(session: AbstractPlaybackSession) {
            val pendingBuffer = session.pendingBuffer
            if (pendingBuffer != null) {
                session.scheduler?.send(PendingDrainTask(pendingBuffer))
                session.pendingBuffer = null
            }
            session.seekTo(0)
        }

        /** Drains any pending buffer, then starts a new one and moves to the event's position. */
        @JvmStatic
        suspend fun enqueuePending(session: AbstractPlaybackSession, event: StartEvent) {
            val pendingBuffer = session.pendingBuffer
            // Drains the old buffer before replacing it, so no started buffer is lost. With a null
            // scheduler, the new buffer is still recorded though never sent.
            if (pendingBuffer != null) {
                session.scheduler?.send(PendingDrainTask(pendingBuffer))
            }
            val newPendingBuffer = NoopTrait()
            session.scheduler?.send(newPendingBuffer)
            session.pendingBuffer = newPendingBuffer
            session.setPosition(event.position)
        }

        /** Sends a clear task for the pending buffer, clears it and seeks to the event's position. */
        @JvmStatic
        suspend fun clearPending(session: AbstractPlaybackSession, event: VelocityEvent) {
            val pendingBuffer = session.pendingBuffer
            if (pendingBuffer != null) {
                session.scheduler?.send(PendingClearTask(pendingBuffer))
                session.pendingBuffer = null
            }
            session.seekTo(event.position)
        }
    }
}
