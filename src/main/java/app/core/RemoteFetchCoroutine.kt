/*
 * Runs UpdateVoiceFlow for this user and voice id against the ViewModel's voiceRepository, wrapped
 * in a BlockFlow, and delivers results to a VoiceViewModelCallback.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class RemoteFetchCoroutine(
    val viewModel: VoiceViewModel,
    val voiceId: Long,
    val userId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.voiceRepository
        BlockFlow(2, UpdateVoiceFlow(userId, repository, voiceId))
            .collect(VoiceViewModelCallback(viewModel, 3))
    }
}
