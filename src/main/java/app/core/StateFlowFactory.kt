package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * R8's merged class of kotlinx.coroutines' MutableStateFlow(value) and CoroutineScope(context)
 * factories, with cancel and coroutineScope { }. A state flow is an AppStateFlow (each name the app
 * gives MutableStateFlow) handed back as the type its caller names, a scope a CoroutineScope2.
 */
@Suppress("UNCHECKED_CAST")
object StateFlowFactory {

    @JvmStatic
    fun <T> create(value: Any?): T = AppStateFlow(MutableStateFlow(value)) as T

    @JvmStatic
    fun <T> createMutableState(value: Any?): T = create(value)

    @JvmStatic
    fun <T> createStateFlow(value: Any?): T = create(value)

    @JvmStatic
    fun <T> mutableStateFlow(value: Any?): T = create(value)

    /** CoroutineScope(context): a scope with a Job of its own unless context has one. */
    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope2 = CoroutineScope2.of(CoroutineScope(context)) as CoroutineScope2

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope2 = create(context)

    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope2 = create(context)

    @JvmStatic
    fun toScope(context: CoroutineContext): CoroutineScope2 = create(context)

    /** Cancels a scope, a context's Job or a Job, with cause. */
    @JvmStatic
    fun cancel(target: Any?, cause: java.util.concurrent.CancellationException?) {
        when (target) {
            is CoroutineScope -> target.cancel(cause)
            is Job -> target.cancel(cause)
            is CoroutineContext -> target.cancel(cause)
        }
    }

    /** cancel under the name the remembered-scope canceller (ShowHideCallbacks) calls it by. */
    @JvmStatic
    fun launchBlock(target: Any?, cause: java.util.concurrent.CancellationException?) = cancel(target, cause)

    /** coroutineScope { }: runs block in a child scope and waits for its children. */
    @JvmStatic
    suspend fun runInScope(block: Any?): Any? = coroutineScope { callSuspend(block, CoroutineScope2.of(this)) }

    @JvmStatic
    suspend fun runScoped(block: Any?): Any? = runInScope(block)

    /** The same, under the name a text input session's body is run by (TimeoutRunner). */
    @JvmStatic
    suspend fun launch(block: Any?): Any? = runInScope(block)

    /** DiffUtil.calculateDiff (with moves), as the lists that diff their rows call it. */
    @JvmStatic
    fun calculateDiff(callback: androidx.recyclerview.widget.DiffUtil.Callback): DiffResult =
        DiffResult(androidx.recyclerview.widget.DiffUtil.calculateDiff(callback))
}
