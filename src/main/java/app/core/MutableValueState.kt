package app.core

import androidx.compose.runtime.MutableState

/** Compose's MutableState under the name the grab-bags give it. */
typealias MutableValueState = MutableState<Any?>
