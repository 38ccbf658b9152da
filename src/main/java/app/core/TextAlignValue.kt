package app.core

import androidx.compose.ui.text.style.TextAlign

/**
 * R8's name of Compose's TextAlign, made from its value (1 left, 2 right, 3 center, 4 justify,
 * 5 start, 6 end); Java cannot box the value class itself, so this holds the TextAlign it names,
 * which TextKt.Text hands to material3's Text.
 */
class TextAlignValue(value: Int) {
    val align: TextAlign = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> TextAlign.Unspecified
    }
}
