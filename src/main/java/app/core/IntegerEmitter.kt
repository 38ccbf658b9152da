/*
 * Sends the held integer into the view model's toastEvents channel.
 */
package app.core

class IntegerEmitter(
    private val source: MusicPlayerViewModel,
    private val value: Int
) {
    suspend fun emit() {
        source.toastEvents.send(value)
    }
}
