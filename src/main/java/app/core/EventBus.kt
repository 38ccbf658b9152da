package app.core

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The app's bus of wake-word switches that ActivityFlowCollector hands to MainActivity (a false
 * unbinds the wake-word service); nothing sends on it.
 */
object EventBus {
    @JvmField
    val events = MutableSharedFlow<Boolean>()
}
