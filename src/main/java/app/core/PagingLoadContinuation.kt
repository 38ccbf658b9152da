package app.core

import com.ixnevia.zigap.model.promotion.PromotionItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The body of ProfileSettingsViewModel.load: the next page of promotions (10 a page). Those already
 * loaded are dropped from the page; a full page means more may follow. A failed next page keeps the
 * list shown; a failed first page is the error.
 */
class PagingLoadContinuation(
    private val viewModel: ProfileSettingsViewModel,
    private val loadMore: Boolean,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // pages hold 10 items; the next page follows the items already loaded
        val page = viewModel.loadedContacts.size / 10 + 1
        try {
            val items = withContext(Dispatchers.IO) { viewModel.profileRepository.profile.api.promotions(page, 10, 0) }
            @Suppress("UNCHECKED_CAST")
            val loaded = viewModel.loadedContacts as ArrayList<PromotionItem>
            val known = loaded.map { it.id }.toSet()
            val fresh = items.filter { it.id !in known }.take(10)
            loaded.addAll(fresh)
            viewModel.canLoadMoreContacts = fresh.size >= 10
            viewModel.isLoadingContacts = false
            viewModel.contactsFlow.value = SuccessState(ArrayList(loaded))
        } catch (e: Exception) {
            viewModel.isLoadingContacts = false
            viewModel.contactsFlow.value = if (loadMore) SuccessState(ArrayList(viewModel.loadedContacts)) else ErrorState(e)
        }
    }
}
