/*
 * Coroutine body that waits 500 ms and then hides the main activity's overlay view.
 */
package app.core

import android.view.View
import com.ixnevia.zigap.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HideBindingTask(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        // GONE also removes the overlay from layout, not just from view.
        activity.binding.overlay.visibility = View.GONE
    }
}
