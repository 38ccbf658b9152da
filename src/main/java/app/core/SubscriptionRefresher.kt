/*
 * Loads a plan by link and id into the subscription state: Loading first, then Success with the
 * plan, or Error if the fetch throws.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

private suspend fun MainViewModel.refreshSubscription(link: String, planId: String) {
    subscriptionStateFlow.value = Resource.Loading
    flow { emit(Resource.Success(paymentRepository.getPlanById(link, planId))) }
        .catch { error -> subscriptionStateFlow.value = Resource.Error(error) }
        .collect { subscriptionStateFlow.value = it }
}
