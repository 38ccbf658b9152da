package app.core

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/** A screen's density with its font scale and the converter of sp sizes under that scale (Compose's DensityWithConverter). */
class ScaledDensity(
    @JvmField val density: Float,
    @JvmField val fontScale: Float,
    @JvmField val converter: FontScaleConverter,
) : ScreenDensity {
    override fun density(): Float = density
}

/** The density of [density] and [fontScale], converting sp sizes through [converter]. */
fun ScreenDensity(density: Float, fontScale: Float, converter: FontScaleConverter): ScreenDensity =
    ScaledDensity(density, fontScale, converter)
