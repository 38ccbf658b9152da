// Door: the app's name for material3's TabRowDefaults, whose Indicator Java cannot call under its mangled
// name. Chip hands on to it: the height in dp, the colour packed as a long; masked, the library's own.
package app.core

import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object FilterChipTokens {
    @Suppress("DEPRECATION")
    @Composable
    fun Chip(modifier: Modifier, height: Float? = null, color: Long? = null) =
        if (height == null || color == null) TabRowDefaults.Indicator(modifier)
        else TabRowDefaults.Indicator(modifier, height.dp, Color(color.toULong()))
}
