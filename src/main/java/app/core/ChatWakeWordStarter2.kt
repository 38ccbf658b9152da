package app.core

import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.delay

internal suspend fun chatWakeWordStarter2(fragment:ChatFragment){
    // delay is non-blocking
    delay(500)
    // sync the wake word service when enabled
    if (AppPreferences.getCheckEnabled() == true) {
        // After the delay, the fragment may be detached; requireActivity then throws
        // IllegalStateException.
        val activity = fragment.requireActivity()
        (activity as? MainActivity)?.wakeWordManager?.syncService()
    }
}
