package app.core

import app.core.VoiceViewModel
import app.core.VoiceViewModelCallback
import kotlinx.coroutines.flow.flow

suspend fun VoiceViewModel.prefetch(){
    // isFinished is set before loading, even if loadPage then throws.
    this.isFinished=true
    flow {
        emit(voiceRepository.loadPage(retryCount, maxRetries))
    }
        .collect(VoiceViewModelCallback(this,1))
}
