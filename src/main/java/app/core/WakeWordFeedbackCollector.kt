/*
 * Collects the view model's feedback state flow into a WakeWordEventHandler, suspending while
 * collection runs.
 */
package app.core

import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment

suspend fun collectWakeWordFeedback(f: WakeWordBottomSheetFragment) {
    f.viewModel.getFeedbackStateFlow().collect(WakeWordEventHandler(f, 3))
}
