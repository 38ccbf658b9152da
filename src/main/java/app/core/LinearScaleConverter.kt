package app.core

import androidx.compose.ui.unit.fontscaling.FontScaleConverter

/** Converts sp to dp and back by the font scale alone. */
class LinearScaleConverter(private val fontScale: Float) : FontScaleConverter {
    override fun convertSpToDp(sp: Float): Float = sp * fontScale

    override fun convertDpToSp(dp: Float): Float = dp / fontScale
}
