package app.core

import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DelegatingNode
import kotlinx.coroutines.CoroutineScope

/**
 * Compose's DelegatingNode as a node that runs child nodes (a drag node's pointer input) calls it: addChild and
 * removeChild delegate to a child and undelegate it; scope is the node's coroutine scope while it is attached.
 */
abstract class NodeGroup : DelegatingNode() {
    fun <T : DelegatableNode> addChild(node: T): T = delegate(node)

    fun removeChild(node: DelegatableNode) {
        undelegate(node)
    }

    fun getScope(): CoroutineScope = coroutineScope
}
