/*
 * Emits ChatState.Loading into the view model's chatStateFlow, suspending until emit returns.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel

suspend fun chatStateCollector(viewModel: MainViewModel) {
                viewModel.chatStateFlow.emit(ChatState.Loading)
}
