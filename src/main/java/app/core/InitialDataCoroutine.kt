/*
 * Sets voiceSettingFlow to Loading and then to SuccessState or ErrorState. Only after that flow
 * ends does it run LoadDataCoroutine for the profile, in the same scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/** The body of ProfileSettingsViewModel.loadInitialData: the voice setting, then the profile. */
class InitialDataCoroutine(private val viewModel: ProfileSettingsViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.voiceSettingFlow.value = Loading
        // catch turns a failure into ErrorState and ends the flow normally, so the profile load
        // still runs afterwards.
        viewModel.voiceSettingRepository.getVoiceSetting()
            .flowOn(Dispatchers.IO)
            .catch { viewModel.voiceSettingFlow.value = ErrorState(it) }
            .collect { viewModel.voiceSettingFlow.value = SuccessState(it) }
        LoadDataCoroutine(viewModel, null).invoke(scope)
    }
}
