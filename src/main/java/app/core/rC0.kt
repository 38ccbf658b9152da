package app.core

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolders
import androidx.compose.runtime.saveable.SaveableStateHolder

/**
 * R8's name of compose-foundation's lazy-layout saveable-state holder (SwitchLambda's case 2: one over
 * the parent registry with the values it restores); the served class is private to its package.
 */
fun rC0(parentRegistry: zy1, restoredValues: Map<*, *>): SaveableStateHolder =
    LazySaveableStateHolders.create(parentRegistry, restoredValues)
