/*
 * Forwards the collector and the parameter to eventHolder.e, and returns once that call returns.
 */
package app.core

import app.core.hx
import kotlinx.coroutines.flow.FlowCollector

suspend fun invokeWithArgument(
    eventHolder: hx,
    instance: FlowCollector<Any?>,
    parameter: Any?
) {
    eventHolder.e(instance, parameter)
}
