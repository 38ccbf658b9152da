package app.core

/** A stack of modifier nodes that a walk visits later (Compose's MutableVector as a stack). */
class NodeStack(private var items: Array<ChainNode?>) {
    private var size = 0

    fun push(node: ChainNode) {
        if (size == items.size) items = items.copyOf(size * 2)
        items[size++] = node
    }

    fun pop(): ChainNode {
        val node = items[--size]!!
        items[size] = null
        return node
    }

    fun isEmpty(): Boolean = size == 0
}
