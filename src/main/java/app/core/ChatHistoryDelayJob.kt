package app.core

import com.ixnevia.zigap.ui.main.MainViewModel

suspend fun chatHistoryDelayJob(viewModel: MainViewModel) {
                    // A fixed two-second wait; cancelling the caller skips the reload.
                    kotlinx.coroutines.delay(2000)
                    viewModel.loadChatHistory(false)
}
