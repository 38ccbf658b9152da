package app.core

/** The owner a layout node is attached to; a detached node has none. */
object OwnerLookup {
    @JvmStatic
    fun requireOwner(node: LayoutTreeNode): Any = checkNotNull(node.owner) { "LayoutNode should be attached to an owner" }
}
