package app.core

import kotlinx.coroutines.CoroutineScope

/** The voice text screen's send: a voice made from sample id saying token; its outcome goes to listeningState. */
class SessionFlowContinuation(private val owner: VoiceViewModel, private val id: Int, private val token: String, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SessionFlowContinuation(owner, id, token)
}

/** The flow block of a send: UploadVoiceCoroutine on the flow's collector. */
class VoiceUploadBlock(private val repository: VoiceRepository, private val id: Int, private val token: String, completion: Any?) :
    suspend (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: Any?) =
        (collector as kotlinx.coroutines.flow.FlowCollector<Result<Long>>).UploadVoiceCoroutine(repository, id, token)
}

private suspend fun SessionFlowContinuation(
    owner: VoiceViewModel,
    id: Int,
    token: String
) {
    // The callback posts each outcome (the made voice's id, or the error) to listeningState.
    BlockFlow(2, VoiceUploadBlock(owner.voiceRepository, id, token, null))
        .collect(VoiceViewModelCallback(owner, 4))
}
