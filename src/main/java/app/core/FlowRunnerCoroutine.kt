/*
 * Suspends until the request has been sent into the given flow.
 */
package app.core

suspend internal fun runFlowRequest(flow: Flow2, request: FlowRequest) {
    flow.send(request)
}
