/*
 * Holds one observer's links to a host, token, slot, listener and reader. release disposes the
 * host and drops the host, slot and reader, after which hasPendingChange is false and getPriority
 * returns 1, which is also used whenever the host reports 0.
 */
package app.core

class StateObserverHandle(
    var host: Host?,
) {
    var flags = 0       // bit flags; 0x20 is toggled by setSkipFlag
    var token: Token? = null
    var slot: Slot? = null
    var listener: SuspendFunction2? = null
    var stage = 0
    var holder: StateReader? = null

    fun hasPendingChange(): Boolean =
        host != null && token?.isPending() == true

    fun getPriority(value: Any?): Int {
        val h = host
        return if (h != null) {
            h.priorityFor(this, value).takeIf { it != 0 } ?: 1
        } else 1
    }

    fun release() {
        val h = host
        if (h != null) {
            h.dispose()
        }
        host = null
        slot = null
        holder = null
    }

    fun setSkipFlag(enabled: Boolean) {
        // Sets or clears bit 0x20 and leaves every other bit unchanged.
        flags = if (enabled) flags or 0x20 else flags and 0x20.inv()
    }

    fun updateListener(block: SuspendFunction2?) {
        listener = block
    }

    companion object {
        @JvmStatic
        fun isDerivedStateChanged(
            state: DerivedState,
            reader: StateReader,
        ): Boolean {
            val policy = state.policy ?: LazyMode.structuralEqualityPolicy
            // Reports a change when the policy finds the current record value and the reader's
            // value not equivalent.
            return !policy.equivalent(state.currentRecord().value, reader.read(state))
        }
    }
}
