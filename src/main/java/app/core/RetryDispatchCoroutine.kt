/*
 * Collects a tagged flow into the collector in one of three ways, chosen by the retry policy:
 * directly, after a first matching value, or through the policy's own transform.
 */
package app.core

suspend fun dispatchWithRetry(
    collector: FlowName,
    retryStrategy: RetryPolicy,
    taggedFlow: Dispatcher2,
    context: Any?
) {
    when (retryStrategy) {
        RetryPolicy.Direct -> collector.collect(taggedFlow)
        RetryPolicy.Filtered -> {
            // Only non-Direct policies cast, so a taggedFlow that is not a RequestHolder throws
            // ClassCastException here.
            val inputFlow = (taggedFlow as RequestHolder).flowState()
            // Waits for the first matching value before collecting
            FlowUtils.firstMatching(
                inputFlow,
                FirstMatchPredicate(2, null)
            )
            collector.collect(taggedFlow)
        }
        else -> {
            val inputFlow = (taggedFlow as RequestHolder).flowState()
            // The transformed flow is made safe, then handed with collector and context to
            // RetryDispatchTransform.
            val transformedFlow = retryStrategy.transform(inputFlow)
            val safeFlow = FlowUtils.ensureFlowSafe(transformedFlow)
            FlowUtils.collectWithTransform(safeFlow, RetryDispatchTransform(collector,taggedFlow,context,null))
        }
    }
}
