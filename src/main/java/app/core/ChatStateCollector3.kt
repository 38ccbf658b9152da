/*
 * Collects the chat view model's share state; each OpenShareSheet value starts a share chooser
 * titled with the share label, and the state is cleared only after the chooser launches, while
 * other states are ignored.
 */
package app.core

import android.content.Intent
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.chat.ChatFragment

private suspend fun ChatFragment.collectShareState() {
    viewModel._shareStateFlow.collect { shareState ->
        if (shareState is ChatShareState.OpenShareSheet) {
            PopupMenuSubviews(getString(R.string.label_share), shareState.shareText)
                .addExtraFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .startActivity(requireContext())
            viewModel.clearShareState()
        }
    }
}
