@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.core

import androidx.compose.ui.unit.Velocity

/** Compose ui's nested-scroll node (R8's `u21`), as `NestedFlingConnector` names its parent. */
typealias NestedScrollNode = androidx.compose.ui.input.nestedscroll.NestedScrollNode

/**
 * The connector's two-velocity fling call: the node's fling callback that takes two velocities
 * (consumed, then available), answered as a packed velocity.
 */
suspend fun NestedScrollNode.onPreFling(consumed: Long, available: Long): PackedVelocity =
    packed(onPostFling(velocity(consumed), velocity(available)))

/** The connector's one-velocity fling call: the node's fling callback that takes the available velocity. */
suspend fun NestedScrollNode.onPostFling(available: Long): PackedVelocity = packed(onPreFling(velocity(available)))

private fun velocity(packed: Long) = Velocity(PackedVelocity.getX(packed), PackedVelocity.getY(packed))

private fun packed(velocity: Velocity) = PackedVelocity(PackedVelocity.pack(velocity.x, velocity.y, 0, 0L))
