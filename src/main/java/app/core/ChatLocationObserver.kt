/*
 * Passes each location state from get_locationStateFlow to onLocationStateChanged, and suspends
 * while the flow is collected.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.flow.FlowCollector

private suspend fun ChatFragment.observe() {
    viewModel.get_locationStateFlow().collect(FlowCollector(::onLocationStateChanged))
}
