package app.core

class DelayedEmitter(private val owner: VoiceViewModel, private val timestamp: Long) {

    suspend fun emit() {
        // Suspends until the flow completes; each result goes to VoiceViewModelCallback.
        FlowBuilder(2, ServerCheckCollector(owner.voiceRepository, timestamp, null)
        ).collect(VoiceViewModelCallback(owner, 0))
    }
}
