package app.core

import com.ixnevia.zigap.model.link.Link
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The body of ProfileSettingsViewModel.load: the next page of contacts (10 a page) from the "contact" link. */
class PagingLoadContinuation(
    private val viewModel: ProfileSettingsViewModel,
    private val loadMore: Boolean,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // pages hold 10 items; the next page follows the items already loaded
        val page = viewModel.loadedContacts.size / 10 + 1
        try {
            val href = (AppState.settingsCache["contact"] as Link?)?.href ?: "contact"
            val response = withContext(Dispatchers.IO) {
                viewModel.contactRepository.remoteDataSource.api.getContacts(href, null, page, 10)
            }
            val items = response.body().orEmpty()
            @Suppress("UNCHECKED_CAST")
            (viewModel.loadedContacts as ArrayList<Any?>).addAll(items)
            viewModel.canLoadMoreContacts = items.size == 10
            viewModel.contactsFlow.value = SuccessState(ArrayList(viewModel.loadedContacts))
        } catch (e: Exception) {
            viewModel.contactsFlow.value = ErrorState(e)
        } finally {
            viewModel.isLoadingContacts = false
        }
    }
}
