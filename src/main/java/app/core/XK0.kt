package app.core

/** R8's name of Compose animation's spline-based decay (SwitchLambda's case 28: the scrollable node's default fling decay). */
typealias XK0 = androidx.compose.animation.SplineBasedFloatDecayAnimationSpec
