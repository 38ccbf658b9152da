/*
 * Counts an integer state flow down by one each second, then calls a completion callback.
 */
package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun countdownCoroutine(remaining: MutableStateFlow<Int?>, onFinished: () -> Unit) {
    // A null or non-positive start returns at once, and onFinished is never called. With a start
    // of 3, the flow gets 2, 1 and 0 about one second apart, and then onFinished runs.
    val start = remaining.value ?: return
    if (start <= 0) return
    var current = start
    while (current > 0) {
        delay(1000L)
        current--
        remaining.value = current
    }
    onFinished()
}
