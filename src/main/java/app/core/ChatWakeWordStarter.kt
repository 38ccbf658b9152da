/*
 * Waits half a second, then starts the host MainActivity's wake-word manager if the check
 * preference is enabled.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.delay

class ChatWakeWordStarter(private val fragment: ChatFragment) {
    suspend fun start() {
        delay(500)
        // Comparing with true makes a null preference count as disabled.
        if (AppPreferences.getCheckEnabled() == true) {
            (fragment.requireActivity() as MainActivity).wakeWordManager.start()
        }
    }
}
