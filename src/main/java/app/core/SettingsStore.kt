package app.core

import com.ixnevia.zigap.model.profile.Profile
import com.ixnevia.zigap.model.voice_setting.BodyVoiceSetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.job

/*
 * The settings screen's state (SettingFragment): what the device keeps, what the server last said of
 * the user's setting, and the switches that change it on the server.
 */

/** What the settings screen reads of ProfileSettingsViewModel.uiState: the assistant's voice and whether chats are shared. */
data class SettingsUiState(val aiAgentVoiceSetting: String? = null, val shareChat: Boolean = false)

/**
 * The settings as the screen's switches show them: the voice picked here (voiceGender) and the one the
 * server holds (aiAgentVoiceSetting), answers read aloud (affirmationEnabled), music played by itself
 * (countdownConfirmationEnabled), chats shared (deviceReenrolled), the wake word (checkEnabled), and
 * the energy left of the day's.
 */
data class AppSettings(
    val voiceGender: String? = null,
    val aiAgentVoiceSetting: String? = null,
    val affirmationEnabled: Boolean? = null,
    val countdownConfirmationEnabled: Boolean? = null,
    val deviceReenrolled: Boolean? = null,
    val checkEnabled: Boolean? = null,
    val remainingToken: Int? = null,
    val dailyTokenLimit: Int? = null,
)

/** The day's energy as the settings screen's speed values are worked out from it. */
sealed class DownloadProgress {
    data class Progress(val total: Int, val daily: Int) : DownloadProgress()
}

/** The device's settings store: one state the screens observe, updated by the settings' saves. */
object SettingsRepository {
    private val state = MutableStateFlow(AppSettings())
    private val wakeWord = MutableStateFlow(false)

    val settings: StateFlow<AppSettings> = state
    val wakeWordEnabled: StateFlow<Boolean> = wakeWord

    /** Read-aloud's change on the server: Loading while one is in flight, ContactIdle once it has ended. */
    val ttsAutoPlayChange = MutableStateFlow<UiState<*>>(ContactIdle)

    suspend fun setWakeWordEnabled(enabled: Boolean) {
        wakeWord.value = enabled
        update { copy(checkEnabled = enabled) }
    }

    suspend fun setOverlayPermissionGranted(granted: Boolean) {
        AppPreferences.putBoolean("isOverlayPermissionGranted", granted)
    }

    fun tokenUsageFlow(): Flow<DownloadProgress> =
        state.map { DownloadProgress.Progress(it.remainingToken ?: 0, it.dailyTokenLimit ?: 0) }

    fun voiceSettingFlow(): Flow<AppSettings?> = state

    fun update(change: AppSettings.() -> AppSettings) {
        state.value = state.value.change()
    }

    /** The profile's setting (answers read aloud) as the server gave it. */
    @JvmStatic
    fun takeProfile(profile: Profile) {
        val setting = profile.setting ?: return
        AppGlobals.userSetting = setting
        update { copy(affirmationEnabled = setting.ttsAutoPlay ?: affirmationEnabled) }
    }

    /** The assistant's voice and the chat sharing as the server's voice setting gave them. */
    @JvmStatic
    fun takeVoiceSetting(viewModel: ProfileSettingsViewModel, setting: BodyVoiceSetting) {
        update { copy(aiAgentVoiceSetting = setting.gender, voiceGender = setting.gender) }
        viewModel.uiState.value = viewModel.uiState.value.copy(aiAgentVoiceSetting = setting.gender)
    }
}

/**
 * ProfileSettingsViewModel.toggleAutoAnswer and toggleShareChat: the server turns reading answers
 * aloud, or sharing the user's chats, over and says how it now is.
 */
class SettingToggleTask(private val viewModel: ProfileSettingsViewModel, private val shareChat: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!shareChat) {
            SettingsRepository.ttsAutoPlayChange.value = Loading
            scope.coroutineContext.job.invokeOnCompletion { SettingsRepository.ttsAutoPlayChange.value = ContactIdle }
        }
        val api = viewModel.profileRepository.profile.profile
        val value = try {
            if (shareChat) api.toggleShareChat().value else api.toggleTtsAutoPlay().value
        } catch (e: Exception) {
            viewModel.error.value = e.message
            null
        } ?: return
        if (shareChat) {
            viewModel.uiState.value = viewModel.uiState.value.copy(shareChat = value)
            SettingsRepository.update { copy(deviceReenrolled = value) }
        } else {
            AppGlobals.userSetting?.ttsAutoPlay = value
            SettingsRepository.update { copy(affirmationEnabled = value) }
        }
    }
}
