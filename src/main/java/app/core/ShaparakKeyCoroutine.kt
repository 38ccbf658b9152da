/*
 * Fetches the Shaparak key for a card, publishes it to the view model and saves it through secure
 * storage. An unsuccessful response or a thrown exception is logged through Sentry instead. The
 * finally block resets processingState to false on every path.
 */
package app.core

import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CoroutineScope

class ShaparakKeyCoroutine(
    private val viewModel: CardViewModel,
    private val cardId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val apiResult = viewModel.repository.apiCard.api.fetchShaparakKey(cardId)
            if (apiResult.meta.isSuccessful() && apiResult.data != null) {
                val shaparakKey = (apiResult.data as ShaparakKeyData).key
                viewModel.shaparakKeys.value = shaparakKey
                viewModel.secureStorageHelper.saveShaparakKey(shaparakKey)
            } else {
                SentryLogcatAdapter.c("CardViewModel", "Failed to fetch shaparak key: " + apiResult.meta.detail)
            }
        } catch (e: Exception) {
            SentryLogcatAdapter.d("CardViewModel", "Error fetching shaparak key", e)
        } finally {
            viewModel.processingState.value = false
        }
    }
}
