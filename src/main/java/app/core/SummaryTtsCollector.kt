/*
 * Handles each UI state of a summary load: success or error resets the summary state to idle,
 * success with voice data fills the voice list, starts playback at its first item and shows the
 * player, and every other state is ignored.
 */
package app.core

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.ixnevia.zigap.model.chat.ChatVoiceItem
import com.ixnevia.zigap.model.podcast.SummaryTts
import kotlinx.coroutines.flow.FlowCollector

/** Turns a loaded summary into a playable voice list, or reports why it could not. */
class SummaryTtsCollector(
    private val context: Context,
    private val voicePlayer: VoicePlayer,
    private val summaryState: MutableState<UiState>,
    private val voiceItems: MutableState<List<ChatVoiceItem>>,
    private val showVoicePlayer: MutableState<Boolean>,
) : FlowCollector<UiState> {

    override suspend fun emit(value: UiState) {
        if (value is SuccessState) {
            summaryState.value = IdleState
            // The cast throws if the success data is not a SummaryTts.
            val tts = value.data as SummaryTts
            // Null and empty lists both take the toast branch, so the player is never shown
            // without items.
            if (!tts.summaryTts.isNullOrEmpty()) {
                val list = tts.summaryTts.map { ChatVoiceItem(it) }
                voiceItems.value = list
                voicePlayer.playVoiceList(0, list)
                showVoicePlayer.value = true
            } else {
                Toast.makeText(context, "No voice available.", Toast.LENGTH_SHORT).show()
            }
        } else if (value is ErrorState) {
            summaryState.value = IdleState
            Toast.makeText(context, "Error: ${value.error.message}", Toast.LENGTH_LONG).show()
        }
    }
}
