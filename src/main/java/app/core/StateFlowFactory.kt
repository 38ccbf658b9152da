package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * R8's merged class of kotlinx.coroutines' MutableStateFlow(value) and CoroutineScope(context)
 * factories, with cancel and coroutineScope { }. The factories give back the type their caller
 * names: a state flow is an AppStateFlow, a scope a CoroutineScope2.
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
    fun <T> create(context: CoroutineContext): T = CoroutineScope2.of(CoroutineScope(context)) as T

    @JvmStatic
    fun <T> createScope(context: CoroutineContext): T = create(context)

    @JvmStatic
    fun <T> scopeOf(context: CoroutineContext): T = create(context)

    @JvmStatic
    fun <T> toScope(context: CoroutineContext): T = create(context)

    /** Cancels a scope, a context's Job or a Job, with cause. */
    @JvmStatic
    fun cancel(target: Any?, cause: java.util.concurrent.CancellationException?) {
        when (target) {
            is CoroutineScope -> target.cancel(cause)
            is Job -> target.cancel(cause)
            is CoroutineContext -> target.cancel(cause)
        }
    }

    /** coroutineScope { }: runs block in a child scope and waits for its children. */
    @JvmStatic
    suspend fun runInScope(block: Any?): Any? = coroutineScope { callSuspend(block, CoroutineScope2.of(this)) }

    @JvmStatic
    suspend fun runScoped(block: Any?): Any? = runInScope(block)
}
