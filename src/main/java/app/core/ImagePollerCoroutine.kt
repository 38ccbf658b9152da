/*
 * Runs ImageStreamRetrier under KtorASR.runWithTimeout. On a timeout, or on any failure other than
 * cancellation, it turns the chat into a finished, failed image reply, cancels and drops the
 * IMAGE_STREAM subscription, and emits Success(chat) on chatStateFlow. Whatever the outcome, the
 * job entry for generatedId is then removed.
 */
package app.core

import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.ui.main.MainViewModel
import java.util.ArrayList
import java.util.concurrent.CancellationException

suspend fun imagePollerCoroutine(
    viewModel: MainViewModel,
    chat: Chat,
    generatedId: String,
    text: String,
    name: String
) {
    try {
        try {
            // ImageTimeoutException is caught apart from other exceptions only so that it is
            // logged as a timeout; the recovery steps are the same.
            KtorASR.runWithTimeout(ImageStreamRetrier(viewModel, text, generatedId, name, null))
        } catch (iw: ImageTimeoutException) {
            io.sentry.android.core.r.t(viewModel.TAG, "Image poller timed out! Forcing error placeholder.")

            // Both failure paths leave the chat in the same state: finished, errored,
            // assistant-authored, image type, no text and an empty URL list.
            chat.setFinished(true)
            chat.setError(true)
            chat.setAssistant(true)
            chat.setText(null)
            chat.setResponseType("Image")
            chat.setImageUrls(ArrayList())

            // Cancel and drop the image stream
            val sseChatManager = viewModel.sseChatManager
            // The subscription is looked up before cancelStream runs; if the key is absent, the
            // safe call skips the cancel and cancelStream still runs.
            val subscription = sseChatManager.activeStreams["IMAGE_STREAM"] as StreamSubscription?
            subscription?.cancel()
            sseChatManager.cancelStream("IMAGE_STREAM")

            viewModel.chatStateFlow.emit(Success(chat))
        } catch (e: Exception) {
            // Cancellation ends the poller quietly
            if (e !is CancellationException) {
                io.sentry.android.core.r.d(viewModel.TAG, "Image poller network error.", e)
                chat.setFinished(true)
                chat.setError(true)
                chat.setAssistant(true)
                chat.setText(null)
                chat.setResponseType("Image")
                chat.setImageUrls(ArrayList())

                // Cancel and drop the image stream
                val sseChatManager = viewModel.sseChatManager
                val subscription = sseChatManager.activeStreams["IMAGE_STREAM"] as StreamSubscription?
                subscription?.cancel()
                sseChatManager.cancelStream("IMAGE_STREAM")

                viewModel.chatStateFlow.emit(Success(chat))
            }
        }
    } finally {
        // Runs on success, timeout, failure and cancellation alike, so no entry for generatedId is
        // left behind.
        viewModel.imageGenerationJobs.remove(generatedId)
    }
}
