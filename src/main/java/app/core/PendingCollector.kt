/*
 * Sends a StopEvent wrapping the event to the owner's channel, and does nothing when there is no
 * channel.
 */
package app.core

class PendingCollector(
    private val owner: ViewModelHolder,
    private val event: TimestampWrapper,
) {

    suspend fun invokeSuspend() {
            val p = owner.channel ?: return
            p.send(StopEvent(event))
        }
}
