package app.core

import androidx.compose.runtime.State

/** Compose's State under the name the grab-bags give it. */
typealias StateSource = State<Any?>
