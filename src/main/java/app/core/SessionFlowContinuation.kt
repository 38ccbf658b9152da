package app.core

private suspend fun SessionFlowContinuation(
    owner: VoiceViewModel,
    id: Int,
    token: String
) {
    // postValue allows emission off the main thread; results posted in quick succession may
    // coalesce.
    BlockFlow(2, VoiceUploadBlock(owner.voiceRepository, id, token, null))
        .collect { result ->
            owner.toolbarStatus.postValue(result)
        }
}
