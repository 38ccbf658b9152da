/*
 * Waits 500 ms, then starts the hosting WakeWordActivity's wake-word manager only if the check
 * preference is true; null counts as off.
 */
package app.core

import com.ixnevia.zigap.ui.wakeword.WakeWordActivity
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment

private suspend fun WakeWordDelayContinuation(fragment: WakeWordBottomSheetFragment) {
    OrderComposables.delay(500)
    if (AppPreferences.getCheckEnabled() == true)
        (fragment.requireActivity() as WakeWordActivity).getWakeWordManager().start()
}
