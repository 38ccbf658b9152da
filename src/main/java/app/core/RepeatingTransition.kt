package app.core

import androidx.compose.animation.core.InfiniteTransition

/** An animation that runs for as long as it is in the composition (compose-animation's InfiniteTransition). */
typealias RepeatingTransition = InfiniteTransition
