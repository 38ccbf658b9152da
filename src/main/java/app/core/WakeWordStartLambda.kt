package app.core

import androidx.lifecycle.repeatOnLifecycle
import com.ixnevia.zigap.ui.wakeword.WakeWordActivity

/**
 * Runs the voice state collection each time the activity reaches STARTED, cancelling it when the
 * activity stops.
 */
suspend fun WakeWordStartLambda(activity: WakeWordActivity) {
    val state = LifecycleState.STARTED
    activity.repeatOnLifecycle(state) { VoiceStateCollectCoroutine(activity)() }
}
