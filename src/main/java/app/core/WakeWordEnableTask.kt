/*
 * Waits 200 ms, then turns the wake-word setting on through the activity's view model.
 */
package app.core

import com.ixnevia.zigap.ui.wakeword.WakeWordActivity
import kotlinx.coroutines.delay

class WakeWordEnableTask(private val activity: WakeWordActivity) {
    suspend fun enable() {
        delay(200L)
        activity.viewModel.setWakeWord(true)
    }
}
