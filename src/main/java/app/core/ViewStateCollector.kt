package app.core

class CoreViewStateCollector(private val host: VoiceRecorderSheet) {

    suspend operator fun invoke() {
        val playerViewModel = host.playerViewModel.value
        // Suspends while the flow emits, passing each speaking state to the host.
        playerViewModel.speakingStateView.collect { state ->
            host.onLoadingState(state)
        }
    }
}
