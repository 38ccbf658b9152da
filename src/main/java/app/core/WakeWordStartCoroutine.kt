/*
 * After a half-second delay, asks the host activity's wake-word manager to sync its service, but
 * only when wake word is enabled and the host is a WakeWordActivity.
 */
package app.core

import com.ixnevia.zigap.ui.wakeword.WakeWordActivity
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WakeWordStartCoroutine(
    private val fragment: WakeWordBottomSheetFragment
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        delay(500L)
        // Comparing with true means a null preference counts as disabled.
        if (AppPreferences.isWakeWordEnabled() == true) {
            // requireActivity throws if the fragment is no longer attached after the delay.
            val activity = fragment.requireActivity()
            val wakeWordActivity = if (activity is WakeWordActivity) activity else null
            wakeWordActivity?.wakeWordManager?.syncService()
        }
    }
}
