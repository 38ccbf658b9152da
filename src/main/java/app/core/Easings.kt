package app.core

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/** The ad's skip ring fills at a steady rate as the time passes (LinearEasing). */
object Easings {
    @JvmField val progressEasing: Easing = LinearEasing
}
