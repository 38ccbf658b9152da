package app.core

/**
 * A node of the layout tree (Compose's layout node is internal to the served library): its modifier
 * chain and the owner it is attached to.
 */
class LayoutTreeNode(@JvmField val nodeChain: NodeChainRef) {
    @JvmField var owner: Any? = null
}
