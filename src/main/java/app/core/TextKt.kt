@file:JvmName("TextKt")

package app.core

import androidx.compose.material3.Text as M3Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Material3 Text, with its parameters in the same order and with the same defaults, taking colours
 * and text units as the packed longs that the composables pass.
 */
@Composable
@JvmName("Text")
fun PackedText(
    text: String,
    modifier: Modifier? = null,
    color: Long = Color.Unspecified.value.toLong(),
    fontSize: Long = UNSPECIFIED_UNIT,
    fontStyle: Any? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Long = UNSPECIFIED_UNIT,
    textDecoration: TextDecoration? = null,
    textAlign: Any? = null,
    lineHeight: Long = UNSPECIFIED_UNIT,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: Any? = null,
    style: Any? = null,
    ) {
    @Suppress("UNCHECKED_CAST")
    M3Text(
        text, modifier ?: Modifier, colorOf(color), unitOf(fontSize), fontStyle as FontStyle?, fontWeight,
        fontFamily, unitOf(letterSpacing), textDecoration, (textAlign as? TextAlignValue)?.align ?: textAlign as TextAlign?,
        unitOf(lineHeight),
        overflowOf(overflow), softWrap, maxLines, minLines,
        (onTextLayout as ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?) ?: {},
        (style as? TextStyleSpec)?.style ?: style as TextStyle? ?: androidx.compose.material3.LocalTextStyle.current,
    )
}

/** TextUnit.Unspecified, packed: no unit type and NaN. */
internal const val UNSPECIFIED_UNIT: Long = 0x7FC00000L

internal fun colorOf(packed: Long): Color = Color(packed.toULong())

/** Unpacks a TextUnit long: the unit type in bits 32-39 (1 sp, 2 em), the value's float bits below. */
internal fun unitOf(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

private fun overflowOf(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    else -> TextOverflow.Clip
}
