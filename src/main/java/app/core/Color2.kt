@file:JvmName("Color2")

package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

// A packed colour from ARGB, and material's Button and OutlinedButton, as the filter panel calls them (static, as
// the panel's changed flags count no receiver).

/** Compose's Color(argb), packed. */
@JvmName("color")
fun argbColor(argb: Long): Long = Color(argb).value.toLong()

/** material's Button, its parameters in material's order. */
@Composable
fun button(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape,
    border: BorderStroke? = null,
    colors: ButtonColors,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: ComposableLambda,
) = Button(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors, contentPadding) {
    content.invoke(this, currentComposer, 0)
}

/** material's OutlinedButton with a shape, border and colours; enabled, with material's padding. */
@Composable
fun outlinedButton(
    onClick: () -> Unit,
    modifier: Modifier,
    shape: Shape,
    border: BorderStroke?,
    colors: ButtonColors,
    content: @Composable RowScope.() -> Unit,
) = OutlinedButton(onClick, modifier, shape = shape, border = border, colors = colors, content = content)
