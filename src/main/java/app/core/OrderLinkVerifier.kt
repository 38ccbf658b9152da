/*
 * Coroutine body that checks an order link: it sets the view model's verification state to
 * Loading, then loads a session for the link through the order repository and publishes the
 * outcome into that same state flow.
 */
package app.core

import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

class OrderLinkVerifier(private val viewModel: OrderViewModel, private val link: String, completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is written before the load starts, so observers see progress first.
        viewModel.verifyStateflow.value = Loading
        val link = link
        // The cast lets publishCall write a result of any type into the flow.
        @Suppress("UNCHECKED_CAST") publishCall(viewModel.verifyStateflow as kotlinx.coroutines.flow.MutableStateFlow<Any?>) { kotlinx.coroutines.flow.flow<Any?> { loadSession(viewModel.orderRepository, link) }.first() }
    }
}
