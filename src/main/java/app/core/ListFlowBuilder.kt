/*
 * Collects the ListSource flow for the operator through a ListCollectBlock that receives the
 * threshold, keys, retry and transform.
 */
package app.core

suspend fun ListFlowBuilder(operator: ListOperator, threshold: Float, keys: List<Any>, retry: Any?, transform: ((Any?) -> Unit)?) {
    val deltaHandler = ListFlows.fromSource(ListSource(operator, 0))
    val actualThreshold = threshold
    deltaHandler.collect(ListCollectBlock(operator, actualThreshold, keys, retry, transform, 0))
}
