/*
 * Waits on OrderComposables.delay(500L), then syncs the wake-word manager's service if the check
 * preference is enabled.
 */
package app.core

import com.ixnevia.zigap.ui.wakeword.WakeWordActivity
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment

internal suspend fun recognitionErrorFlow(fragment: WakeWordBottomSheetFragment) {
    OrderComposables.delay(500L)
    // Comparing with true also skips the sync when the preference is null.
    if (AppPreferences.getCheckEnabled() == true) {
        (fragment.requireActivity() as? WakeWordActivity)?.wakeWordManager?.syncService()
    }
}
