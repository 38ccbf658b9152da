package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.flow.catch

/**
 * State goes to Loading first; upstream failures are stored as Error, not thrown.
 */
private suspend fun MainViewModel.refreshSubscription(planId: String) {
    subscriptionStateFlow.value = Resource.Loading
    paymentRepository.getPlanById(planId)
        .catch { error -> subscriptionStateFlow.value = Resource.Error(error) }
        .collect { subscriptionStateFlow.value = it }
}
