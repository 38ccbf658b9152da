/*
 * Collects the view model's isAsrListening flow into a WakeWordEventHandler bound to the fragment.
 */
package app.core

import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment

class WakeWordAsrWaiter(
    private val fragment: WakeWordBottomSheetFragment
) {
    suspend fun await() {
        fragment.viewModel.isAsrListening.collect(WakeWordEventHandler(fragment, 5))
    }
}
