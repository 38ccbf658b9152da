package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * MainViewModel's recording job: the recorder set up for the speech socket records until it stops
 * (silence, stopAudioRecording or disconnectAsr), and it is stopped when the job ends.
 */
class AudioRecorderStopper(private val viewModel: MainViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val recorder = viewModel.audioRecorder ?: return
        try {
            suspendCoroutineUninterceptedOrReturn<Any?> { recorder.startRecording(Continuation2.of(it)) }
        } finally {
            // Does nothing when no recorder is set.
            viewModel.audioRecorder?.stopRecording()
        }
    }
}
