/*
 * Suspending helpers that wait in a loop, awaiting a fresh event each pass, until a condition over
 * all of its items holds. awaitFirstResult also interleaves reads in the caller's mode with reads
 * in WaitMode.Final.
 */
package app.core

/**
 * No-op config that collectWithDefaults uses when the caller passes none.
 */
val DEFAULT_POLL_CONFIG: suspend PressScope.(PointerPosition) -> Unit = { }

suspend fun EventAwaitScope.awaitIdle() { while (true) {
        val sh = PathBuilder2.awaitEvent(this)
        // Items are consumed on every pass, including the pass that returns.
        sh.items.forEach { it.consume() }

        if (!sh.items.any { ai -> ai.isActive }) {
        return }
    }
}

suspend fun EventAwaitScope.awaitReady(requireAll: Boolean = true, mode: WaitMode = WaitMode.Main): EventItem {
    while (true) {
        val sh = awaitValue(mode)
        // With requireAll, an item counts only if it is active and neither completed nor blocked;
        // otherwise every item must satisfy justActivated.
        val allReady = if (requireAll) {
            sh.items.all { ai ->
                when {
                    ai.isCompleted -> false
                    ai.isBlocked -> false
                    else -> ai.isActive
                }
            }
        } else {
            sh.items.all { ai -> justActivated(ai) }
        }
        if (allReady) {
            return sh.items[0]
        }
    }
}

suspend fun GestureInputScope.collectWithDefaults(
    crashScope: GestureCallback? = null,
    config: suspend PressScope.(PointerPosition) -> Unit = DEFAULT_POLL_CONFIG,
    action: GestureAction
) {
    StateFlowFactory.runScoped(CombineFlowsCoroutine(this, config, crashScope, null, action, null))
}

// Returns null once an item is completed or leaves the bounds.
suspend fun EventAwaitScope.awaitFirstResult(mode: WaitMode): EventItem? {
    var sh = this.awaitValue(mode)

    while (true) {
        // The release check runs before the completion and bounds checks, so a pass where every
        // item is released returns an item rather than null.
        if (sh.items.all { ai -> isReleased(ai) }) {
            return sh.items[0] }

        for (ai in sh.items) {
            if (ai.isCompleted || isOutOfBounds(ai, host.bounds, getCenterOffset())) {
            return null }
        }

        val finalEvent = this.awaitValue(WaitMode.Final)
        for (ai in finalEvent.items) {
            if (ai.isCompleted) {
            return null }
        }

        sh = this.awaitValue(mode)
    }
}
