/*
 * Runs a StateSinkBlock for the collector over each item of the scope.
 */
package app.core

suspend fun collectStateCoroutine(scope: EventScope, collector: StateSink) {
    EventScopes.runEach(scope, StateSinkBlock(collector, null))
}
