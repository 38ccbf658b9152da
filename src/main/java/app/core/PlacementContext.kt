package app.core

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The scope that places a layout's children, as MultiActionLambda (cases 9 and 12) gets it: a
 * LayoutPlacementScope. A placeable is placed under the motion frame of reference when its placing
 * scope is.
 */
open class PlacementContext : LayoutPlacementScope() {
    companion object {
        @JvmStatic
        fun applyFrame(scope: LayoutPlacementScope, placeable: PlaceableBase) {
            placeable.placedUnderMotionFrame = scope.motionFrameOfReference
        }

        /** applyFrame under the name MultiActionLambda calls it; runs before each placeAt. */
        @JvmStatic
        fun attach(scope: LayoutPlacementScope, placeable: PlaceableBase) = applyFrame(scope, placeable)

        /**
         * placeWithLayer with its defaults (bit 4 of mask: z-index 0): the placeable goes at (x, y)
         * plus its apparent offset, with the layer block.
         */
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
        @JvmStatic
        fun placeWithLayerDefault(scope: LayoutPlacementScope, placeable: PlaceableBase, x: Int, y: Int, layerBlock: Function1<*, *>?, mask: Int) {
            applyFrame(scope, placeable)
            placeable.placeAt(OffsetMath.plus(IntPairs.pack(x, y), placeable.apparentOffset), 0.0f, layerBlock as (GraphicsLayerScope.() -> Unit)?)
        }
    }
}
