/*
 * Sets the selection offset to zero on the first press. It then waits through Initial-pass batches
 * until every item in one batch passes Assert.passes. Finally it stores OffsetUtils.plus of that
 * batch's first item offset and the first press offset.
 */
package app.core

class ItemSelectionCollector(
    private val selectionHolder: SelectionHolder
) : suspend (PointerEventReader) -> Unit {

    override suspend fun invoke(reader: PointerEventReader) {
        val firstItem = PointerGestures.awaitFirstPress(reader, false, EventPass.Initial)
        // Because the reset comes before the wait, the offset reads zero for as long as no batch
        // qualifies.
        selectionHolder.offset.setValue(OffsetUtils(0L))

        // Wait for a batch whose items all pass the check, then take its first item
        var lastItem: WorkItem? = null
        while (lastItem == null) {
            val batch = reader.awaitBatch(EventPass.Initial)
            val items = batch.items
            var allMatch = true
            for (i in 0 until items.size) {
                if (!Assert.passes(items[i])) {
                    allMatch = false
                    break
                }
            }
            if (allMatch) {
                lastItem = batch.items[0]
            }
        }

        val target = OffsetUtils.plus(lastItem.targetOffset, firstItem.targetOffset)
        selectionHolder.offset.setValue(OffsetUtils(target))
    }
}
