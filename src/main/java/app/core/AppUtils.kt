package app.core

import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * R8's merged class of helpers: kotlinx.coroutines' launch and withContext as the app calls them
 * with its suspend lambdas, kotlin.io's closeFinally, ViewBindings' findChildViewById, Log.w.
 */
object AppUtils {
    /** An exception a coroutine could not throw, to the context's handler (kotlinx's handleCoroutineException). */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    @JvmStatic
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) =
        kotlinx.coroutines.handleCoroutineException(context, exception)


    /**
     * launch: starts block (a suspend lambda of the scope) in scope. Bit 1 of mask leaves context
     * out and bit 2 start, as Kotlin's default arguments do.
     */
    @JvmStatic
    fun startCoroutine(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, mask: Int): AppJob = AppJob(
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
        ) { callSuspend(block, CoroutineScope2.of(this)) })

    @JvmStatic
    fun startCoroutine(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit): AppJob =
        startCoroutine(scope, context, start, block, 0)

    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, mask: Int): AppJob =
        startCoroutine(scope, context, start, block, mask)

    /** withContext: runs block (a suspend lambda of the scope) in context and returns its result. */
    @JvmStatic
    suspend fun withContextAndSuspend(context: CoroutineContext, block: Any?): Any? =
        withContext(context) { callSuspend(block, CoroutineScope2.of(this)) }

    /** closeFinally: closes closeable; a failure to close is added to cause, when there is one. */
    @JvmStatic
    fun closeSafely(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> Unit
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }

    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) = closeSafely(closeable, cause)

    @JvmStatic
    fun equalsNullSafe(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun <T : View> findOptionalView(rootView: View, id: Int): T? = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        Log.w(tag, message)
    }

    /** withContext as Java code calls it, the continuation first: suspends it, or returns the result. */
    @JvmStatic
    fun withContextAndSuspend(continuation: kotlin.coroutines.Continuation<Any?>, context: CoroutineContext, block: Any?): Any? {
        val call: suspend () -> Any? = { withContextAndSuspend(context, block) }
        return call.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** The saved-music screen (SavedMusicScreenContent); the main view model goes unused. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun SavedMusicScreen(
        viewModel: com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel,
        mainViewModel: androidx.lifecycle.ViewModel,
        playerViewModel: MusicPlayerViewModel,
        initialTabIndex: Int,
        onBack: () -> Any?,
        onTrackClick: (com.ixnevia.zigap.model.music.MusicTrack, List<com.ixnevia.zigap.model.music.MusicTrack>) -> Any?,
        onEpisodeClick: (com.ixnevia.zigap.model.podcast.EpisodeDetail, List<com.ixnevia.zigap.model.podcast.EpisodeDetail>) -> Any?,
    ) = SavedMusicScreenContent(viewModel, playerViewModel, initialTabIndex, onBack, onTrackClick, onEpisodeClick)

    /**
     * The payment history in Compose: the build's paged rows (HistoryPayFragment's HistoryPayAdapter) fed from
     * the view model's history. No file shows what the one-argument callback is handed; it goes unused.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun SubscriptionHistoryScreen(
        viewModel: com.ixnevia.zigap.ui.payment.viewmodel.SubscriptionHistoryViewModel,
        onEvent: (Any?) -> Unit,
    ) {
        val adapter = androidx.compose.runtime.remember { com.ixnevia.zigap.ui.payment.history.HistoryPayAdapter() }
        androidx.compose.runtime.LaunchedEffect(viewModel) {
            viewModel.historyList.collectLatest { adapter.submitData(it) }
        }
        androidx.compose.ui.viewinterop.AndroidView(
            factory = { context ->
                androidx.recyclerview.widget.RecyclerView(context).apply {
                    layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
                    this.adapter = adapter
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }

    /**
     * The payment history's empty list (ComposeSlots' lazy items): a box of the item's modifier. No file shows what
     * it holds; it stays empty.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun EmptyTransactionsState(modifier: Modifier? = null) {
        androidx.compose.foundation.layout.Box(modifier ?: Modifier)
    }

    /** A confirm dialog: confirm and cancel buttons; cancel and a tap outside dismiss it. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun ConfirmDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
        androidx.compose.material3.AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                androidx.compose.material3.TextButton(onClick = onConfirm) { androidx.compose.material3.Text("تایید") }
            },
            dismissButton = {
                androidx.compose.material3.TextButton(onClick = onDismiss) { androidx.compose.material3.Text("انصراف") }
            },
        )
    }

    /**
     * A server date ("yyyy-MM-ddTHH:mm:ss...") as the drawer shows it: "امروز" (today), "دیروز"
     * (yesterday), else its Jalali date; null for a date it can't read.
     */
    @JvmStatic
    fun formatRelativeDate(raw: String?): String? {
        val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
        val date = try {
            day.parse(raw.orEmpty().take(10))
        } catch (e: Exception) {
            null
        } ?: return null
        val yesterday = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, -1) }.time
        return when (day.format(date)) {
            day.format(java.util.Date()) -> "امروز"
            day.format(yesterday) -> "دیروز"
            else -> DateUtils.formatRawDate(raw).substringBefore(" - ")
        }
    }

    /** ContextCompat's colour by resource id (the chat rows' selection colours). */
    @JvmStatic
    fun resolveColor(context: android.content.Context, id: Int): Int = androidx.core.content.ContextCompat.getColor(context, id)

    /** kotlin.text's next match of a matcher from an index (null when none): PermissionChecker.findMatch under the chat adapter's name. */
    @JvmStatic
    fun findNext(matcher: java.util.regex.Matcher, from: Int, input: CharSequence): RegexMatchResult? =
        PermissionChecker.findMatch(matcher, from, input)
}
