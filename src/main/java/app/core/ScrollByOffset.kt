/*
 * Wraps the two deltas in a Compose Offset and passes it onward with the target's dragController.
 */
package app.core

import androidx.compose.ui.geometry.Offset

suspend fun scrollByOffset(target: ScrollableNode, offsetX: Float, offsetY: Float) {
    val invoke = target.dragController
    val offset: Offset = Offset(offsetX, offsetY)
    androidx.compose.foundation.gestures.a_2.a(invoke, offset)
}
