package app.core

/**
 * Types that the grab-bag `DispatchFunction` names for its channel-closing case (25): the close
 * callback it is built with, the default handler of elements left in the channel, and the channel.
 */

/** Told of the error a channel closes with (case 25's first captured value). */
interface CloseHandler : (Throwable?) -> Unit

/** Handlers of elements a closed channel still held. */
object ElementCallbacks {
    /** The default: an element left over is dropped. */
    @JvmField
    val DEFAULT: (Any?, Throwable?) -> Unit = { _, _ -> }
}

/** A kotlinx channel under the R8 names of its close and poll. */
class Channel(private val channel: kotlinx.coroutines.channels.Channel<Any?>) {
    /** Closes the channel with the cause, or cancels it (dropping what it holds) when cancel is set. */
    fun close(cause: Throwable?, cancel: Boolean): Boolean {
        if (cancel) {
            channel.cancel(cause?.let { it as? java.util.concurrent.CancellationException ?: java.util.concurrent.CancellationException(it.message).apply { initCause(it) } })
            return true
        }
        return channel.close(cause)
    }

    /** The next element, or null when none is there (tryReceive). */
    fun poll(): Any? = channel.tryReceive().getOrNull()
}

/**
 * The scope that places a layout's children, as `DispatchFunction`'s placing cases (19, 20, 22, 23)
 * get it, with the place calls they make. Placing relative to the layout direction is placing at
 * (x, y): the scope holds no direction, so it places left to right.
 */
open class MeasureScope : LayoutPlacementScope() {
    companion object {
        private val noLayerChange: Function1<*, *> = { _: Any? -> }

        @JvmStatic
        fun placeRelative(scope: MeasureScope, placeable: Placeable, x: Int, y: Int) =
            PlacementContext.placeWithLayerDefault(scope, placeable, x, y, null, 4)

        /** Placed in a layer of its own, with no change to the layer. */
        @JvmStatic
        fun placeWithLayer(scope: MeasureScope, placeable: Placeable, x: Int, y: Int) =
            PlacementContext.placeWithLayerDefault(scope, placeable, x, y, noLayerChange, 4)

        @JvmStatic
        fun placeRelativeWithLayer(scope: MeasureScope, placeable: Placeable, x: Int, y: Int) =
            PlacementContext.placeWithLayerDefault(scope, placeable, x, y, noLayerChange, 4)

        @JvmStatic
        fun placeAbsolute(scope: MeasureScope, placeable: Placeable, x: Int, y: Int, layerBlock: Function1<*, *>?, mask: Int) =
            PlacementContext.placeWithLayerDefault(scope, placeable, x, y, layerBlock, mask)
    }
}

/** The placing scope under the name `IndexedListAction`'s placing cases give it; place is placeRelative's left-to-right form. */
open class LayoutPlacement : MeasureScope() {
    companion object {
        @JvmStatic
        fun place(scope: MeasureScope, placeable: Placeable, x: Int, y: Int) =
            PlacementContext.placeWithLayerDefault(scope, placeable, x, y, null, 4)
    }
}

/** A measured child under the name `IndexedListAction` places it by. */
open class PlaceableNode : Placeable()

/** A measured child that a placing case puts in its parent. */
open class Placeable : PlaceableBase() {
    /** Places this child at the scope's origin (case 13 places its measured children so). */
    fun apply(scope: MeasureScope) = MeasureScope.placeRelative(scope, this, 0, 0)
}

/** What a layout measures in: its density (`DensityScope.toPx` rounds dp to pixels) and direction. */
interface ScopeContext : DensityScope {
    fun isRtl(): Boolean = layoutDirection == LayoutDirection.Rtl

    val layoutDirection: LayoutDirection
}

/** The offset of `Modifier.offset(x, y)` in dp (case 19); rtlAware places it relative to the direction. */
class OffsetHolder(@JvmField val x: Float, @JvmField val y: Float, @JvmField val rtlAware: Boolean)

/** The same offset under the name case 22 reads it by. */
class ScopeSpec(@JvmField val x: Float, @JvmField val y: Float, @JvmField val rtlAware: Boolean)

/** `Modifier.offset { }`: the offset in pixels (a PackedSize, x high) worked out in the measuring scope (case 20). */
class SizeHolder(@JvmField val offset: (ScopeContext) -> PackedSize, @JvmField val rtlAware: Boolean)

/** Padding in dp: start and end, and the top under the name `offset` (case 23). */
class PaddingSpec(@JvmField val start: Float, @JvmField val offset: Float, @JvmField val end: Float) {
    /** The left padding for the direction: the start's in left to right, the end's in right to left. */
    fun resolve(layoutDirection: LayoutDirection): Float = if (layoutDirection == LayoutDirection.Rtl) end else start
}

/** A padded child's padding (case 23). */
class Placement(@JvmField val padding: PaddingSpec)

/** An anchored-draggable node: its state and the axis it moves along (case 7 places its child at the offset). */
class AnchoredDragNode(@JvmField val anchors: AnchoredSwipeState, @JvmField val orientation: Orientation)

/** The same for the node of case 8, which reads the anchors a drag moves to. */
class AnchoredOffsetNode(@JvmField val anchors: AnchoredSwipeState, @JvmField val orientation: Orientation)
