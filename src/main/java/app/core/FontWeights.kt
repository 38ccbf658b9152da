package app.core

import androidx.compose.ui.text.font.FontWeight

/** The ad card's font weights: its title bold, its action button's text medium. */
object FontWeights {
    @JvmField val TITLE: FontWeight = FontWeight.Bold
    @JvmField val ACTION: FontWeight = FontWeight.Medium
}
