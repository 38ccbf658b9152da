package app.core

/** A placeable is placed under the motion frame of reference when its placing scope is. */
object PlacementContext {
    @JvmStatic
    fun applyFrame(scope: LayoutPlacementScope, placeable: PlaceableBase) {
        placeable.placedUnderMotionFrame = scope.motionFrameOfReference
    }
}
