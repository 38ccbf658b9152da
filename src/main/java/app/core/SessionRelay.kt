/*
 * Manages a single pending PendingBuffer slot that is tied to a ChannelHolder sink. ensurePending
 * creates and sends a buffer only when the slot is empty. flushPending and releasePending send the
 * buffer wrapped in a PendingEvent and then clear the slot. Main-pass events of kind 4 or 5 launch
 * coroutines in the node scope.
 */
package app.core

class SessionRelay : AbstractNodeBase(), LifecycleListener {

    /**
     * Must be assigned before any send, or the lateinit read throws.
     */
    lateinit var sink: ChannelHolder
    var pending: PendingBuffer? = null
    suspend fun flushPending() {
        pending?.let {
            sink.send(PendingEvent(it))
            pending = null
        }
    }



    suspend fun ensurePending() {
        if (pending == null) {
            PendingBuffer().also {
                sink.send(it)
                pending = it
            }
        }
    }

    override fun onAttach() {}
    override fun onPause() {
        onDetach()
    }

    override fun isActive() = false
    override fun onDestroy() {
        releasePending()
    }

    override fun onStop() {
        onDetach()
    }

    override fun onDetach() {
        releasePending()
    }


    override fun onStateChanged(event: SnapshotList, pass: WaitMode, size: Long) {
        // Events from every pass other than Main are ignored.
        if (pass != WaitMode.Main) return
        when (event.kind) {
            4 -> nodeScope().startCoroutine(null, null, PlaybackResumeCoroutine(this, null), 3)

            5 -> nodeScope().startCoroutine(null, null, EnsureLambda(this, null), 3)
        }
    }

    /**
     * trySend lets non-suspending lifecycle callbacks use this, and the slot is cleared whatever
     * trySend returns.
     */
    fun releasePending() {
        pending?.let {
            sink.trySend(PendingEvent(it))
            pending = null
        }
    }


}
