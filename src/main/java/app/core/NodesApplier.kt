/*
 * Defines a singleton operation whose a call casts the applier to accept any node and moves it
 * down through every entry of the array in slot 0, in order.
 */
package app.core

import app.core.LI1
import app.core.SD
import app.core.n81
import app.core.se
import androidx.compose.runtime.Applier

object NodesApplier : n81(0, 1, 1) {
    override fun a(slots: SD, applier: Applier<*>, rememberManager: LI1, scope: se) {
        @Suppress("UNCHECKED_CAST")
        val nodeApplier = applier as Applier<Any?>
        // Step the applier down into each stored node in order
        (slots.g(0) as Array<Any?>).forEach { node ->
            nodeApplier.down(node)
        }
    }

    /**
     * Names slot 0 "nodes"; other indices fall back to the parent's naming.
     */
    override fun c(index: Int): String {
        return when (index) {
            0 -> "nodes"
            else -> super.c(index)
        }
    }
}
