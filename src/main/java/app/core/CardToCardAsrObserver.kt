/*
 * Passes each ASR listening value from the view model to handleAsrListeningChanged, and suspends
 * while the flow is collected.
 */
package app.core

import com.ixnevia.zigap.ui.c2c.CardToCardFragment
import kotlinx.coroutines.flow.FlowCollector

private suspend fun CardToCardFragment.observe() {
    viewModel.isAsrListening().collect(FlowCollector(::handleAsrListeningChanged))
}
