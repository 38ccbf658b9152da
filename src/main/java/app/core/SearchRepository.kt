package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The wake-word repository (VoiceWakeWordRepository): BaseApp keeps it where the wake-word service
 * reaches it (PlayerHolder3.repository) to send the heard audio on its own scope.
 */
open class SearchRepository(@JvmField val apiVoice: ApiVoiceHolder) {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The same holder, under the name the wake-word request reads it by. */
    val voiceApi: ApiVoiceHolder get() = apiVoice
}

/** The name VoiceWakeWordRepository_Factory builds the repository under. */
class SearchApi(apiVoice: ApiVoiceHolder) : SearchRepository(apiVoice)
