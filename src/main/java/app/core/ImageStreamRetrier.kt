/*
 * Keeps reopening the image event stream for one request and message for as long as the scope is
 * active. After a 3-second start delay, each pass cancels any stream registered under IMAGE_STREAM
 * and builds the image API address with requestKey and messageId query parameters. It then
 * launches an event-stream GET, carrying the token header, through the view model's SSE chat
 * manager. If the base address cannot be parsed, the pass logs it and deletes the active image on
 * the main dispatcher instead.
 */
package app.core

import com.ixnevia.zigap.ui.main.MainViewModel
import io.sentry.android.core.r
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

suspend fun ImageStreamRetrier(
    scope: CoroutineScope,
    viewModel: MainViewModel,
    requestKey: String,
    messageId: String,
    token: String
) {
    delay(3000)

    while (scope.isActive) {
        val image_stream_id = "IMAGE_STREAM"
        val manager = viewModel.sseChatManager
        // Cancelling first leaves only one live stream under this key, because the new stream is
        // launched under the same key.
        val response = manager.activeStreams[image_stream_id] as StreamSubscription?
        response?.cancel()

        val imageApiUrl = SseEndpoints.BASE_IMAGE_API_URL
        var parsedUrl: ParsedUrl? = null
        try {
            val parser = ParsedUrlBuilder()
            parser.parse(null, imageApiUrl)
            parsedUrl = parser.build()
        } catch (e: IllegalArgumentException) {
            // A malformed address leaves parsedUrl null and is reported below
        }
        val imageUrl = if (parsedUrl != null) {
            val builder = parsedUrl.newBuilder()
            builder.addQueryParameter("requestKey", requestKey)
            builder.addQueryParameter("messageId", messageId)
            builder.build()
        } else {
            null
        }

        if (imageUrl == null) {
            r.c(
                manager.logTag,
                "[IMAGE API] Invalid Retrieve Image URL: $imageApiUrl"
            )
            CoroutineScope(Dispatchers.Main).launch {
                manager.chatRepository.deleteActiveImage()
            }
        } else {
            val request = HttpRequestBuilder(16).apply {
                this.url = imageUrl
                this.addHeader("Token-Header", token)
                this.addHeader("Accept", "text/event-stream")
                this.addHeader("Skip-Refresh", "true")
                this.get()
            }
            val builtRequest = request.build()
            manager.launchStream(
                image_stream_id,
                builtRequest,
                SseStreamListener(manager, messageId, 1)
            )
        }

        // This pause follows both outcomes, so a bad base address is also retried every 5 seconds.
        delay(5000)
    }
}
