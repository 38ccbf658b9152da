package app.core

import kotlinx.coroutines.flow.Flow

/**
 * A flow under the app's name (R8 merged its static holder of the wake-word repository into it:
 * BaseApp sets wakeWordListener, the wake-word service reads it as PlayerHolder3.repository).
 */
interface FlowName : Flow<Any?> {
    companion object {
        var wakeWordListener: SearchRepository?
            get() = PlayerHolder3.repository
            set(value) {
                PlayerHolder3.repository = value
            }
    }
}
