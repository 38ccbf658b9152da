/*
 * Forwards each app event to appUpdateTypeCoroutine, cancelling unfinished handling when a newer
 * event arrives.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainActivity
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MainActivity.collectEnergyProfile() {
    AppState.eventFlow.collectLatest { event ->
        appUpdateTypeCoroutine(event)
    }
}
