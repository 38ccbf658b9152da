package app.core

import kotlinx.coroutines.CoroutineScope

/** When the ad's time left reaches 0 the ad is over: the screen's caller is told (the chat's podcast goes on). */
class PositionEffect(private val onComplete: Action0?, private val position: MutableValue, completion: Any?) : EffectBody() {
    override suspend fun run(scope: CoroutineScope) {
        if (position.value == 0) onComplete?.invoke()
    }
}
