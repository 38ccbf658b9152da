@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import androidx.compose.ui.node.LayoutNodeLayoutDelegate
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.unit.Constraints

/**
 * R8's name of Compose ui's layout delegate (SwitchLambda's case 1, its measure block: the outer
 * coordinator measured with the constraints of the measure pass).
 */
internal typealias KA0 = LayoutNodeLayoutDelegate

/** The outer coordinator. */
internal fun KA0.a(): NodeCoordinator = outerCoordinator

/**
 * The constraints the measure pass runs with: the served delegate keeps its own copy private, and
 * the measure pass's last constraints are the ones it was handed.
 */
internal val KA0.t: Constraints get() = lastConstraints!!

/** A coordinator's measure. */
internal fun NodeCoordinator.v(constraints: Constraints) = measure(constraints)
