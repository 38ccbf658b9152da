package app.core

import androidx.activity.OnBackPressedDispatcher
import com.ixnevia.zigap.model.order.OrderApiResponse
import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel

/** androidx's OnBackPressedDispatcher, under the name the order screen's collectors hand it on by. */
typealias BackDispatcher = OnBackPressedDispatcher

/**
 * One order state for the order screen (orderStateCollector): a placed order shows the chosen payment
 * method's purchase type as the channel and its total price, and clears the error; a failed order shows
 * its message and goes back.
 */
class OrderLoadCoroutine(
    private val channelTypeName: StateHolder,
    private val errorMsg: StateHolder,
    private val currencyState: StateHolder,
    private val bot: BackDispatcher,
    private val viewModel: OrderViewModel
) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        when (state) {
            is UiState.SuccessState<*> -> {
                val order = state.data as? OrderApiResponse ?: return
                channelTypeName.value = viewModel.selectedPaymentMethod?.purchaseType
                currencyState.value = order.totalPrice
                errorMsg.value = null
            }
            is UiState.ErrorState -> {
                errorMsg.value = state.error.message
                bot.onBackPressed()
            }
        }
    }
}
