package shared

import androidx.lifecycle.ViewModel
import app.core.Event
import app.core.SearchApi
import app.core.WakeWordState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The wake-word screen's view model, on the wake-word repository (VoiceWakeWordViewModel_Factory). */
class VoiceWakeWordViewModel(@JvmField val voiceRepository: SearchApi) : ViewModel() {
    /** The screen's recognizer, whose events the screen collects while it is started. */
    val recognizer = WakeWordRecognizer()

    /** The wake-word setup's outcomes, each shown once (WakeWordCollector). */
    val _wakeWord = MutableSharedFlow<Event<WakeWordState>>()
}

/** The wake-word screen's speech recognizer: what it recognizes goes out on [events]. */
class WakeWordRecognizer {
    private val flow = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val events: SharedFlow<String> get() = flow
}
