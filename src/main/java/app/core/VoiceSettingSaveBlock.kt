package app.core

import com.ixnevia.zigap.ui.login.profile.SettingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * CallbackAdapter case 0's block, on the settings screen's view scope: once the server has the voice
 * picked there (saveVoiceSettingState a success), the device's settings store takes it too; a failed
 * save leaves the store as it was.
 */
class VoiceSettingSaveBlock(private val fragment: SettingFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val answer = fragment.viewModel.saveVoiceSettingState.first { it is UiState.SuccessState<*> || it is UiState.ErrorState }
        if (answer is UiState.SuccessState<*>) {
            SettingsRepository.update { copy(voiceGender = fragment.gender) }
        }
    }
}
