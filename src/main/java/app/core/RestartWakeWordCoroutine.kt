package app.core

import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.delay

suspend fun restartWakeWordCoroutine(fragment: ChatFragment) {
    // Waits half a second, then restarts wake-word only when it is enabled.
    delay(500L)
    if (AppPreferences.isWakeWordEnabled() == true) {
        val activity = fragment.requireActivity() as MainActivity
        activity.wakeWordManager.restart()
    }
}
