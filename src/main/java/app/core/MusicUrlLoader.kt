/*
 * Builds a paged search flow for addUrl from the music repository and applies FlowOps.applyContext
 * with Dispatchers.b. It wraps the flow in a RetryFlow with a MusicFlowAction, then collects it
 * into a FlowCollectorStep that carries the title, URL and artist.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

class MusicUrlLoader(
    private val viewModel: MainViewModel,
    private val addUrl: String,
    private val addTitle: String,
    private val addArtist: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fetcher = PagedSearchFetcher(viewModel.musicRepository, addUrl, 1, null)

        val flow = FlowBuilder(2, fetcher)

        val downloadedFlow = FlowOps.applyContext(flow, Dispatchers.b)

        val retryFlow = RetryFlow(downloadedFlow, MusicFlowAction(2, null, viewModel), 0)

        retryFlow.collect(
            FlowCollectorStep(viewModel, addTitle, addUrl, addArtist, 3)
        )
    }
}
