package app.core

/** Compose's IntRect, as MiscUtils.intBoundsToRect names it. */
typealias IntBounds = androidx.compose.ui.unit.IntRect
