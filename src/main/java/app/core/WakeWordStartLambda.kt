package app.core

import com.ixnevia.zigap.ui.wakeword.WakeWordActivity

suspend fun WakeWordStartLambda(activity: WakeWordActivity) {
    val state = LifecycleState.STARTED
    Check.repeatOnLifecycle(activity, state, VoiceStateCollectCoroutine(activity))
}
