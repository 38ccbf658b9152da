/*
 * Collects the connection-state flow, doing nothing with each value, until the flow ends or is
 * cancelled.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainActivity

suspend fun MainActivity.collectConnectionState() {
    viewModel.get_connectionStateFlow().collect {
    }
}
