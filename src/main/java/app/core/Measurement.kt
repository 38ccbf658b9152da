package app.core

import androidx.compose.ui.unit.Density

/** Compose's Density under the name the grab-bags give it. */
typealias Measurement = Density
