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
