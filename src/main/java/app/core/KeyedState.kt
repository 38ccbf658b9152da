package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

/**
 * A flow kept for a key and a value (CoroutineLambda case 3 rebuilds it when either changes) with its load
 * flags: [state] shows loading, [isLoaded] and [isPending] tell whether the rebuilt flow has been read.
 */
class KeyedState(@JvmField val scope: CoroutineScope) {
    @JvmField var key: Any? = null
    @JvmField var value: Any? = null
    @JvmField var flow: KeyedFlow? = null
    @JvmField val state = Loading()
    @JvmField var isLoaded = false
    @JvmField var isPending = false

    /** The loading flag as a Compose state. */
    class Loading {
        @JvmField val stateValue: MutableState<Any?> = mutableStateOf(false)
    }
}

/** Where a keyed flow's items come from. */
interface FlowSource

/** A flow of [source]'s items for a key and a value, in [scope]. */
class KeyedFlow(
    @JvmField val source: FlowSource,
    @JvmField val scope: CoroutineScope,
    @JvmField val key: Any?,
    @JvmField val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?
)

/** The coroutine that waits for a delayed source to start (CoroutineLambda case 9 launches it). */
class SuspendSourceWaiter(
    private val runner: DelayedActionRunner,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        runner.startSource()
        return Unit
    }
}
