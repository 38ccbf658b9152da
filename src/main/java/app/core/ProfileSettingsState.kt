package app.core

import com.ixnevia.zigap.model.profile.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The profile form's state, as UpdateProfileFragment reads it from ProfileSettingsViewModel.state. */
sealed class ProfileSettingsState {
    object Idle : ProfileSettingsState()
    object Loading : ProfileSettingsState()
    class Success(@JvmField val data: Data) : ProfileSettingsState()
    class Error(@JvmField val message: String?) : ProfileSettingsState()

    /** A loaded profile, or a save's answer: the profile and the message shown for it. */
    class Data(@JvmField val profile: Profile?, @JvmField val message: String?)

    companion object {
        /** The view model's profile state (a UiState) as the form reads it. */
        @JvmStatic
        fun of(profileFlow: Flow<Any?>): Flow<ProfileSettingsState> = profileFlow.map { state ->
            when (state) {
                is UiState.Loading -> Loading
                is UiState.SuccessState<*> -> Success(Data(state.data as? Profile, null))
                is UiState.ErrorState -> Error(state.error.message)
                else -> Idle
            }
        }
    }
}
