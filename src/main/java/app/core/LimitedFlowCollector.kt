/*
 * Wraps a flow and picks a collection strategy by mode, passing limit to each. Mode 0 uses
 * CollectorHandler, mode 1 uses LimitedFlowCollectorCoroutine and ends quietly on its own abort,
 * and any other mode uses RetryFlowWrapper.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LimitedFlowCollector(
    private val flow: Flow<Any?>,
    private val limit: Int,
    private val mode: Int,
) : Flow<Any?> {
    /**
     * Uses limit 1 and mode 1.
     */
    constructor(flow: SourceFlow):this(flow,1,1)
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0 -> {
                flow.collect(CollectorHandler(CollectorState(), limit, collector))
            }

            1 -> {
                // The collector stops the upstream by throwing an exception that carries this marker
                val marker = Any()
                val state = CollectorState()
                try {
                    flow.collect(LimitedFlowCollectorCoroutine(state, limit, collector, marker))
                } catch (e: CollectorAbortException) {
                    // An abort carrying another token is rethrown, so only this collect call's own
                    // stop is swallowed.
                    if (e.token !== marker) throw e
                }
            }

            else -> {
                flow.collect(RetryFlowWrapper(limit, 1, collector))
            }
        }
    }
}
