/*
 * A slot operation that removes the current group's nodes through the applier and then removes the
 * group from the slot table.
 */
package app.core

import androidx.compose.runtime.Applier

internal object SlotApplierNode : SlotOperation(0, 0, 3) {
    override fun execute(args: OperationParams, applier: Applier<*>, slots: SlotTableWriter, rememberManager: RememberTracker) {
        // Runs before removeGroup because it works on the writer's current group.
        SlotTableOps.removeCurrentGroupNodes(slots, applier as Applier<Any?>, 0)
        slots.removeGroup()
    }
}
