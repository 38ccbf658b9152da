package app.core

import com.ixnevia.zigap.model.profile.Profile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/** The voice part of the profile's setting, as the memory screen keeps it (speed 1 when unset). */
class VoiceState(val gender: String?, val speed: Float) {
    companion object {
        /** Each loaded profile's voice setting. */
        @JvmStatic
        fun of(profileFlow: Flow<Any?>): Flow<VoiceState> = profileFlow.mapNotNull { state ->
            ((state as? SuccessState<*>)?.data as? Profile)?.setting?.let { VoiceState(it.ttsVoiceGender, it.ttsSpeed ?: 1f) }
        }
    }
}
