package app.core

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Calls the one contact a finished "Contact" answer names (a merged chunk's). */
class CallActionPhoneCoroutine(private val fragment: ChatFragment, private val phoneNumber: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.callContact(phoneNumber)
}

/** Calls the one contact a finished "Contact" answer names (a newly inserted row's). */
class ChargeCallActionPhoneCoroutine(private val fragment: ChatFragment, private val phoneNumber: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.callContact(phoneNumber)
}

/** A flag that ends a wait (e.g. for a reply) puts the input back on the main thread. */
class MainThreadTask(private val fragment: ChatFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showIsTyping(false)
        fragment.updateSendButtonState()
    }
}

/** The chat list's posted steps: 7 scrolls to the last row, 8 hides the faded-out "to the end" button. */
class ScrollToBottomRunnable(private val fragment: ChatFragment, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> fragment.binding.chatRecyclerView.smoothScrollToPosition(maxOf(fragment.chatAdapter.itemCount - 1, 0))
            else -> fragment.binding.btnEndList.visibility = View.GONE
        }
    }
}

/** A short message at the bottom of the screen that holds this view. */
fun View.showMessage(context: Context, message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()
}

/**
 * Shares an answer made into an image: the server's share link, once its image has loaded.
 * setLoading shows the progress bar meanwhile.
 */
class ShareCallback(private val fragment: ChatFragment, private val kind: Int, private val url: String) {
    fun setLoading(loading: Boolean) {
        fragment.binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun share() {
        setLoading(false)
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
        fragment.startActivity(Intent.createChooser(send, null))
    }
}

/**
 * The share view's image, the one the shared answer loads into; R8 merged into it MultiTypeAdapter's
 * share row (the row's binding and its adapter).
 */
class ShareViewHolder private constructor(
    private val kind: Int, @JvmField val image: View, @JvmField val binding: ChargeItemBinding?, @JvmField val callbacks: MultiTypeAdapter?
) : BaseViewHolder(image) {
    constructor(kind: Int, image: View) : this(kind, image, null, null)
    constructor(adapter: MultiTypeAdapter, binding: ChargeItemBinding) : this(4, binding.root, binding, adapter)
}

/** Waits for the share image: shares it when ready, and on failure only ends the loading. */
class ShareImageListener(private val callback: ShareCallback, private val kind: Int, private val holder: ShareViewHolder) :
    RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        callback.setLoading(false)
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        callback.share()
        return false
    }
}

/** Sets the view's start margin, in dp (selection mode shifts a bubble to make room for its box). */
fun View.setStartMargin(dp: Float) {
    val params = layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
    params.marginStart = (dp * resources.displayMetrics.density).toInt()
    layoutParams = params
}
