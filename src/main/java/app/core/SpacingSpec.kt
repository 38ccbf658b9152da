package app.core

import androidx.compose.runtime.MutableState

/**
 * Compose's MutableState under the name the app's composables and their coroutines hand a
 * remembered value by (the value a produceState block sets, a drag's offset).
 */
class SpacingSpec(state: MutableState<Any?>) : MutableState<Any?> by state
