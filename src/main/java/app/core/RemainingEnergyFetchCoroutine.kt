/*
 * Marks the remaining-energy state Loading, then builds a flow from the profile repository. It
 * runs that flow on the IO context with retryFlow(10), transforms it through a
 * MainViewModelFlowAction, and collects it into a MainViewModelCollector bound to the model.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel

class RemainingEnergyFetchCoroutine(private val model: MainViewModel) {

    suspend fun fetch() {
        model.remainingEnergyStateFlow.value = Loading
        val repository = model.profileRepository
        val energyFlow = FlowBuilder(2, RemainingEnergyFetchBlock(repository, null))
            .applyContext(CoroutineContexts.io)
            .retryFlow(10)
        TransformingFlow(energyFlow, MainViewModelFlowAction(5, null, model), 0)
            .collect(MainViewModelCollector(model, 7))
    }
}
