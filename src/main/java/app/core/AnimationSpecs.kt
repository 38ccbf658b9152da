package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset

/** Compose animation specs under the names the app's code calls them by. */
object AnimationSpecs {
    /** A position's move: a spring that settles within a pixel. */
    @JvmField
    val standard: AnimationSpec<Offset> = spring(visibilityThreshold = Offset(1f, 1f))
}
