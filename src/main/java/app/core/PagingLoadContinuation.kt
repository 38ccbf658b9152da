package app.core

import app.core.load as loadPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart

suspend fun ProfileSettingsViewModel.load(refresh: Boolean) {
    // pages hold 10 items; the next page follows the last page loaded
    val page = loadedPages + 1
    // With two pages loaded, page is 2 + 1 = 3. onLoadStarted runs outside IO.
    preferencesRepository.loadRange(page, 10, 0)
        .flowOn(Dispatchers.IO)
        .onStart { onLoadStarted(refresh) }
        .collect { result -> onPageLoaded(result, page) }
}

/** The coroutine that ProfileSettingsViewModel.load(Boolean) launches: the paging above. */
class PagingLoadContinuation(
    private val viewModel: ProfileSettingsViewModel,
    private val loadMore: Boolean,
    completion: Any?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.loadPage(loadMore)
}
