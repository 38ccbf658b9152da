/*
 * Tracks one active item through a gesture and mirrors it into the view model. The first press
 * seeds activeId and position. Each later batch keeps following the same id while that item stays
 * active, and otherwise switches to the first active item. The loop ends by clearing activeId once
 * a batch has no active items.
 */
package app.core

import java.util.ArrayList

class ActiveItemCollector(
    private val viewModel: ActiveItemViewModel
) : suspend (PointerEventReader) -> Unit {

    override suspend fun invoke(reader: PointerEventReader) {
        val first = PointerGestures.awaitFirstPressWithDefaults(reader, 2)
        viewModel.activeId = ItemKey(first.id)
        viewModel.position = OffsetUtils(first.targetOffset)

        while (true) {
            val batch = PointerAwait.awaitEvent(reader)
            val items = batch.items
            val activeItems = ArrayList<WorkItem>(items.size)
            for (i in 0 until items.size) {
                val item = items[i]
                if (item.active) {
                    activeItems.add(item)
                }
            }

            // Keep following the tracked item, otherwise switch to the first active one
            var current: WorkItem? = null
            for (i in 0 until activeItems.size) {
                val candidate = activeItems[i]
                val activeId = viewModel.activeId
                if (activeId != null && candidate.id == activeId.value) {
                    current = candidate
                    break
                }
            }
            if (current == null) {
                current = activeItems.firstOrNull()
            }
            if (current != null) {
                viewModel.activeId = ItemKey(current.id)
                viewModel.position = OffsetUtils(current.targetOffset)
            }
            // This check runs after the update above, so position keeps its last value while
            // activeId becomes null, and a batch with no active items ends the collector.
            if (activeItems.isEmpty()) {
                viewModel.activeId = null
                return
            }
        }
    }
}
