package app.core

import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment
import kotlinx.coroutines.delay

/**
 * Espera y dispara el botón asistente.
 */
suspend fun WakeWordBottomSheetFragment.wakeWordAssistantTrigger() {
    // Waits 200 ms. Cancelling during the wait means the trigger is skipped.
    delay(200)
    triggerAssistantButton()
}
