/*
 * Collects the holder's channel into an SseTaskRunnable built for the request.
 */
package app.core

internal class LaunchCollector(
    private val holder: ChannelHolder,
    private val request: StreamRequest,
) {
    suspend operator fun invoke() {
        holder.channel.collect(SseTaskRunnable(request, 1))
    }
}
