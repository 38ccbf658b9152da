package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * kotlinx.coroutines' catch operator: upstream's values pass on; an exception it throws goes to
 * action, a suspend lambda of (collector, throwable).
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
open class TransformedFlow(
    private val upstream: Flow<*>,
    private val action: Any?,
    private val kind: Int
) : AbstractFlow<Any?>() {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collectSafely(collector: FlowCollector<Any?>) {
        (upstream as Flow<Any?>).catch { error -> callSuspend(action, asCollector2(this), error) }.collect(collector)
    }

    /** collect(collector) with the caller's continuation, as hand-written state machines call it. */
    @Suppress("UNCHECKED_CAST")
    fun collect(collector: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { collect(collector as FlowCollector<Any?>) }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

/** Any flow's collect(collector) with the caller's continuation, as ProfileRefreshTask's state machine calls it. */
@Suppress("UNCHECKED_CAST")
fun Flow<*>.collect(collector: Any?, continuation: Any?): Any? {
    val block: suspend () -> Unit = { (this as Flow<Any?>).collect(collector as FlowCollector<Any?>) }
    return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}

/** The catch operator under another of its names. */
typealias HandledFlow = TransformedFlow

/** The catch operator as RemainingEnergyFetchCoroutine names it. */
typealias TransformingFlow = TransformedFlow

/** The catch operator as the promotions' mark-as-seen names it. */
typealias FlowTimeout = TransformedFlow
