package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope

/** Hands every event of the chat streams to the view model's chat-event handling. */
class CollectSseChatEventsTask(private val viewModel: MainViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val handler = MainViewModelHandler(viewModel, -1)
        viewModel.sseChatManager.eventFlowCollector.collect { event -> handler.handleChatEvent(event as UiState<*>) }
    }
}
