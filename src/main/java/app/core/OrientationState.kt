package app.core

import androidx.compose.runtime.mutableFloatStateOf

/**
 * A scroll position along one orientation (Compose's text field scroller position, internal to the
 * library): its offset starts at the given value. `DispatchLambda` case 16 makes one for a text field.
 */
class OrientationState(val orientation: f91, initial: Float) {
    val offsetState = mutableFloatStateOf(initial)

    companion object
}
