package app.core

import com.ixnevia.zigap.model.link.Link
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the referred persons from the link's href and emits the response.
 */
suspend fun ReferredPersonsFetcher(
    referredPersonsRepository: ReferralCodeRepository,
    pendingValue: FlowCollector<Any?>
) {
    // A missing link or null href emits nothing; an entry of another type throws
    // ClassCastException.
    val apiLink = ApiLinks.links["getReferredPersons"] as Link? ?: return
    apiLink.href?.let {
        val value = referredPersonsRepository.apiReferralCode.referralService.getReferredPersons(it)
        pendingValue.emit(value)
    }
}
