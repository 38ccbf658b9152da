/*
 * Immutable chain of keyed items: each node holds its newest element and the rest of the chain on
 * its left. Lookups walk newest-first and fold visits oldest-first. plus folds another chain in
 * through ContextCombiner, minusKey rebuilds only the nodes above the removed item, and equality
 * ignores order.
 */
package app.core

import java.io.Serializable

class CombinedContext(
    val element: KeyedItem,
    val left: Chain
) : Chain, Serializable {

    override fun get(key: ContextKey): KeyedItem? {
        // A loop rather than recursion keeps the stack flat on long chains, and the first match
        // from the newest end wins.
        var current: CombinedContext = this
        while (true) {
            current.element.get(key)?.let { return it }
            val left = current.left
            if (left is CombinedContext) {
                current = left
            } else {
                return left.get(key)
            }
        }
    }

    /**
     * The left side is folded first, so items are visited oldest to newest; a chain built as A
     * then B prints as A before B.
     */
    override fun <R> fold(initial: R, operation: (R, KeyedItem) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun plus(context: Chain): Chain =
        if (context === EmptyContext) this else context.fold<Chain>(this, ContextCombiner)

    override fun minusKey(key: ContextKey): Chain {
        element.get(key)?.let {
            return left
        }
        val newLeft = left.minusKey(key)
        return when {
            // An unchanged left means the key was absent, so this node is reused; an emptied left
            // leaves the bare element as the whole chain.
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    // Number of elements in the chain; a combined context holds at least two.
    private fun size(): Int {
        var current: CombinedContext = this
        // Counts this element plus the final non-combined tail; for A+B+C, one step reaches the
        // node holding B, giving 3.
        var size = 2
        while (true) {
            current = current.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: KeyedItem): Boolean = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var current: CombinedContext = context
        while (true) {
            if (!contains(current.element)) return false
            val next = current.left
            if (next is CombinedContext) {
                current = next
            } else {
                return contains(next as KeyedItem)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is CombinedContext &&
                other.size() == size() && other.containsAll(this)
    }

    /**
     * A sum does not depend on order, which matches equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String {
        return buildString {
            append('[')
            append(fold("") { acc, element ->
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            })
            append(']')
        }
    }
}
