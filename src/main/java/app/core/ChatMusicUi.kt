package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

/**
 * An R8-merged holder of small library helpers (coroutines flow operators, the reactive error
 * hook, compose's packed floats and empty array) under the name the app's code calls them by.
 */
object ChatMusicUi {

    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    /** A boolean state's new value (compose's MutableState<Boolean>.value = value). */
    @JvmStatic
    fun setBooleanValue(state: StateHolder, value: Boolean) {
        state.value = value
    }

    /** An error no subscriber can take: printed, then handed to the thread's uncaught handler. */
    @JvmStatic
    fun reportUncaught(error: Throwable) {
        error.printStackTrace()
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, error)
    }

    @JvmStatic
    fun <T> applyContext(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

    @JvmStatic
    fun <T> retryFlow(flow: Flow<T>, retries: Long): Flow<T> = flow.retry(retries)

    /**
     * Collects upstream into collector and returns the upstream's failure, or null when it
     * completes; failures of the collector itself and cancellation are rethrown.
     */
    @JvmStatic
    suspend fun <T> collectWithCancellation(upstream: Flow<T>, collector: FlowCollector<T>): Throwable? {
        var downstreamError: Throwable? = null
        try {
            upstream.collect { value ->
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    downstreamError = e
                    throw e
                }
            }
        } catch (e: Throwable) {
            if (e === downstreamError || e is CancellationException) throw e
            return e
        }
        return null
    }

    /** Two floats in one long, the first in the high 32 bits. */
    @JvmStatic
    fun packFloats(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)

    /**
     * material's SliderDefaults.colors in the form ComposeContentLambda2's progress bar calls it (R8 kept only the
     * given colours: the thumb and the active and inactive track, packed); the others are the library's.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun createSurfaceColors(thumbColor: Long, activeTrackColor: Long, inactiveTrackColor: Long): androidx.compose.material.SliderColors =
        androidx.compose.material.SliderDefaults.colors(
            thumbColor = androidx.compose.ui.graphics.Color(thumbColor.toULong()),
            activeTrackColor = androidx.compose.ui.graphics.Color(activeTrackColor.toULong()),
            inactiveTrackColor = androidx.compose.ui.graphics.Color(inactiveTrackColor.toULong()),
        )
}
