package app.core

import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class OrderLinkVerifier(private val viewModel: OrderViewModel, private val link: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Loading is published before the request is built, so observers see progress while the IO
        // flow and its retries are still pending.
        viewModel.verifyStateflow.value = Loading
        val link = link
        val request = SessionLoadCoroutine(viewModel.orderRepository, link)
        val flow = ChatMusicUi.retryFlow(ChatMusicUi.applyContext(FlowBuilder(2, request), Dispatchers.IO), 10L)
        val linkCollector = LinkCollector(viewModel, 1)
        val failureHandler = OrderCollectFailureHandler(viewModel, null, 1)
        // Results go to linkCollector; the failure handler gets the same view model, so both
        // outcomes land there.
        RetryFlow(flow, failureHandler, 0).collect(linkCollector)
    }
}
