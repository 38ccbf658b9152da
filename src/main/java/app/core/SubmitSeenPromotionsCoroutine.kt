/*
 * Reports the given promotion ids as seen through the profile repository. It builds the request,
 * wraps the repository call in a retried flow on Dispatchers.IO, wraps that again in FlowTimeout
 * with a FlowErrorHandler, and collects it into a PromotionResultCollector that gets the view
 * model, the ids and onComplete. The function suspends until that collection ends.
 */
package app.core

import com.ixnevia.zigap.model.promotion.SeenPromotionsRequest
import kotlinx.coroutines.Dispatchers

suspend fun submitSeenPromotionsCoroutine(
    promotionIds: List<Int>,
    viewModel: ProfileSettingsViewModel,
    onComplete: Function1<Any?, Any?>
) {
    val result = SeenPromotionsRequest(promotionIds)
    val repository = viewModel.profileRepository
    val flowBuilder = FlowBuilder(
        2,
        SeenPromotionsCoroutine(repository, result, null)
    )
    val retriedFlow = FlowUtils.retryFlow(flowBuilder, Dispatchers.IO)
    val timeoutFlow = FlowTimeout(retriedFlow, FlowErrorHandler(3, 4, null), 0)
    val collector = PromotionResultCollector(
        viewModel,
        promotionIds,
        onComplete,
        4
    )
    timeoutFlow.collect(collector)
}
