/*
 * Starts the source by suspending on the runner's awaitDelayed call.
 */
package app.core

internal suspend fun DelayedActionRunner.startSource() {
    awaitDelayed()
}
