/*
 * Draws a chat answer that found videos: the answer text if there is any, then for each video an
 * optional title and a 200dp web view loading its link, then the shared ChatMessage actions. Each
 * web view passes its full-screen view out through onFullscreen and onExitFullscreen, and pauses
 * while pauseVideos is true. ChatClickLambda turns a value callback into either a feedback event
 * or a regenerate on the holder's adapter.
 */
package app.core

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.ChatType
import com.ixnevia.zigap.model.chat.FeedbackStatus

/**
 * The video-search row (ColorUtils.ChatItem, drawn by ChatContentLambda): the answer, each found video
 * in a web view (its full-screen player goes to the chat screen), and the answer's actions. The videos
 * pause while the app speaks or listens.
 */
@Composable
fun VideoSearchRow(
    chat: Chat,
    onFeedbackClick: (FeedbackStatus?) -> Unit,
    onFullscreen: (View, WebChromeClient) -> Unit,
    onExitFullscreen: () -> Unit,
    isPlaying: Boolean,
    pauseVideos: Boolean,
    showRegenerate: Boolean,
    onPlayPauseClick: () -> Unit,
    onCopyClick: () -> Unit,
    onRegenerateClick: (Chat) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Entries without a url are dropped, so the loop below builds web views only for loadable
    // links. A missing or empty result draws no videos.
    val videos = chat.searchResult?.chosenUrls.orEmpty().filter { !it.url.isNullOrEmpty() }
    Column(modifier = modifier.fillMaxWidth()) {
        // A blank or missing answer draws neither the text nor its 12dp gap.
        chat.searchResult?.finalResponse?.takeIf { it.isNotBlank() }?.let {
            Text(text = it, color = Color.Black, fontSize = 14.sp)
            Spacer(modifier = Modifier.height(12.dp))
        }
        videos.forEach { video ->
            video.title?.let { Text(text = it, color = Color.Black, fontSize = 13.sp) }
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        settings.javaScriptEnabled = true
                        webViewClient = WebViewClient()
                        // Each web view gets its own client, so the client holds the callback of
                        // its own full-screen view and closes exactly that one.
                        webChromeClient = object : WebChromeClient() {
                            private var customViewCallback: CustomViewCallback? = null

                            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                                // The callback is stored before the view is handed out, so a hide
                                // that follows can reach it.
                                customViewCallback = callback
                                onFullscreen(view, this)
                            }

                            override fun onHideCustomView() {
                                // This tells the web view its custom view is gone. Clearing the
                                // field afterwards stops a repeated hide from calling the callback
                                // twice, but onExitFullscreen still runs each time.
                                customViewCallback?.onCustomViewHidden()
                                customViewCallback = null
                                onExitFullscreen()
                            }
                        }
                        // The filter at the top keeps only non-empty urls, so this assertion
                        // holds.
                        loadUrl(video.url!!)
                    }
                },
                update = { if (pauseVideos) it.onPause() else it.onResume() },
                onRelease = { it.destroy() },
                modifier = Modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(12.dp))
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        ChatMessage(chat, onFeedbackClick, isPlaying, showRegenerate, onPlayPauseClick, onRegenerateClick, onCopyClick)
    }
}

/**
 * The video-search row's callbacks that take a value: 0 the answer's feedback (the adapter's feedback
 * listener gets it), 1 asks the answer again.
 */
class ChatClickLambda(private val holder: ChatStateHolder, private val chat: Chat, private val kind: Int) :
    Function1<Any?, Unit> {
    /**
     * Kind 0 forwards the feedback value as a Text item event, and every other kind regenerates
     * and ignores the value. The position is read at click time, so it follows the row if the list
     * has shifted.
     */
    override fun invoke(value: Any?) {
        val adapter = holder.adapter
        if (kind == 0) {
            adapter.itemListener?.invoke(chat, holder.bindingAdapterPosition, ChatType.Text, value)
        } else {
            regenerate(adapter, holder.bindingAdapterPosition)
        }
    }
}
