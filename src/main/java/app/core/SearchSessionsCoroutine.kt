/*
 * Runs a session search for the query and feeds the main view model. The search state is set to
 * Loading first. A repository-backed search flow then runs on the IO dispatcher, wrapped with a
 * retrying error handler, and is collected by a view-model handler.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel

suspend fun searchSessionsCoroutine(mainViewModel: MainViewModel, query: String) {
    val searchState = mainViewModel._searchStateFlow
    val loading = UiState.Loading
    searchState as SettableStateFlow
    searchState.setValue(loading)
    val sessionsRepository = mainViewModel.sessionsRepository
    val flowBuilder = FlowBuilder(
        2,
        SessionSearchFlow(
            sessionsRepository,
            query,
            null
        )
    )
    val searchFlow = FlowUtils.applyContext(flowBuilder, CoroutineDispatchers.io)
    val errorHandler = SearchErrorHandler(8, null, mainViewModel)
    val retryFlow = RetryFlow(searchFlow, errorHandler, 0)
    val resultHandler = MainViewModelHandler(mainViewModel, 13)
    retryFlow.collect(resultHandler)
}
