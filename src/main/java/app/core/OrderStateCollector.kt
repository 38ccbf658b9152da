/*
 * Collects the order state flow into an OrderLoadCoroutine built from the three state holders, the
 * back dispatcher and this view model, cancelling stale handling when a newer state arrives.
 */
package app.core

import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects order state flow.
 */
suspend fun OrderViewModel.orderStateCollector(
    bot: BackDispatcher,
    channelTypeName: StateHolder,
    errorMsg: StateHolder,
    currencyState: StateHolder
) {
    _orderStateFlow.collectLatest(OrderLoadCoroutine(channelTypeName, errorMsg, currencyState, bot, this))
}
