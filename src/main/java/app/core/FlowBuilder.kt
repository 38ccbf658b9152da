package app.core

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

/**
 * kotlinx.coroutines' flow { } builder: each collection runs block, a suspend lambda of the
 * collector (kind 2 is the only kind its callers build).
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
open class FlowBuilder(@JvmField val kind: Int, @JvmField val block: Any?) : AbstractFlow<Any?>() {

    override suspend fun collectSafely(collector: FlowCollector<Any?>) {
        callSuspend(block, asCollector2(collector))
    }
}

/** The flow { } builder under another of its names. */
class BlockFlow(kind: Int, block: Any?) : FlowBuilder(kind, block)
