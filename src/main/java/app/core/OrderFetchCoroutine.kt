/*
 * Sets the view model's orderStateFlow to Loading, then calls publishCall with that state flow and
 * a block. The block takes the first value of a flow built around a ResultForwarder3 that holds
 * the order repository and the url. The state flow is cast unchecked to MutableStateFlow<Any?> for
 * that call.
 */
package app.core

import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel
import kotlinx.coroutines.flow.first

class OrderFetchCoroutine(private val model: OrderViewModel, private val url: String, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fetch()

    suspend fun fetch() {
        model.orderStateFlow.value = Loading
        val repository = model.orderRepository
        @Suppress("UNCHECKED_CAST") publishCall(model.orderStateFlow as kotlinx.coroutines.flow.MutableStateFlow<Any?>) { kotlinx.coroutines.flow.flow<Any?> { ResultForwarder3(this, repository, url) }.first() }
    }
}
