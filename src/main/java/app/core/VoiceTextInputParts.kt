package app.core

import android.content.Context
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.text.Spanned
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.ixnevia.zigap.ui.voice.record.VoiceTextInputFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/*
 * The voice text screen's (VoiceTextInputFragment's) helpers under the R8 names it uses: its view
 * model delegates, listeners, permission check, sheet and binding, and its cases of the grab-bags
 * CallbackAdapter (10), ResultCallbackAdapter (25) and ViewModelStoreAccessor.
 */

/** A Java class as its Kotlin class. */
object ClassRefs {
    @JvmStatic
    fun of(javaClass: Class<*>): KClass<*> = javaClass.kotlin

    /** The same, wrapped, as ClickActionListener2 looks a view model up by it. */
    @JvmStatic
    fun get(javaClass: Class<*>): KClassRef<*> = KClassRef(javaClass.kotlin)
}

/** The activity's view model store (activityViewModels). */
class ViewModelFactoryHolder(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = fragment.requireActivity().viewModelStore
}

/**
 * The fragment's view model producers: 0 and 3 the activity's creation extras, 1 and 4 its
 * factory, 2 its store, 5 the fragment itself (the owner of its own view models).
 */
class ViewModelFactory2(private val fragment: Fragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0, 3 -> fragment.requireActivity().defaultViewModelCreationExtras
        1, 4 -> fragment.requireActivity().defaultViewModelProviderFactory
        2 -> fragment.requireActivity().viewModelStore
        else -> fragment
    }
}

/** The owner that producer gives (viewModels' ownerProducer). */
class LazyInitializer(private val producer: () -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = producer()
}

/** An owner made once, when first asked for (lazy without locking; mode is kotlin's NONE). */
fun createSpec(mode: Any?, initializer: () -> Any?): ValueHolder3 {
    val value by lazy(LazyThreadSafetyMode.NONE, initializer)
    return ValueHolder3 { value }
}

