package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

suspend fun SemanticsNodeScroller.dragFling(velocity: Float): Float {
    // Throws IllegalStateException if the node has no ScrollByOffset action.
    val performDrag = checkNotNull(node.unmergedConfig.getOrNull(SemanticsActions.ScrollByOffset))
    // Indexing throws when the node has no vertical range, so only vertically scrollable nodes are
    // valid.
    val reversed = node.unmergedConfig[SemanticsProperties.VerticalScrollAxisRange].reverseScrolling
    // A reversed axis scrolls in the opposite direction, so flip the delta going in and the result coming out
    val delta = if (reversed) -velocity else velocity
    // Only the vertical component of the consumed offset is used.
    val net = performDrag.invoke(Offset(0.0f, delta)).y
    val velocityNet = if (reversed) -net else net
    return velocityNet
}
