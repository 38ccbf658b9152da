package app.core

import kotlinx.coroutines.CoroutineScope

class ViewStateCollector(private val host: VoiceRecorderSheet, completion: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val playerViewModel = host.playerViewModel.value as VoiceViewModel
        // Suspends while the flow emits, passing each speaking state to the host.
        playerViewModel.speakingStateView.collect { state ->
            host.onLoadingState(state as UiState<*>)
        }
    }
}
