/*
 * Sets the sync state to Loading, then fetches links on the IO dispatcher, passing failures to
 * SyncErrorHandler through retryWhen and results to SplashCallback.
 */
package app.core

import kotlinx.coroutines.Dispatchers

class SyncStateCollector(private val viewModel: ContactViewModel2) {

    suspend fun collect() {
        viewModel.syncState.value = Loading

        val result = viewModel.applicationRepository.getLinks()
            .flowOn(Dispatchers.IO)
            .retryWhen(SyncErrorHandler(viewModel, null, 3))

        result.collect(SplashCallback(viewModel, 3))
    }
}
