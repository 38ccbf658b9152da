/*
 * Observes the slot through a reader and passes each emitted value to a collector that holds the
 * source, slot and store.
 */
package app.core

class ChatFlowCollector(
    private val slot: ComposableSlot,
    private val store: ValueHolder2,
) {
    suspend fun collect(value: ResourceSource) {
        LazyFactory.observe(
            SlotReader(
                slot,
                0
            )
        )
            .collect(
                SlotCollector(
                    value,
                    slot,
                    store,
                    0
                )
            )
    }
}
