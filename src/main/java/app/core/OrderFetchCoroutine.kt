package app.core

import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel

class OrderFetchCoroutine(private val model: OrderViewModel, private val url: String) {

    suspend fun fetch() {
        // Loading is set before the fetch starts, so observers see it during the IO call and
        // retries.
        model.orderStateFlow.value = Loading
        val repository = model.orderRepository
        val orderFlow = FlowBuilder(2, OrderFetchBlock(repository, url, null))
            .applyContext(CoroutineContexts.io)
            .retryFlow(10)
        TransformingFlow(orderFlow, OrderFlowAction(model, null, 0), 0)
            .collect(OrderStateCollector(model, 0))
    }
}
