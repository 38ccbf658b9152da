/*
 * Wraps the voice-setting service's get and save as cold flows. Each collection makes the call
 * once and emits its answer.
 */
package app.core

import com.ixnevia.zigap.model.voice_setting.BodyVoiceSetting
import kotlinx.coroutines.flow.flow

/** The assistant's voice settings on the server. */
class VoiceSettingRepository(@JvmField val api: ApiVoiceSettingImpl) {
    fun getVoiceSetting() = flow { emit(api.service.get()) }

    fun saveVoiceSetting(body: BodyVoiceSetting) = flow { emit(api.service.save(body)) }
}
