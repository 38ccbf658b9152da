package app.core

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf as composeCurrentValueOf

/** Helpers of modifier nodes: a composition local's value at a node, and the next node of a walk. */
object NodeUtils {
    @JvmStatic
    fun currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<*>): Any? =
        node.composeCurrentValueOf(local)

    /** The next node that a walk kept for later, or null when none is left. */
    @JvmStatic
    fun popNext(stack: NodeStack?): ChainNode? = if (stack == null || stack.isEmpty()) null else stack.pop()
}
