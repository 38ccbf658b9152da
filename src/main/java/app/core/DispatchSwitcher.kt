/*
 * Runs the action inline on MainContext; any other scope goes through withContextAndSuspend with a
 * ChatWakeWordStopper.
 */
package app.core

class DispatchSwitcher(
    private val scope: Chain,
    private val action: DispatchAction
) {
    suspend fun run() {
        if (scope == MainContext) {
            action.run()
        } else {
            AppUtils.withContextAndSuspend(scope, ChatWakeWordStopper(action, null))
        }
    }
}
