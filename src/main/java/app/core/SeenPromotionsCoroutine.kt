package app.core

import com.ixnevia.zigap.model.promotion.SeenPromotionsRequest
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Boolean>.seenPromotions(
    repository: ProfileRepository,
    request: SeenPromotionsRequest
) {
    val result = repository.profile.api.seenPromotions(request)
    // Only the HTTP success flag is emitted; the response body is ignored.
    emit(result.isSuccessful)
}

/** The flow { } block of the mark-as-seen (submitSeenPromotionsCoroutine): seenPromotions on its collector. */
class SeenPromotionsCoroutine(
    private val repository: ProfileRepository,
    private val request: SeenPromotionsRequest,
    completion: Any?
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) = collector.seenPromotions(repository, request)
}

/** The mark-as-seen's catch action (kind 4, the one made): a request that fails counts as not seen. */
class FlowErrorHandler(arity: Int, kind: Int, completion: Any?) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) = collector.emit(false)
}

/**
 * Collects the mark-as-seen's answer (kind 4, the one made): the server's yes calls onComplete. The view
 * model and the ids are what its caller hands it; the callback needs neither.
 */
class PromotionResultCollector(
    viewModel: ProfileSettingsViewModel,
    promotionIds: List<Int>,
    private val onComplete: Function1<Any?, Any?>,
    kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == true) onComplete.invoke(true)
    }
}
