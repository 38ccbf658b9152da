package app.core

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.layer.GraphicsLayer

/** Where the last layout pass placed a node: position (packed x and y), z-index and its layer. */
class LayoutPassState(
    @JvmField val position: Long,
    @JvmField val zIndex: Float,
    @JvmField val layerBlock: (GraphicsLayerScope.() -> Unit)?,
    @JvmField val layerHandle: GraphicsLayer?
)
