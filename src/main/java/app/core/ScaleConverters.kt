package app.core

import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

/** The platform's non-linear font scale converters (FontScaleConverterFactory); none for a scale it has no table for. */
object ScaleConverters {
    @JvmStatic fun forScale(fontScale: Float): FontScaleConverter? = FontScaleConverterFactory.forScale(fontScale)
}
