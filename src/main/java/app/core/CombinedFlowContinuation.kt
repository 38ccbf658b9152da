/*
 * Wraps the holder's flow in a merged FlowWrapper, combines it with another SearchStep on this
 * owner, then collects into the wrapped collector.
 */
package app.core

internal suspend fun SearchOwner.combineFlows(collector: ScopeCollector) {
    val curatedFlow = holder.flow as FlowWrapper<*>
    val mergedPrimary = FlowWrapper(
        FlowBuilder(2, FlowTransformCollector2(null,
            SearchFlowMerge(SearchSeasonsContinuation(2, null), curatedFlow),
            SearchStep(this, null, 3),
            null
        )), 7
    )
    mergedPrimary.combine(SearchStep(null, this, 4))
        .collect(ScopeCollectorWrapper(1, collector))
}
