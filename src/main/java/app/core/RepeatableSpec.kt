package app.core

import androidx.compose.animation.core.InfiniteRepeatableSpec

/** An animation spec repeated for ever (compose-animation's InfiniteRepeatableSpec). */
typealias RepeatableSpec = InfiniteRepeatableSpec<*>
