package app.core

import com.ixnevia.zigap.ui.main.MainViewModel

suspend fun MainViewModel.stopAudioRecorder() {
    // Does nothing when no recorder is set.
    audioRecorder?.stopRecording()
}
