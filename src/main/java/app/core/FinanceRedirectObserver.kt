/*
 * Calls redirectToCard on the host activity for each finance redirect emission. Nothing happens
 * while no activity is attached.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.flow.collectLatest

private suspend fun ChatFragment.observe() {
    viewModel.getFinanceRedirectFlow().collectLatest {
        activity?.redirectToCard()
    }
}
