package app.core

import android.media.MediaPlayer
import android.view.MotionEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.ixnevia.zigap.model.voiceclonning.VoiceHistoryItem
import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/*
 * The voice screens' cases of R8-merged classes whose other cases need screens of every part
 * (left out until those compile); each does
 * what its class does for the voice case. Also the voice-cloning flows under the names their
 * callers give them.
 */

/**
 * A seek bar that can't be dragged: the recorder sheet's waveform (2) and the voice text screen's
 * mini player, whose handleSeekBarTouch does the same.
 */
class NoOpTouchListener(private val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent) = true
}


/** BackPressCallback's voice-history case: back leaves the history as its back button does. */
fun BackPressCallback(fragment: VoiceHistoryFragment, kind: Int) = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = fragment.handleBackNavigation()
}

/** AdapterAction's voice-history cases, a row's callbacks: 0 open, 1 play/pause, 2 download, 3 share, 4 rename, 5 delete. */
fun AdapterAction(fragment: VoiceHistoryFragment, kind: Int): (VoiceHistoryItem) -> Unit = { item ->
    when (kind) {
        0 -> fragment.clickedOnCardLayout(item)
        1 -> fragment.handlePlayPause(item)
        2 -> fragment.downloadAudio(item)
        3 -> fragment.shareResultAsFile(item)
        4 -> fragment.showEditDialog(item)
        else -> fragment.showDeleteConfirmation(item)
    }
}

/** The history's list: each page state of loadVoices goes to the result handler's list case. */
fun ListObserver(fragment: VoiceHistoryFragment): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.loadingState.collect(VoiceHistoryResultHandler(fragment, 0))
}

/** StateObserver's voice-history case: a rename's result goes to the result handler's rename case. */
fun StateObserver(fragment: VoiceHistoryFragment): suspend CoroutineScope.() -> Unit = {
    fragment.viewModel.renameState.collect(VoiceHistoryResultHandler(fragment, 2))
}

/** withContext for the app's Java suspend lambdas of the scope. */
suspend fun withContext(context: CoroutineContext, block: SuspendLambda): Any? =
    AppUtils.withContextAndSuspend(context, block)

/** The rename and delete of a made voice, under the names the history screen gives them. */
typealias RenameVoiceCoroutine = RemoteFetchCoroutine
typealias DeleteVoiceCoroutine = DelayedEmitter

/** FragmentResultCallback's voice case: the history's "start" (OPEN_BOTTOM_SHEET) starts a voice as the start button does. */
fun FragmentResultCallback(kind: Int, fragment: VoiceFragment) = androidx.fragment.app.FragmentResultListener { _, result ->
    if (result.getBoolean("OPEN_BOTTOM_SHEET")) (fragment.binding?.btnStart as android.view.View?)?.performClick()
}

/** A voice screen's time, e.g. 75000 ms as 1:15. */
fun voiceTime(millis: Int): String = "%d:%02d".format(millis / 60000, millis / 1000 % 60)

/** A player of the voice at url, prepared in the background: onPrepared gets it ready, onDone when it ends. */
/** What a voice screen does with its player once prepared (PreparedListener's cases 0 and 1 hand it on). */
fun interface PreparedCallback {
    fun onPrepared(player: MediaPlayer)
}

fun preparedVoicePlayer(url: String, onPrepared: (android.media.MediaPlayer) -> Unit, onDone: () -> Unit) =
    android.media.MediaPlayer().apply {
        setOnPreparedListener(onPrepared)
        setOnCompletionListener { onDone() }
        try {
            setDataSource(url)
            prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
