/*
 * Coroutine body that waits 500 ms and then starts the host activity's wake-word manager.
 */
package app.core

import com.ixnevia.zigap.ui.wakeword.WakeWordActivity
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WakeWordEnabler(private val fragment: WakeWordBottomSheetFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        // A null preference counts as off, because the check compares with true.
        if (AppPreferences.getCheckEnabled() == true) (fragment.requireActivity() as WakeWordActivity).wakeWordManager.start()
    }
}
