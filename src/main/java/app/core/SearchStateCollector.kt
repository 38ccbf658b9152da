package app.core

import com.ixnevia.zigap.ui.main.MainActivity

class CoreSearchStateCollector(private val activity: MainActivity) {

    suspend fun invoke() {
        val searchStateFlow = activity.viewModel.getSearchStateFlow()
        // Each search state goes to SearchStateHandler while the flow keeps emitting.
        FlowCollectors.collectEach(searchStateFlow, SearchStateHandler(activity, null))
    }
}
