/*
 * Loads one page of contacts into the view model. It marks the contact flow as Loading, builds a
 * fetch flow for the page that runs on the IO dispatcher, wraps it with retry handling and
 * collects it with loadCollector.
 */
package app.core

import com.ixnevia.zigap.ui.contacts.ContactViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

suspend fun contactLoadJob(viewModel: ContactViewModel, page: Int) {
    // Set before collection starts, so observers see Loading while the fetch runs.
    viewModel.getContactFlow.value = Loading
    val repository = viewModel.contactRepository
    val fetch = LinkContactFetcher(page, repository)
    val flow = FlowBuilder(
        2, fetch
    ).flowOn(Dispatchers.IO)
    val retryContinuation = loadAction(viewModel)
    val retryFlow = RetryFlow(flow, retryContinuation, 0)
    val onEachContinuation = loadCollector(viewModel)
    retryFlow.collect(onEachContinuation)
}
