@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.core

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/*
 * The names `DraggableNode` (foundation's scrolling logic under the app's names) and its fling block
 * `SwipeOffsetAnimator` give foundation's public scroll types, and the calls they make on them.
 */

/** The state a drag scrolls: foundation's ScrollableState. */
typealias DragState = ScrollableState

/** Runs the block in the state's scroll scope, with the source's priority. */
suspend fun DragState.transform(source: MutatePriority, block: suspend (ScrollScope) -> Unit) =
    scroll(source) { block(this) }

/** The scope a drag scrolls in (the state's scroll scope). */
typealias Interpolator = ScrollScope

/** The scope `stateCollector` sets as the node's scope. */
typealias Interpolator2 = ScrollScope

/** Scrolls by the pixels and returns the pixels consumed. */
fun Interpolator.interpolate(pixels: Float): Float = scrollBy(pixels)

/** The scope a node drags with before a scroll starts: it scrolls nothing. */
object NoOpScrollScope : ScrollScope {
    override fun scrollBy(pixels: Float): Float = 0.0F
}

/** The fling a drag ends with: foundation's FlingBehavior. */
typealias FlingSpec = FlingBehavior

/** Flings with the velocity in the scope and returns the velocity left. */
suspend fun FlingSpec.fling(scope: ScrollScope, velocity: Float): Float = with(scope) { performFling(velocity) }

/** The ancestor nested-scroll node a drag offers its deltas to. */
typealias ScrollNode = NestedScrollNode

/** The ancestor's pre-scroll of the packed delta; returns the packed offset it consumed. */
fun ScrollNode.preScroll(source: Int, available: Long): Long =
    onPreScroll(Offset(available), NestedScrollSource(source)).packedValue

/** The ancestor's post-scroll of what was consumed and what is left; returns what it consumed. */
fun ScrollNode.postScroll(source: Int, consumed: Long, available: Long): Long =
    onPostScroll(Offset(consumed), Offset(available), NestedScrollSource(source)).packedValue

/** The overscroll effect a drag's delta goes through: applies the scroll and returns the packed offset consumed. */
interface DragPredicate {
    fun apply(offset: Long, source: Int, performScroll: Function1<OffsetUtils, OffsetUtils>): Long
}

/** The nested-scroll scope a drag hands its block: it drags through its node. */
class DragHandler(@JvmField val scrollHandler: DraggableNode)

/** Both components times the factor. */
fun OffsetUtils.Companion.times(factor: Float, packed: Long): Long = PackedVelocity.times(factor, packed)

fun OffsetUtils.Companion.getX(packed: Long): Float = extractX(packed)

fun OffsetUtils.Companion.getY(packed: Long): Float = extractY(packed)

fun OffsetUtils.Companion.minus(packed: Long, other: Long): Long = PackedVelocity.minus(packed, other)

fun OffsetUtils.Companion.plus(packed: Long, other: Long): Long = PackedVelocity.plus(packed, other)

/** Keeps x (mask 1) or y (mask 2) of the packed offset and sets the other component to the value. */
fun OffsetUtils.Companion.scale(packed: Long, value: Float, mask: Int): Long = PackedVelocity.pack(value, value, mask, packed)