/** ViewModelStoreAccessor's cases 12 and 13: the owner's view model store or creation extras, as viewModels() reads them. */
fun ViewModelStoreAccessor(owner: ValueHolder3, kind: Int): () -> Any? = {
    val value = owner.value
    if (kind == 12) (value as ViewModelStoreOwner).viewModelStore
    else (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}

/** A runtime permission's state (ContextCompat.checkSelfPermission): 0 when granted. */
object Permissions {
    @JvmStatic
    fun check(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}

/** What a dialog's button does after it closes the dialog (the rules sheet's OK: nothing more). */
class DialogCallback(private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

/** A dialog button: closes the dialog, then runs callback. */
class DialogButtonClickListener(private val callback: () -> Unit, private val dialog: android.app.Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        callback()
    }
}

/** The voice text screen's buttons: 0 history, 1 back, 2 rules, 3 play/pause, 4 mic, 5 send. */
class ClickListenerAdapter(private val kind: Int, private val fragment: VoiceTextInputFragment) : View.OnClickListener {
    override fun onClick(view: View) = when (kind) {
        0 -> VoiceTextInputFragment.handleHistoryClick(fragment, view)
        1 -> VoiceTextInputFragment.handleBackClick(fragment, view)
        2 -> VoiceTextInputFragment.handleRulesClick(fragment, view)
        3 -> VoiceTextInputFragment.handlePlayPauseClick(fragment, view)
        4 -> VoiceTextInputFragment.handleMicClick(fragment, view)
        else -> VoiceTextInputFragment.handleSendClick(fragment, view)
    }
}

/** The voice text screen's touches: 0 the mic's press and release, 1 the text field's scroll. */
class TouchListenerAdapter(private val kind: Int, private val fragment: VoiceTextInputFragment) : View.OnTouchListener {
    override fun onTouch(view: View, event: android.view.MotionEvent): Boolean =
        if (kind == 0) VoiceTextInputFragment.handleSpeechTouch(fragment, view, event)
        else VoiceTextInputFragment.handleEditTextTouch(fragment, view, event)
}

/** The mini player's progress, every 100 ms while the recording plays. */
class ProgressUpdateRunnable(private val fragment: VoiceTextInputFragment) : Runnable {
    override fun run() {
        val player = fragment.mediaPlayer ?: return
        if (fragment.view == null) return
        fragment.binding.progressMiniWaveform.progress = player.currentPosition
        if (player.isPlaying) fragment.handler.postDelayed(this, 100L)
    }
}

/**
 * The platform recognizer's results go after the text typed before it started; its end resets the
 * mic: the voice text screen's, or the receipt description sheet's (ClickRouter 18: its holders of
 * the held mic, the recognizer's mode, the mic's pulse, the text before the speech and its field).
 */
class SpeechRecognitionListener private constructor(
    private val fragment: VoiceTextInputFragment?,
    private val isHolding: BoolRef?,
    private val recognizing: BoolRef?,
    private val pulseAnimator: GenderHolder?,
    private val micButton: FrameLayout?,
    private val textBefore: GenderHolder?,
    private val editText: EditText?
) : RecognitionListener {
    constructor(fragment: VoiceTextInputFragment) : this(fragment, null, null, null, null, null, null)

    constructor(isHolding: BoolRef, recognizing: BoolRef, pulseAnimator: GenderHolder, micButton: FrameLayout,
                textBefore: GenderHolder, editText: EditText) :
        this(null, isHolding, recognizing, pulseAnimator, micButton, textBefore, editText)

    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    override fun onError(error: Int) = end()
    override fun onEvent(eventType: Int, params: Bundle?) {}
    override fun onPartialResults(partialResults: Bundle?) = show(partialResults)
    override fun onResults(results: Bundle?) {
        show(results)
        end()
    }

    private fun show(results: Bundle?) {
        val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull() ?: return
        if (fragment != null) return fragment.updateEditTextRealTime(text)
        val before = (textBefore!!.value as String?).orEmpty().trim()
        val shown = if (before.isEmpty()) text else "$before $text"
        editText!!.setText(shown)
        editText.setSelection(shown.length)
    }

    private fun end() {
        if (fragment != null) return fragment.stopListeningUI()
        isHolding!!.value = false
        recognizing!!.value = false
        TransactionViewHolder.stopPulseAnimation(pulseAnimator!!, micButton!!)
    }
}

/** The custom speech's three flows into the screen: the transcript (0), listening (1) and finished (2). */
class ObserveAsrResultsCollector(private val fragment: VoiceTextInputFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.mainViewModel
        scope.launch { viewModel.getAsrResult().collect(VoiceTextInputObserver(0, fragment)) }
        scope.launch { viewModel.isAsrListening().collect(VoiceTextInputObserver(1, fragment)) }
        scope.launch { viewModel.isAsrFinished().collect(VoiceTextInputObserver(2, fragment)) }
    }
}

/** ResultCallbackAdapter's case 25: the microphone permission's answer. */
fun ResultCallbackAdapter(kind: Int, fragment: VoiceTextInputFragment) = ActivityResultCallback<Any?> {
    VoiceTextInputFragment.handleRecordPermissionResult(fragment, it == true)
}

/**
 * The views of layout/fragment_voice_text_input that VoiceTextInputFragment keeps (c, i, k, inputEditText,
 * inputField, inputText, voiceInputText and scrollView are its other names; contentContainer is the scroll view's page).
 */
class VoiceTextInputBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnBack: MaterialCardView,
    @JvmField val btnCreateVoice: MaterialButton,
    @JvmField val btnHistory: MaterialCardView,
    @JvmField val btnPlayMini: FrameLayout,
    @JvmField val btnPlayPause: ImageView,
    @JvmField val btnSpeechToText: FrameLayout,
    @JvmField val cardTextInput: MaterialCardView,
    @JvmField val etTextContent: EditText,
    @JvmField val mainScrollView: NestedScrollView,
    @JvmField val pbCreateVoice: ConstraintLayout,
    @JvmField val progressMiniWaveform: AppCompatSeekBar,
    @JvmField val tvCharCount: TextView,
    @JvmField val tvEnergyText: TextView,
    @JvmField val tvMinWordError: TextView,
    @JvmField val tvVoiceNameDisplay: TextView,
    @JvmField val txtRules: TextView
) {
    @JvmField val c = btnCreateVoice
    @JvmField val i = etTextContent
    @JvmField val k = pbCreateVoice
    @JvmField val inputEditText = etTextContent
    @JvmField val inputField = etTextContent
    @JvmField val inputText = etTextContent
    @JvmField val voiceInputText = etTextContent
    @JvmField val scrollView = mainScrollView
    @JvmField val contentContainer: View = mainScrollView.getChildAt(0)
}

/** The voice text screen's own view model, as VoiceAsrResultObserver names it. */
val VoiceTextInputFragment.viewModel: VoiceViewModel get() = voiceViewModel
