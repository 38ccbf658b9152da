/*
 * After a 500 ms delay, restarts the main activity's wake-word manager only if the preference is
 * enabled; a null preference counts as disabled.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.delay

class WakeWordRestartCoroutine(
    private val fragment: ChatFragment
) {
    suspend operator fun invoke() {

        delay(500)

        if (AppPreferences.isWakeWordEnabled() == true) {
            (fragment.requireActivity() as MainActivity)
                .wakeWordManager
                .start()
        }
    }
}
