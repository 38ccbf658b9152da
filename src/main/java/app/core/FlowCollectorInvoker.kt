/*
 * Arms a too-long handler for scope first, so it is in place while block runs.
 */
package app.core

suspend fun TaskOwner.FlowCollectorInvoker(block: suspend (TaskScope) -> Unit, scope: TaskScope) {
  invokeOnTooLong(SwitchLambda2(12, scope))
  block(scope)
}
