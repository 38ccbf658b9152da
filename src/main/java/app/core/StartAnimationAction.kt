package app.core

import kotlinx.coroutines.CoroutineScope

class StartAnimationAction(private val controller: Channel3<Any?>, private val target: VoiceViewModel) {
    /**
     * The scope is handed, with target, to every event handler.
     */
    suspend fun run(scope: CoroutineScope) {
        // Collects until the coroutine is cancelled; never returns normally
        controller.events.collectAll(CaseContinuation(target, 8, scope))
    }
}
