package app.core

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The Compose pieces that MiscUtils' composables draw with (an infinite animation spec, text, spinner,
 * surface button), with plain parameters so that the Java helpers TextComponents, ProgressIndicators and Surfaces
 * can hand on to them with the composer they are given.
 */
object MiscUtilsContent {
    /** infiniteRepeatable(spec): back and forth (Reverse) or restarting. */
    @JvmStatic
    fun repeatable(spec: DurationBasedAnimationSpec<Float>, reverse: Boolean): InfiniteRepeatableSpec<Float> =
        infiniteRepeatable(spec, if (reverse) RepeatMode.Reverse else RepeatMode.Restart)

    /** Text: colour packed (0 takes the style's), font size a packed sp (0 takes the style's), overflow 1 clip, 2 ellipsis, 3 visible. */
    @JvmStatic
    @Composable
    fun text(text: String, modifier: Modifier, color: Long, fontSize: Long, overflow: Int, maxLines: Int, style: TextStyle) {
        Text(
            text,
            modifier,
            color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
            fontSize = if (fontSize == 0L) TextUnit.Unspecified else Float.fromBits(fontSize.toInt()).sp,
            overflow = when (overflow) {
                2 -> TextOverflow.Ellipsis
                3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            style = style,
        )
    }

    /** An indeterminate circular progress indicator; colour packed (0 takes the default). */
    @JvmStatic
    @Composable
    fun spinner(modifier: Modifier, color: Long) {
        if (color == 0L) CircularProgressIndicator(modifier) else CircularProgressIndicator(modifier, Color(color.toULong()))
    }

    /** A clickable material3 Surface (shape, colour packed, border, elevation in dp) around the content. */
    @JvmStatic
    @Composable
    fun surfaceButton(onClick: () -> Unit, modifier: Modifier, shape: Shape, color: Long, border: BorderStroke?, elevation: Float,
                      content: @Composable () -> Unit) {
        Surface(onClick, modifier, shape = shape, color = Color(color.toULong()), tonalElevation = elevation.dp, border = border,
            content = content)
    }
}
