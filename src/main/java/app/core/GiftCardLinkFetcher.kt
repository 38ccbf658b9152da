/*
 * Fetches a gift card link and publishes progress into giftCardFlow: Loading first, then each
 * emitted value through StateCollector, or Error if the fetch keeps failing.
 */
package app.core

import com.ixnevia.zigap.model.giftcard.BodyGiftCard
import com.ixnevia.zigap.ui.giftcard.GiftCardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry

suspend fun GiftCardViewModel.GiftCardLinkFetcher(bodyGiftCard: BodyGiftCard) {
  giftCardFlow.value = RepositoryResult.Loading
    // flowOn runs the fetch on the IO dispatcher, and retry re-collects it up to 10 more times on
    // any exception before catch stores the last one as Error.
    giftCardRepository.GiftCardFetchBlock(fillGiftCardLink,
                                                                  bodyGiftCard)
        .flowOn(Dispatchers.IO)
        .retry(10)
        .catch { giftCardFlow.value = RepositoryResult.Error(it) }
        .collect(StateCollector(8, this))
}
