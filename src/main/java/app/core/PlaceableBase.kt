package app.core

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Something placed in its parent (Compose's Placeable keeps its placement internal): its offset
 * from where it was asked to go ([apparentOffset], a packed x and y), and where and how it was placed.
 */
open class PlaceableBase {
    @JvmField var apparentOffset: Long = 0L
    @JvmField var position: Long = 0L
    @JvmField var zIndex: Float = 0.0f
    @JvmField var layerBlock: (GraphicsLayerScope.() -> Unit)? = null
    @JvmField var placedUnderMotionFrame: Boolean = false

    open fun placeAt(position: Long, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
        this.position = position
        this.zIndex = zIndex
        this.layerBlock = layerBlock
    }
}
