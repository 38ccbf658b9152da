package app.core

import android.app.ProgressDialog
import android.net.Uri
import android.provider.MediaStore
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import com.ixnevia.zigap.model.voiceclonning.RetrieveVoiceResponse
import com.ixnevia.zigap.ui.voice.record.VoiceResultFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/*
 * The voice result screen's (VoiceResultFragment's) helpers under the names its files call.
 */

/** The views of layout/fragment_voice_result that VoiceResultFragment keeps. */
class VoiceResultBinding(
    @JvmField val root: FrameLayout,
    @JvmField val layoutLoading: LinearLayout,
    @JvmField val layoutSuccess: LinearLayout,
    @JvmField val layoutFailed: LinearLayout,
    @JvmField val voiceName: TextView,
    @JvmField val playButton: ImageView,
    @JvmField val seekBar: SeekBar,
    @JvmField val positionText: TextView,
    @JvmField val totalTimeText: TextView
)

/**
 * FragmentStateCollector's case 14: the made voice read back (VoiceViewModel.selectVoice). Loading
 * shows the making animation, the voice is prepared to play and shown after VoiceResultDelayedAction's
 * two seconds, a failure shows the failed state.
 */
fun FragmentStateCollector(fragment: VoiceResultFragment, kind: Int, scope: CoroutineScope) = FlowCollector<Any?> { state ->
    if (fragment.view == null) return@FlowCollector
    when (state) {
        is Loading -> fragment.startLoadingAnimation()
        is UiState.SuccessState<*> -> {
            fragment.item = (state.data as RetrieveVoiceResponse).data
            fragment.prepareMediaPlayer()
            scope.launch(block = VoiceResultDelayedAction(fragment))
        }
        is UiState.ErrorState -> fragment.showFailed()
    }
}

/** A share that could not be prepared. */
class VoiceResultErrorCoroutine(private val fragment: VoiceResultFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(fragment.requireContext(), "خطا در آماده\u200cسازی فایل", Toast.LENGTH_SHORT).show()
    }
}

/** The voice is in Downloads: the dialog closes and the user is told where. */
fun SaveRecordingBlock(dialog: ProgressDialog, fragment: VoiceResultFragment, uri: Uri, displayName: String) {
    dialog.dismiss()
    Toast.makeText(fragment.requireContext(), "$displayName در پوشه دانلود ذخیره شد", Toast.LENGTH_SHORT).show()
}

/** The download failed: the dialog closes with a message. */
fun ReportSaveErrorBlock(dialog: ProgressDialog, fragment: VoiceResultFragment) {
    dialog.dismiss()
    Toast.makeText(fragment.requireContext(), "خطا در دانلود، دوباره تلاش کنید", Toast.LENGTH_LONG).show()
}

/** The shared Downloads collection of the device's storage. */
object MediaUris {
    fun downloadsUri(): Uri = MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL)
}
