package app.core

import androidx.compose.ui.graphics.layer.GraphicsLayer

/**
 * A layout node's coordinator (Compose's NodeCoordinator is internal): the coordinator that wraps it,
 * the scope it places its children in, and the layer it was placed with.
 */
open class LayerCoordinator : PlaceableBase() {
    @JvmField var parentLayer: LayerCoordinator? = null
    @JvmField val placementScope = LayoutPlacementScope()
    @JvmField var layer: GraphicsLayer? = null

    fun placeWithLayer(position: Long, zIndex: Float, layer: GraphicsLayer) {
        placeAt(position, zIndex, null)
        this.layer = layer
    }
}
