/*
 * After OrderComposables.delay(500), stops the host WakeWordActivity's wake-word manager only if
 * AppPreferences.getCheckEnabled() is exactly true; requireActivity throws when the sheet is
 * detached, and the cast fails under another activity.
 */
package app.core

import com.ixnevia.zigap.ui.wakeword.WakeWordActivity
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment

class WakeWordSheetStopper(private val fragment: WakeWordBottomSheetFragment) {

    suspend fun stop() {
        OrderComposables.delay(500)
        if (AppPreferences.getCheckEnabled() == true) {
            val activity = fragment.requireActivity() as WakeWordActivity
            activity.wakeWordManager.stop()
        }
    }
}
