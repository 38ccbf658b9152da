/*
 * Collects the activity's remaining-energy flow into a MainActivityCallback, and throws an
 * IllegalStateExceptionWrapper if that collection ever returns.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainActivity

suspend fun EnergyStateObserver(activity: MainActivity) {
    val remainingEnergyStateFlow = activity.viewModel.get_remainingEnergyStateFlow()
    val energyHandler = MainActivityCallback(activity, 0)
    remainingEnergyStateFlow.collect(energyHandler)
    throw IllegalStateExceptionWrapper(9, 0.toByte())
}
