/*
 * Runs a StateCellBlock for the state cell over each item of the scope.
 */
package app.core

suspend fun observeStateCoroutine(stateCell: StateCell, scope: EventScope) {
    EventScopes.runEach(scope, StateCellBlock(stateCell, null))
}
