/*
 * Collects the view model's history state and hands each value to a VoiceHistoryResultHandler for
 * the fragment. VoiceHistoryObserver is the coroutine body that runs it.
 */
package app.core

import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment
import kotlinx.coroutines.CoroutineScope

    private suspend fun VoiceHistoryFragment.observeVoiceHistory() {
        viewModel.historyState.collect(VoiceHistoryResultHandler(this, 1))
    }

/** The history's delete results, as its view's coroutine. */
class VoiceHistoryObserver(private val fragment: VoiceHistoryFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeVoiceHistory()
}
