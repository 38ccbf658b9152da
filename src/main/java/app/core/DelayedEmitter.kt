/*
 * Collects a flow built from a ServerCheckCollector over the voice repository and timestamp into a
 * VoiceViewModelCallback. Invoke only delegates to emit.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class DelayedEmitter(private val owner: VoiceViewModel, private val timestamp: Long) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = emit()

    suspend fun emit() {
        FlowBuilder(2, ServerCheckCollector(owner.voiceRepository, timestamp, null)
        ).collect(VoiceViewModelCallback(owner, 0))
    }
}
