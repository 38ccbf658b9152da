/*
 * Draws a Material3 icon from a vector, a bitmap or a painter, with the tint given as a packed
 * colour long that defaults to the current content colour. Every named entry point passes its
 * arguments unchanged to one function, which converts the tint and then picks the Icon overload by
 * the icon's runtime type, so all the names draw the same result.
 */
@file:JvmName("Image2")

package app.core

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

// Material3 Icon under the names the composables call it by: a painter, vector or bitmap, a
// description, a modifier and a tint packed as a Compose colour long (the content colour when
// defaulted).

@Composable
@JvmName("icon")
fun image2Icon(icon: Any, contentDescription: String?, modifier: Modifier? = null, tint: Long = contentTint()) {
    // The tint is converted once, before the overload is chosen, so all three branches get the
    // same colour.
    val color = colorOf(tint)
    // Anything that is neither a vector nor a bitmap is cast to Painter, so any other type throws
    // ClassCastException; a null modifier falls back to the empty Modifier.
    when (icon) {
        is ImageVector -> Icon(icon, contentDescription, modifier ?: Modifier, color)
        is ImageBitmap -> Icon(icon, contentDescription, modifier ?: Modifier, color)
        else -> Icon(icon as Painter, contentDescription, modifier ?: Modifier, color)
    }
}

@Composable
private fun contentTint(): Long = LocalContentColor.current.value.toLong()

/**
 * Each of these names is an alias with the same defaults as icon and does nothing but call it.
 */
@Composable
@JvmName("a")
fun image2A(icon: Any, contentDescription: String?, modifier: Modifier? = null, tint: Long = contentTint()) =
    image2Icon(icon, contentDescription, modifier, tint)

@Composable
@JvmName("b")
fun image2B(icon: Any, contentDescription: String?, modifier: Modifier? = null, tint: Long = contentTint()) =
    image2Icon(icon, contentDescription, modifier, tint)

@Composable
@JvmName("painterIcon")
fun image2PainterIcon(icon: Any, contentDescription: String?, modifier: Modifier? = null, tint: Long = contentTint()) =
    image2Icon(icon, contentDescription, modifier, tint)

@Composable
@JvmName("vectorIcon")
fun image2VectorIcon(icon: Any, contentDescription: String?, modifier: Modifier? = null, tint: Long = contentTint()) =
    image2Icon(icon, contentDescription, modifier, tint)

@Composable
@JvmName("IconImage")
fun image2IconImage(icon: Any, contentDescription: String?, modifier: Modifier? = null, tint: Long = contentTint()) =
    image2Icon(icon, contentDescription, modifier, tint)

@Composable
@JvmName("Image")
fun image2Image(icon: Any, contentDescription: String?, modifier: Modifier? = null, tint: Long = contentTint()) =
    image2Icon(icon, contentDescription, modifier, tint)

@Composable
@JvmName("iconFromPainter")
fun image2IconFromPainter(icon: Any, contentDescription: String?, modifier: Modifier? = null, tint: Long = contentTint()) =
    image2Icon(icon, contentDescription, modifier, tint)

@Composable
@JvmName("iconFromVector")
fun image2IconFromVector(icon: Any, contentDescription: String?, modifier: Modifier? = null, tint: Long = contentTint()) =
    image2Icon(icon, contentDescription, modifier, tint)
