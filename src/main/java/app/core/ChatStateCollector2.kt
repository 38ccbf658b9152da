package app.core

import com.ixnevia.zigap.ui.main.chat.ChatFragment

/**
 * [ViewModel]에서 발행한 상태 [Flow]를 [collect]해서 내용에 따라 처리합니다.
 */
suspend fun ChatStateCollector2(chatFragment: ChatFragment) {
    with(chatFragment) {
        // Suspends while collecting; one ChatEventHandler2 instance receives every emitted state.
        viewModel.get_chatStateFlow()
            .collect(ChatEventHandler2(chatFragment))
    }
}
