package app.core

import androidx.compose.foundation.layout.Arrangement

/** Foundation's arrangements: a column's from the top, a row's from the start. */
object Spacings {
    @JvmField val COLUMN_TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val ROW_START: Arrangement.Horizontal = Arrangement.Start
}
