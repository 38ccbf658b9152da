/*
 * After a 500 ms pause, asks the host WakeWordActivity's wake-word manager to sync its service
 * when the stored check preference is true.
 */
package app.core

import com.ixnevia.zigap.ui.wakeword.WakeWordActivity
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment
import kotlinx.coroutines.delay

suspend fun wakeWordStartJob(fragment: WakeWordBottomSheetFragment) {
    delay(500)
    // A null preference counts as disabled.
    if (AppPreferences.getCheckEnabled() == true) {
        // With a different host activity, the safe cast yields null and the sync is skipped.
        val activity = fragment.requireActivity() as? WakeWordActivity
        activity?.wakeWordManager?.syncService()
    }
}
