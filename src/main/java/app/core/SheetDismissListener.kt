package app.core

import android.content.DialogInterface
import android.speech.SpeechRecognizer
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.cancel

/**
 * The receipt description sheet's close (ClickRouter 18): its coroutines end, its recognizer is
 * let go, and a custom speech still listening stops.
 */
class SheetDismissListener(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val speechRecognizer: GenderHolder,
    private val viewModel: MainViewModel?
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        scope.cancel()
        (speechRecognizer.value as SpeechRecognizer?)?.destroy()
        speechRecognizer.value = null
        if (viewModel != null && viewModel.isAsrListening.value) viewModel.stopAudioRecording()
    }
}
