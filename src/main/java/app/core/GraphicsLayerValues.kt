package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Compose's graphics-layer members whose value-class arguments Java cannot name, as CallbackAdapter
 * cases 2 and 7 call them: colours packed as Color's value, a transform origin packed with its
 * x fraction in the high half, a compositing strategy as its number (0 auto, 1 offscreen, 2 modulate alpha).
 */
object GraphicsLayerValues {
    @JvmStatic
    fun setAmbientShadowColor(scope: GraphicsLayerScope, color: Long) {
        scope.ambientShadowColor = Color(color.toULong())
    }

    @JvmStatic
    fun setSpotShadowColor(scope: GraphicsLayerScope, color: Long) {
        scope.spotShadowColor = Color(color.toULong())
    }

    @JvmStatic
    fun setTransformOrigin(scope: GraphicsLayerScope, origin: Long) {
        scope.transformOrigin = TransformOrigin(Float.fromBits((origin ushr 32).toInt()), Float.fromBits(origin.toInt()))
    }

    @JvmStatic
    fun setCompositingStrategy(scope: GraphicsLayerScope, strategy: Int) {
        scope.compositingStrategy = when (strategy) {
            1 -> CompositingStrategy.Offscreen
            2 -> CompositingStrategy.ModulateAlpha
            else -> CompositingStrategy.Auto
        }
    }

    /** The platform effect, as Compose's; none clears the layer's. */
    @JvmStatic
    fun setRenderEffect(scope: GraphicsLayerScope, effect: ColorFilterValue?) {
        scope.renderEffect = effect?.toRenderEffect()?.asComposeRenderEffect()
    }

    /** The matrix (Compose's Matrix values) taken on from these coordinates to the screen's. */
    @JvmStatic
    fun transformToScreen(coordinates: LayoutCoordinates, values: FloatArray) {
        coordinates.transformToScreen(Matrix(values))
    }
}
