package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * An ad without media (an image) is shown for displayDuration seconds: its duration is set in ms, it is ready at
 * once, and its position counts the time left down to 0, a second at a time.
 */
class DisplayTimerEffect(
    private val adType: String,
    private val displayDuration: Int,
    private val duration: MutableValue,
    private val position: MutableValue,
    private val ready: MutableValue,
    completion: Any?,
) : EffectBody() {
    override suspend fun run(scope: CoroutineScope) {
        val total = displayDuration * 1000
        duration.value = total
        ready.value = true
        var left = total
        while (left > 0) {
            position.value = left
            delay(1000)
            left -= 1000
        }
        position.value = 0
    }
}
