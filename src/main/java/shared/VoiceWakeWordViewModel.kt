package shared

import androidx.lifecycle.ViewModel
import app.core.SearchApi

/** The wake-word screen's view model, on the wake-word repository (VoiceWakeWordViewModel_Factory). */
class VoiceWakeWordViewModel(@JvmField val voiceRepository: SearchApi) : ViewModel()
