/*
 * Runs a voice-setting save and publishes its progress in saveVoiceSettingFlow: Loading, then the
 * server's answer, or the error. An error skips collect, so voiceSettingFlow keeps its old value.
 */
package app.core

import com.ixnevia.zigap.model.voice_setting.BodyVoiceSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/** The body of ProfileSettingsViewModel.saveVoiceSetting. */
class VoiceSettingSaver(
    private val viewModel: ProfileSettingsViewModel,
    private val body: BodyVoiceSetting,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveVoiceSettingFlow.value = Loading
        viewModel.voiceSettingRepository.saveVoiceSetting(body)
            .flowOn(Dispatchers.IO)
            .catch { viewModel.saveVoiceSettingFlow.value = ErrorState(it) }
            .collect {
                // The held setting is set to the sent body before the success is published, so it
                // already matches when the success appears.
                viewModel.voiceSettingFlow.value = SuccessState(body)
                viewModel.saveVoiceSettingFlow.value = SuccessState(it)
            }
    }
}
