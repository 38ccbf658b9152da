package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * material3's HorizontalDivider between MiscUtils' album rows: a full-width line of the given
 * thickness (dp) and colour; bit 0 of the mask means no modifier was given, bit 2 no thickness (the library's).
 */
object Dividers {
    @JvmStatic
    fun divider(modifier: Modifier?, color: Long, thickness: Float, unused: Float, composer: Composer, changed: Int, mask: Int) {
        val base = if (mask and 1 != 0 || modifier == null) Modifier else modifier
        val height = if (mask and 4 != 0) DividerDefaults.Thickness else thickness.dp
        BoxHelper.box(base.fillMaxWidth().height(height).background(Color(color.toULong())), composer, 0)
    }
}
