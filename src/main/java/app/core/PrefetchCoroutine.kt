/*
 * Sets isFinished, then builds a one-value flow that loads a page with the current retryCount and
 * maxRetries, and collects it into a VoiceViewModelCallback. PrefetchCoroutine wraps this as a
 * suspend lambda.
 */
package app.core

import app.core.VoiceViewModel
import app.core.VoiceViewModelCallback
import kotlinx.coroutines.flow.flow

suspend fun VoiceViewModel.prefetch(){
    this.isFinished=true
    flow {
        emit(voiceRepository.loadPage(retryCount, maxRetries))
    }
        .collect(VoiceViewModelCallback(this,1))
}

/** VoiceViewModel.loadVoices' request: the next page of the voice history (prefetch). */
class PrefetchCoroutine(private val viewModel: VoiceViewModel, completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) = viewModel.prefetch()
}
