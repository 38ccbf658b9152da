package app.core

/**
 * VoiceViewModel.selectVoice's request: reads the chosen voice back from the server and hands the
 * outcome to VoiceViewModelCallback (2), which publishes it in typingState.
 */
class SelectVoiceCoroutine(private val viewModel: VoiceViewModel, private val voiceId: Long, completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val outcome: Any = try {
            val response = viewModel.voiceRepository.api.service.retrieve(voiceId)
            val body = response.body()
            if (response.isSuccessful && body != null && body.isSuccess == true) body
            else Failure2(Exception(body?.errorMessage ?: "خطا در دریافت صدا: ${response.code()}"))
        } catch (e: Exception) {
            Failure2(e)
        }
        VoiceViewModelCallback(viewModel, 2).emit(nu1(outcome))
    }
}
