package app.core

import com.ixnevia.zigap.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

/** MainNavigationAction's case 1: the main screen's wake word listens again when the user has it on (as WakeWordEnabler does for its sheet). */
class WakeWordEnabler2(private val activity: MainActivity, completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (AppPreferences.getCheckEnabled() == true) activity.wakeWordManager.start()
    }
}
