package app.core

import androidx.compose.ui.unit.Density

/** A style resolved at a density. */
class StyleResolver(@JvmField val density: Density, @JvmField val config: StyleConfig)
