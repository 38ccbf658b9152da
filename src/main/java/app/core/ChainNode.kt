package app.core

/**
 * A node of a layout node's modifier chain (Compose's Modifier.Node is the served library's, with its
 * chain internal): the kinds it is ([kindMask]), the kinds of it and the nodes after it
 * ([childKindMask]), and its neighbours.
 */
open class ChainNode {
    @JvmField var kindMask: Int = 0
    @JvmField var childKindMask: Int = 0
    @JvmField var parent: ChainNode? = null
    @JvmField var child: ChainNode? = null
}
