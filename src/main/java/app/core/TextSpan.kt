package app.core

import androidx.compose.ui.text.TextRange

/** Compose's TextRange under the name the grab-bags give it. */
typealias TextSpan = TextRange

/** Whether two ranges have the same start and end. */
fun TextRange.Companion.sameRange(first: TextRange, second: TextRange): Boolean = first == second
