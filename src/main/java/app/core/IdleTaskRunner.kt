/*
 * Suspends the caller until the runner's execute returns.
 */
package app.core

suspend fun IdleTaskRunner(idleTaskRunner: DelayedActionRunner) {
    with(idleTaskRunner) {
        execute()
    }
}
