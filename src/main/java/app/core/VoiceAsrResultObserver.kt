/*
 * Shows each ASR result from the main view model in the voice input field and passes it to this
 * fragment's view model. Results that arrive while the fragment has no view are dropped, so the
 * binding is never touched without a view.
 */
package app.core

import com.ixnevia.zigap.ui.voice.record.VoiceTextInputFragment
import kotlinx.coroutines.flow.FlowCollector

private suspend fun VoiceTextInputFragment.observe() {
    mainViewModel.asrResult.collect(FlowCollector {
        if (view != null) {
            binding.voiceInputText.setText(it)
            viewModel.onAsrResultReceived(it)
        }
    })
}
