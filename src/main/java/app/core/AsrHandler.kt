package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The custom speech's transcript into the receipt sheet's field (AsrResultCollector, kind 2): while
 * the view model listens, the text typed before the speech, trimmed, goes first, then a space and
 * the transcript, which the differ shows word by word.
 */
class AsrHandler(
    private val viewModel: MainViewModel,
    private val previousText: GenderHolder,
    private val transcript: TranscriptStreamManager,
    private val kind: Int
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        if (!viewModel.isAsrListening.value) return
        val before = (previousText.value as String? ?: "").trim()
        transcript.updateTranscript(if (before.isBlank()) value else "$before $value", true)
    }
}
