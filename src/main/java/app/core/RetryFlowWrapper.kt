/*
 * Forwards each emitted value to one of two targets, chosen by kind. Kind 0 wraps the value with
 * its index as an IndexedUpdate, sends it to an IndexedChannel and then calls yieldNow. Any other
 * kind wraps the value, which must be an ItemCounts, with the index and emits it to a wrapped
 * FlowCollector.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class RetryFlowWrapper(
    private val index: Int,
    private val kind: Int,
    private val delegate: Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val update = IndexedUpdate(index, value)
                (delegate as IndexedChannel).send(update)
                Suspensions.yieldNow()
            }
            else -> {
                // A value of any other type fails this cast.
                val entry = value as ItemCounts
                val newEntry = IndexedItemCounts(index, entry)
                (delegate as FlowCollector<Any?>).emit(newEntry)
            }
        }
    }
}
