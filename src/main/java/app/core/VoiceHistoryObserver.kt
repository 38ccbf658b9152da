package app.core

import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment

    private suspend fun VoiceHistoryFragment.observeVoiceHistory() {
        // Suspends for as long as historyState emits; each value goes to the handler.
        viewModel.historyState.collect(VoiceHistoryResultHandler(this, 1))
    }
