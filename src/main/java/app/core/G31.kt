@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.node.NodeCoordinator

/**
 * R8's name of Compose ui's NodeCoordinator (SwitchLambda's case 12, its parent-layer invalidation):
 * o the coordinator that wraps it, Q0 its layer's invalidation.
 */
internal typealias G31 = NodeCoordinator

internal val G31.o: NodeCoordinator? get() = wrappedBy

internal fun G31.Q0() = invalidateLayer()
