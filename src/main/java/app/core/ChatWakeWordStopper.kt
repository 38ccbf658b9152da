/*
 * Stops the given wake word job by suspending on its stop call.
 */
package app.core

internal suspend fun chatWakeWordStopper(wakeWordManager:WakeWordJob){
    wakeWordManager.stop()
}
