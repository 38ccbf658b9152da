package app.core

/**
 * Runs an action that may wait first: awaitDelayed suspends until the delay has passed, execute
 * runs the action.
 */
interface DelayedActionRunner {
    suspend fun awaitDelayed()

    suspend fun execute()
}
