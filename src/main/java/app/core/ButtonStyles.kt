package app.core

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** material3's ButtonDefaults: a button's colours on a container colour, and its elevation. */
object ButtonStyles {
    @JvmField val instance: ButtonDefaults = ButtonDefaults

    private val containerColors: @Composable (Long) -> ButtonColors = { ButtonDefaults.buttonColors(containerColor = Color(it.toULong())) }

    private val defaultElevation: @Composable (Float) -> ButtonElevation = { ButtonDefaults.buttonElevation(defaultElevation = it.dp) }

    /** buttonColors(containerColor); the other colours take the theme's. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun colors(container: Long, composer: Composer, changed: Int, defaults: Int): ButtonColors =
        (containerColors as Function3<Long, Composer, Int, ButtonColors>).invoke(container, composer, 0)

    /** buttonElevation(defaultElevation dp); the pressed and other elevations take theirs. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun elevation(elevation: Number, pressed: Float, focused: Float, composer: Composer, changed: Int, defaults: Int): ButtonElevation =
        (defaultElevation as Function3<Float, Composer, Int, ButtonElevation>).invoke(elevation.toFloat(), composer, 0)

    /** material's ButtonDefaults (the filter panel's buttons are material's). */
    @JvmField val materialDefaults: androidx.compose.material.ButtonDefaults = androidx.compose.material.ButtonDefaults

    /** material's outlinedButtonColors(backgroundColor, contentColor). */
    @Composable
    @JvmStatic
    fun outlinedColors(background: Long, content: Long): androidx.compose.material.ButtonColors =
        androidx.compose.material.ButtonDefaults.outlinedButtonColors(backgroundColor = Color(background.toULong()), contentColor = Color(content.toULong()))

    /** material's buttonColors(backgroundColor); the other colours take material's. */
    @Composable
    @JvmStatic
    fun filledColors(background: Long = androidx.compose.material.MaterialTheme.colors.primary.value.toLong()): androidx.compose.material.ButtonColors =
        androidx.compose.material.ButtonDefaults.buttonColors(backgroundColor = Color(background.toULong()))
}
