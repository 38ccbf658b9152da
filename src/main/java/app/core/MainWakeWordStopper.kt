/*
 * After OrderComposables.delay(500), stops the main activity's wake-word manager only when
 * AppPreferences.getCheckEnabled() returns exactly true; false or null leaves it running.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.chat.ChatFragment

class MainWakeWordStopper(private val fragment: ChatFragment) {

    suspend fun stop() {
        OrderComposables.delay(500)
        if (AppPreferences.getCheckEnabled() == true) {
            val activity = fragment.requireActivity() as MainActivity
            activity.wakeWordManager.stop()
        }
    }
}
