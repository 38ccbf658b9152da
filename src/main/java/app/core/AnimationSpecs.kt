package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween as tweenSpec
import androidx.compose.ui.geometry.Offset

/** Compose animation specs under the names the app's code calls them by. */
object AnimationSpecs {
    /** A position's move: a spring that settles within a pixel. */
    @JvmField
    val standard: AnimationSpec<Offset> = spring(visibilityThreshold = Offset(1f, 1f))

    /** spring(dampingRatio); bit 1 of defaults leaves the damping ratio Compose's default (no bounce). */
    @JvmStatic
    fun createSpring(dampingRatio: Float, defaults: Int, visibilityThreshold: Float?): SpringSpec<Float> =
        spring(if (defaults and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio, visibilityThreshold = visibilityThreshold)

    /** tween(durationMillis, delayMillis, easing); bit 2 of defaults leaves the delay 0. */
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Easing, defaults: Int): TweenSpec<Float> =
        tweenSpec(durationMillis, if (defaults and 2 != 0) 0 else delayMillis, easing)
}
