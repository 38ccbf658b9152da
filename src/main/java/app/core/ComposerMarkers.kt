package app.core

import androidx.compose.runtime.Composer

/** The runtime's Composer.Empty: what rememberedValue answers while nothing is remembered. */
object ComposerMarkers {
    @JvmField val EMPTY: Any = Composer.Empty
}
