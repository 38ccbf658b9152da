/*
 * Handles a chat UI event: a ShowToast event shows its message briefly, then clears the player's
 * current media id and turns off its loading flag.
 */
package app.core

import android.widget.Toast
import com.ixnevia.zigap.model.music.UiEvent
import com.ixnevia.zigap.ui.main.chat.ChatFragment

suspend fun chatUiEventJob(event: UiEvent, fragment: ChatFragment) {
    when (event) {
        is UiEvent.ShowToast -> {
            Toast.makeText(fragment.requireContext(), event.message, Toast.LENGTH_SHORT).show()
            val viewModel = fragment.playerViewModel
            viewModel.currentMediaId.value = null
            // If uiState holds null, it stays null because copy is skipped.
            viewModel.uiState.value = viewModel.uiState.value?.copy(isLoading = false)
        }
    }
}
