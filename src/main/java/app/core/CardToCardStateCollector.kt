package app.core

import com.ixnevia.zigap.ui.c2c.CardToCardFragment

/**
 * [ViewModel]에서 발행한 상태 [Flow]를 [collect]해서 내용에 따라 처리합니다.
 */
suspend fun CardToCardStateCollector(cardToCardFragment: CardToCardFragment) {
    with(cardToCardFragment) {
        // Suspends while collecting; one handler instance receives every emitted state.
        profileViewModel.stateFlow
            .collect(ChatEventHandler(cardToCardFragment))
    }
}
