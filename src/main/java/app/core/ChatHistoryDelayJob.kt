package app.core

import com.ixnevia.zigap.ui.main.MainViewModel

suspend fun chatHistoryDelayJob(viewModel: MainViewModel) {
                    // A fixed two-second wait; cancelling the caller skips the reload.
                    kotlinx.coroutines.delay(2000)
                    viewModel.loadChatHistory(false)
}

/** An answer has finished: the drawer's session list is reloaded shortly after. */
class ChatFinishedTask(private val viewModel: MainViewModel, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = chatHistoryDelayJob(viewModel)
}
