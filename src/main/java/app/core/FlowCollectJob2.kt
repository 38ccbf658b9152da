/*
 * Turns the function into a flow through LazyFactory, then collects it with a SuspendLaunchAction
 * that holds a new GenderHolder, the scope and the collector.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun FlowCollectJob2(
    scope: CoroutineScope,
    flow: Function0<Any?>,
    collector: Function2<Any?, Any?, Any?>
) {
    val holder = GenderHolder()
    val source = LazyFactory.toFlow(flow)
    val action = SuspendLaunchAction(holder, scope, collector, 1)
    source.collect(action)
}
