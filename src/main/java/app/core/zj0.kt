package app.core

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf

/** R8's name of Compose ui's node helpers, as SwitchLambda's case 28 calls them: n a modifier node's currentValueOf. */
object zj0 {
    @JvmStatic fun <T> n(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T = node.currentValueOf(local)
}
