package com.ixnevia.zigap.ui.wakeword

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.LocationManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.core.WakeWordAsrFinishedObserver
import app.core.BaseSheetFragment
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.Feedback
import com.ixnevia.zigap.model.chat.FeedbackStatus
import com.ixnevia.zigap.model.deletehistory.BodyDeleteHistory
import com.ixnevia.zigap.model.feedback.body.BodyFeedback
import com.ixnevia.zigap.model.music.MusicTrack
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import com.ixnevia.zigap.model.podcast.PodcastItem
import com.ixnevia.zigap.model.podcast.SectionList
import com.ixnevia.zigap.model.setting.AsrType
import com.ixnevia.zigap.services.MusicService
import com.ixnevia.zigap.ui.charge.ChargeViewModel
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.MainViewModel
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel
import app.core.AnalyticsHolder
import app.core.PlayerHolder as AodPlayer
import common.AppConfig
import app.core.KeyguardLockHolder as AppServices
import app.core.StoreContactUseCase as ContactStore
import common.DialogLocationBinding
import common.DialogPermissionBinding
import app.core.CloseAppListener as OnCloseAppListener
import app.core.ChatCallbacks as OnPodcastClickListener
import common.PermissionHelper
import app.core.MusicPlayerViewModel as PlayerViewModel
import app.core.AppPreferences as Preferences
import app.core.ToastHelper as ViewUtils
import app.core.VoicePlayer
import app.core.ChatAdapter as WakeWordAdapter
import common.WakeWordBottomsheetBinding
import dagger.hilt.android.AndroidEntryPoint
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import io.sentry.android.core.r
import io.sentry.config.a_2
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Implements RecognitionListener itself so that initRecognizer can register this instance with the
 * SpeechRecognizer, and passes itself twice to the adapter constructor: once as the fragment and
 * once as the OnPodcastClickListener.
 */
@AndroidEntryPoint
class WakeWordBottomSheetFragment : BaseSheetFragment(), RecognitionListener, OnPodcastClickListener {
    /**
     * Set by initMediaRecorder to the app's external files directory plus "/zich.3gp", so each
     * recording overwrites the previous one. It is nulled when recorder setup fails, and stopMic
     * then encodes and sends nothing.
     */
    private var audioFilePath: String? = null
    lateinit var binding: WakeWordBottomsheetBinding
    lateinit var body: BodyDeleteHistory
    var clearContextTime: Long = 0
    private var closeAppListener: OnCloseAppListener? = null
    private var controllerFuture: ListenableFuture<MediaController>? = null
    var hasHistory = false
    /**
     * Is true from ACTION_DOWN on the mic button until ACTION_UP or ACTION_CANCEL. The delayed
     * long-press job reads it to decide whether the finger is still down when recordDelayTime has
     * passed.
     */
    var isActionDown = false
    /**
     * Mirrors viewModel.selectedImage: it is true while an image path is set.
     * setTimeForTypingTimer reads it to choose the image timeout instead of the chat timeout.
     */
    private var isImageSelect = false
    var isNavigatingToApp = false
    /**
     * Allows only one CALL_PHONE request at a time: callContactIfPermitted sets it before asking,
     * and handlePermissionResult clears it when the answer arrives.
     */
    private var isPermissionRequested = false
    /**
     * Is true while a SpeechRecognizer session started by googleAssistant is running.
     * googleAssistant uses it as a toggle, and onResults, onError, bindSend, sendChatClick and a
     * tap on chatText clear it. The custom ASR path tracks its own state in
     * viewModel.isAsrListening instead.
     */
    @JvmField var isRecognizerActivate = false
    var isRegenerating = false
    /**
     * The pending coroutine started by ACTION_DOWN. Whether it is still active on ACTION_UP
     * decides if the press counts as a short tap or a long press.
     */
    private var longPressJob: Job? = null
    private var mRecorder: MediaRecorder? = null
    private var pressStartTime: Long = 0
    private var recognizerIntent: Intent? = null
    /**
     * A 10-second timer that manageSilenceDetection restarts on each beginning of speech and each
     * partial result. It ends the recognizer session only after 10 s with no new partial result.
     */
    private var silenceTimer: CountDownTimer? = null
    @JvmField var speech: SpeechRecognizer? = null
    /**
     * Wall-clock time at which MediaRecorder started. stopMic postpones stopping until
     * recordDelayTime has passed since this moment.
     */
    private var startRecordTime: Long = 0
    lateinit var storeContact: ContactStore
    var typingTimer: CountDownTimer? = null
    lateinit var wakeWordAdapter: WakeWordAdapter

    /**
     * Snapshots taken on ACTION_DOWN, before the players are paused, so that handleAsrFinished
     * restores only what was actually playing. stopOtherAudioSources clears both flags when the
     * user picks new media.
     */
    private var wasAodPlaying = false
    private var wasMusicPlayerPlaying = false

    /**
     * The latest partial transcript of the current recognizer session. It is shown after finalText
     * and never copied into it; only onResults does that.
     */
    private var currentSpeechText = ""
    /**
     * The text that transcripts are appended to. It is captured from chatText when listening
     * starts and frozen while listening, because updateFinalTextOnChange stops tracking the field
     * then. onResults replaces it with the combined final text.
     */
    var finalText = ""
    private val REQUEST_RECORD_PERMISSION = 100
    val viewModel: MainViewModel by activityViewModels()
    val chargeViewModel: ChargeViewModel by viewModels()
    val playerViewModel: PlayerViewModel by activityViewModels()
    private val savedMusicViewModel: SavedMusicViewModel by activityViewModels()
    /**
     * Is true when no MediaRecorder session is running. recorderAssistant starts a recording when
     * it is true and stops one when it is false, so successive onWakeWordClick taps alternate
     * between start and stop.
     */
    @JvmField var timerHasFinished = true
    /**
     * 800 ms, used in two ways: it is how long the mic button must be held before listening
     * starts, and it is the minimum recording length that stopMic enforces.
     */
    private val recordDelayTime = 800
    var delayClearContext = 5000
    var chatHistory = mutableListOf<Chat>()

    /**
     * Receives the answer from the system's location-settings resolution dialog that
     * checkLocationSettings launches. If the user turns location on, a fix is requested; if not,
     * the server is sent latitude and longitude 0.0, 0.0.
     */
    private val locationSettingsResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                getLocationUser()
            } else {
                viewModel.sendLocation(0.0, 0.0)
            }
        }

    /**
     * Handles the answer to the microphone permission request. A grant starts the same ASR branch
     * as checkAndRequestAudioPermission, so the first press after granting begins listening
     * without a second press.
     */
    @JvmField val requestAudioPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // The Google recognizer is used only when ASR is active and its type is GOOGLE;
                // every other setting goes to the view model's custom ASR after finalText has been
                // captured from the field.
                if (AppConfig.setting?.asrConfig?.isActive == true && AppConfig.setting?.asrConfig?.asrType == AsrType.GOOGLE.value) {
                    googleAssistant()
                } else {
                    finalText = binding.chatText.text.toString()
                    viewModel.startCustomAsr()
                }
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                    // The user denied permission and checked "Don't ask again"
                    showGoToSettingsDialog()
                }
            }
        }

    /**
     * On API 33+ this launcher asks for notification permission before playback. A grant connects
     * the MediaController; a denial leaves the music service unconnected.
     */
    private val requestNotificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            connectToMusicService()
        }
    }

    /**
     * Limits a single MediaRecorder recording. Its length is voiceTopOnTimeoutSeconds seconds, or
     * 3 s when the setting is missing; for example, a setting of 10 gives 10000 ms with 1000 ms
     * ticks. cleanupResources nulls it, so later cTimer?.start() calls have no effect.
     */
    var cTimer: CountDownTimer? = object : CountDownTimer(
        (AppConfig.setting?.voiceTopOnTimeoutSeconds?.toLong() ?: 3L) * 1000,
        1000
    ) {
        override fun onTick(millisUntilFinished: Long) {
            if (millisUntilFinished <= 5) {
                onFinish()
            }
        }

        // When the time limit is reached, stopMic ends and uploads the recording.
        override fun onFinish() {
            stopMic()
            cancel()
        }
    }

    /**
     * Static entry points that receive the fragment explicitly, so that dispatcher and
     * permission-callback code can call members without capturing the instance.
     */
    companion object {
        /** The microphone dialog's Settings button (ClickDispatcher case 11 calls it by this name): the app's system settings open. */
        @JvmStatic
        fun onGoToSettingsClick(fragment: WakeWordBottomSheetFragment, dialog: Dialog, view: View?) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The "package" scheme URI makes ACTION_APPLICATION_DETAILS_SETTINGS open this app's
            // own details page, where the user can grant the microphone manually.
            val uri = Uri.fromParts("package", fragment.requireActivity().packageName, null)
            intent.data = uri
            fragment.startActivity(intent)
            dialog.dismiss()
        }

        /** The answer to the call permission asked for a contact's number (callContactIfPermitted). */
        @JvmStatic
        fun handlePermissionResult(
            fragment: WakeWordBottomSheetFragment,
            phone: String,
            allGranted: Boolean,
            grantedList: List<String>,
            deniedList: List<String>
        ) {
            // The flag is cleared first so that a later contact tap can ask again. When the
            // permission is refused, ACTION_DIAL is used, which needs no permission and only opens
            // the dialer with the number filled in.
            fragment.isPermissionRequested = false
            if (allGranted) {
                fragment.callContact(phone)
            } else {
                fragment.dialContact(phone)
            }
        }
    }

    @Override
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement the close listener; otherwise attaching fails with a
        // ClassCastException that names the context.
        try {
            closeAppListener = context as OnCloseAppListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnCloseAppListener")
        }
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With adjust-resize, the keyboard shrinks the sheet's window instead of covering the
        // input row.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        binding = WakeWordBottomsheetBinding.inflate(inflater)
        ViewUtils.setupRootView(binding.root)
        return binding.root
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()

        cleanupResources()
    }

    @Override
    override fun onDetach() {
        super.onDetach()
        // The listener is dropped so that dismiss callbacks arriving after detach do not reach the
        // activity.
        closeAppListener = null
    }

    @Override
    override fun onResume() {
        super.onResume()
        // The web-search click listener is registered again on each resume. isNavigatingToApp is
        // cleared once the user is back on this screen.
        clickWebSearch()
        isNavigatingToApp = false
    }

    @Override
    override fun onStop() {
        // The recognizer is destroyed whenever the sheet stops, and speech and recognizerIntent
        // are nulled, so the next googleAssistant call has initRecognizer build a new recognizer
        // and intent.
        try {
            speech?.let {
                it.destroy()
                speech = null
                recognizerIntent = null
            }
            binding.assistant.cancelAnimation()
            binding.assistant.setProgress(0f)
            super.onStop()
        } catch (e: IllegalArgumentException) {
            r.d("TAG", "IllegalArgumentException:", e)
        }
    }

    /**
     * Releases everything this fragment owns when its view is destroyed: the recognizer, the
     * recorder, the three timers, the long-press job and the MediaController future. All of it
     * runs inside one try block, whose exceptions are logged.
     */
    private fun cleanupResources() {
        try {
            speech?.let {
                it.destroy()
                speech = null
                recognizerIntent = null
            }
            if (mRecorder != null) {
                releaseRecorder()
            }
            cTimer?.cancel()
            // Once cTimer is null, recorderAssistant's cTimer?.start() does nothing for the rest
            // of this instance.
            cTimer = null
            typingTimer?.cancel()
            typingTimer = null
            silenceTimer?.cancel()
            silenceTimer = null
            longPressJob?.cancel()
            // Media3's releaseFuture releases the controller if it has connected and cancels the
            // connection if it is still pending.
            controllerFuture?.let { MediaController.releaseFuture(it) }
            controllerFuture = null
            binding.assistant.cancelAnimation()
            binding.assistant.setProgress(0f)
        } catch (e: Exception) {
            r.d("WakeWordBottomSheet", "Error cleaning up resources", e)
        }
    }

    /**
     * Toggles the Google recognizer. It first checks that Play Services are available and shows a
     * toast if they are not. Then initRecognizer captures finalText and builds the recognizer if
     * needed. If no session is active, it pauses the wake-word manager, starts listening and sets
     * isRecognizerActivate; otherwise it resumes the wake word, stops listening and clears the
     * flag. The inner catch covers start and stop failures, and the outer catch covers everything
     * before them.
     */
    private fun googleAssistant() {
        try {
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                    requireContext()
                ) != ConnectionResult.SUCCESS
            ) {
                Toast.makeText(
                    requireContext(),
                    AppConfig.languages["asr_not_installed"]?.value
                        ?: getString(R.string.asr_not_installed),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            initRecognizer()
            try {
                // Because the same call both starts and stops, manageSilenceDetection can end an
                // active session simply by calling googleAssistant again.
                if (!isRecognizerActivate) {
                    if (Preferences.isWakeWordEnabled() == true) {
                        (requireActivity() as WakeWordActivity).wakeWordManager.pause()
                    }
                    speech?.startListening(recognizerIntent)
                    isRecognizerActivate = true
                } else {
                    if (Preferences.isWakeWordEnabled() == true) {
                        (requireActivity() as WakeWordActivity).wakeWordManager.resume()
                    }
                    speech?.stopListening()
                    isRecognizerActivate = false
                }
            } catch (e: Exception) {
                Toast.makeText(
                    requireContext(),
                    AppConfig.languages["asr_not_recognized"]?.value
                        ?: getString(R.string.asr_not_recognized),
                    Toast.LENGTH_SHORT
                ).show()

            }
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(),
                AppConfig.languages["asr_not_access"]?.value
                    ?: getString(R.string.asr_not_access),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Shows the rationale dialog used by checkRecordAudioPermissionRequest. Accepting asks for
     * RECORD_AUDIO again, and cancelling only dismisses.
     */
    private fun showAlertDialog(context: Context) {
        val alertDialogBuilder = AlertDialog.Builder(context).apply {
            setMessage(
                AppConfig.languages["voice_permission"]?.value ?: getString(R.string.voice_permission)
            )
            setPositiveButton(
                AppConfig.languages["acceptBtn"]?.value ?: getString(R.string.acceptBtn)
            ) { _, _ ->
                makePermissionRequest()
            }
            setNegativeButton(
                AppConfig.languages["cancelBTN"]?.value ?: getString(R.string.cancelBTN)
            ) { dialog, _ ->
                dialog.dismiss()
            }
        }

        val alertDialog: AlertDialog = alertDialogBuilder.create()
        alertDialog.show()

        // AlertDialog creates its buttons only once it is shown, so they are recolored after
        // show().
        val btnNegative: Button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        btnNegative.setTextColor(ContextCompat.getColor(requireContext(), R.color.re_design_background))
        val btnPositive: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        btnPositive.setTextColor(ContextCompat.getColor(requireContext(), R.color.re_design_background))
    }

    /**
     * This goes through ActivityCompat with request code 100, so the answer is delivered to the
     * host activity's onRequestPermissionsResult, not to requestAudioPermissionLauncher.
     */
    private fun makePermissionRequest() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.RECORD_AUDIO),
            REQUEST_RECORD_PERMISSION
        )
    }

    private fun isRecordAudioPermissionGranted(): Boolean {
        val permission = Manifest.permission.RECORD_AUDIO
        val permissionCheck = ContextCompat.checkSelfPermission(requireContext(), permission)
        return permissionCheck == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it asks, through a
     * rationale dialog or directly, and returns false, so the wake-word button needs another tap
     * after the permission is granted.
     */
    private fun checkRecordAudioPermissionRequest(): Boolean {
        if (isRecordAudioPermissionGranted()) {
            return true
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                showAlertDialog(requireContext())
            } else {
                makePermissionRequest()
            }
        }
        return false
    }

    /**
     * The mic button's path to listening. With the permission already granted, it starts the
     * Google or the custom ASR path at once. Without it, it asks through
     * requestAudioPermissionLauncher, first showing the rationale dialog when the system says one
     * should be shown, and the launcher then starts listening on a grant.
     */
    fun checkAndRequestAudioPermission() {
        val context = requireContext()
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is already granted, start the recording process.
            if (AppConfig.setting?.asrConfig?.isActive == true && AppConfig.setting?.asrConfig?.asrType == AsrType.GOOGLE.value) {
                googleAssistant()
            } else {
                finalText = binding.chatText.text.toString()
                viewModel.startCustomAsr()
            }
        } else {
            if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                showAudioPermissionRationaleDialog(onAccept = {
                    requestAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                })
            } else {
                requestAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
    }

    /**
     * A custom-layout dialog: onAccept runs only from the confirm button, while cancel and the
     * close icon simply dismiss.
     */
    private fun showAudioPermissionRationaleDialog(onAccept: () -> Unit) {
        val dialog = Dialog(requireContext())
        val binding = DialogPermissionBinding.inflate(layoutInflater)

        binding.txtTitle.text = "دسترسی به میکروفون نیاز است"
        binding.txtDescription.text = "برای استفاده از این قابلیت، این برنامه به دسترسی میکروفون نیاز دارد. لطفاً اجازه دسترسی را بدهید."
        binding.btnConfirm.text = "باشه"
        binding.btnCancel.text = "لغو"

        dialog.setContentView(binding.root)
        ViewUtils.setupDialog(dialog)

        binding.btnConfirm.setOnClickListener {
            onAccept()
            dialog.dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.imgClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Shown when the microphone permission was denied without a prompt being possible. Its confirm
     * button is routed through ClickDispatcher, and cancel or close only dismiss.
     */
    private fun showGoToSettingsDialog() {
        val dialog = Dialog(requireContext())
        val binding = DialogPermissionBinding.inflate(layoutInflater)

        binding.txtTitle.text = "دسترسی به میکروفون رد شد"
        binding.txtDescription.text = "شما به طور دائمی اجازه دسترسی به میکروفون را رد کرده\u200cاید. برای فعال\u200cسازی، لطفاً به صورت دستی از تنظیمات برنامه این دسترسی را فعال کنید."
        binding.btnConfirm.text = "رفتن به تنظیمات"
        binding.btnCancel.text = "لغو"

        dialog.setContentView(binding.root)
        ViewUtils.setupDialog(dialog)

        binding.btnConfirm.setOnClickListener(app.core.ClickDispatcher(this, dialog, 11))

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.imgClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Asks the user before location is used. Only the confirm button runs okOnClick; cancel and
     * close dismiss without sending any location.
     */
    private fun showDialogLocation(okOnClick: () -> Unit) {
        val dialog = Dialog(requireContext())
        val binding = DialogLocationBinding.inflate(layoutInflater)
        ViewUtils.setupDialog(dialog)
        dialog.setContentView(binding.root)

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.imgClose.setOnClickListener {
            dialog.dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            okOnClick()
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Always copies the current field text into finalText, but builds the recognizer and its
     * intent only when speech is null, so the settings below are fixed until onStop or
     * cleanupResources destroys them. The same language tag, taken from AppConfig.languages or the
     * string resource, sets both the preferred and the requested language. With partial results
     * enabled, onPartialResults can stream text into the field; up to 3 matches are requested, but
     * only the first is ever read.
     */
    private fun initRecognizer() {
        finalText = binding.chatText.text.toString()
        if (speech == null) {
            speech = SpeechRecognizer.createSpeechRecognizer(requireContext())
            speech?.setRecognitionListener(this@WakeWordBottomSheetFragment)
            recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            recognizerIntent?.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE,
                (AppConfig.languages["recognizer_language"]?.value
                    ?: getString(R.string.recognizer_language))
            )
            recognizerIntent?.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE,
                (AppConfig.languages["recognizer_language"]?.value
                    ?: getString(R.string.recognizer_language))
            )
            recognizerIntent?.putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            recognizerIntent?.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3)
            recognizerIntent?.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            recognizerIntent?.putExtra(
                RecognizerIntent.EXTRA_CALLING_PACKAGE,
                requireActivity().application.packageName
            )
        }
    }

    @Override
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The sheet is forced fully expanded on each start, so it does not open half-collapsed.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bindRecyclerView must run before the clickIn*, bind* and singleCardDetected calls that
        // assign wakeWordAdapter callbacks, because the adapter is lateinit and is created there.
        super.onViewCreated(view, savedInstanceState)
        maxScreenHeight()
        closeActivity()
        bindRecyclerView()
        bindHistoryFlow()
        bindSend()
        bindAssistant()
        bindSendFeedbackFlow()
        clickInRelatedQuestion()
        bindChatText()
        bindFlow()
        bindLocationFlow()
        bindIgnoreMessage()
        clickInChargeCart()
        clickInCallToAction()
        singleCardDetected()
        bindChargeCreateOrderFlow()
        sendFirebaseToken()
        clickInContact()
        closeBottomSheet()
        openApp()
        clickInBtnWakeWord()
        bindClickChatText()
        updateFinalTextOnChange()
        observeAsrResults()
        clickWebSearch()
        updateWebSearchIcon()
        showMic()
        observePlaybackFlows()
        bindEditMessage()
        lifecycleScope.launch {
            // Tracks whether an image is attached, which decides the typing-timeout length.
            viewModel.selectedImage.collect { imagePath ->
                if (!imagePath.isNullOrEmpty()) {
                    isImageSelect = true
                } else {
                    isImageSelect = false
                }
            }
        }
        AnalyticsHolder.firebaseAnalytics?.logEvent("wake_word_call", null)
    }

    /**
     * Switches the input row between waiting for a reply and ready. When isAdded is false it
     * returns at once, because timers and flows can call it after the fragment is gone. While
     * waiting, it disables chat in the activity, hides the mic, shows the chatDisabled overlay
     * that bindIgnoreMessage uses to stop the reply, and starts a newly built typingTimer.
     */
    fun showIsTyping(boolean: Boolean) {
        if (!isAdded) return
        if (boolean) {
            (requireActivity() as WakeWordActivity).setChatEnabled(false)
            binding.isTypingAnimation.visibility = View.VISIBLE
            binding.sendChat.isEnabled = false
            binding.assistant.isEnabled = false
            binding.assistant.visibility = View.INVISIBLE
            binding.chatDisabled.visibility = View.VISIBLE
            binding.chatText.clearFocus()
            // A new timer is built on each call so that its length follows the current
            // isImageSelect value.
            setTimeForTypingTimer()
            typingTimer?.start()
        } else {
            (requireActivity() as WakeWordActivity).setChatEnabled(true)
            binding.isTypingAnimation.visibility = View.GONE
            binding.sendChat.isEnabled = true
            binding.assistant.isEnabled = true
            binding.assistant.visibility = View.VISIBLE
            binding.chatDisabled.visibility = View.GONE
            typingTimer?.cancel()
        }
    }

    /**
     * Builds, without starting, the timer that gives up on a reply. Its length is
     * imageTimeOutSeconds (default 1 s) with an image selected, or chatTimeOutSeconds (default 60
     * s) otherwise; for example, chatTimeOutSeconds 30 gives 30000 ms. When it finishes, the
     * server is sent a stop message and the input is enabled again.
     */
    fun setTimeForTypingTimer() {
        typingTimer = object : CountDownTimer(
            if (isImageSelect) {
                (AppConfig.setting?.imageTimeOutSeconds?.toLong() ?: 1L) * 1000
            } else {
                (AppConfig.setting?.chatTimeOutSeconds?.toLong() ?: 60L) * 1000
            },
            1000
        ) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                viewModel.sendStopMessage()
                showIsTyping(false)
            }
        }
    }

    private fun openApp() {
        // Hands the conversation over to the full app. The session id is read before the activity
        // finishes, and it is passed with OPEN_FROM_WAKE_WORD so that MainActivity can continue
        // the same session. NEW_TASK and CLEAR_TOP reuse an existing MainActivity instead of
        // stacking a new one.
        binding.expandWakeWord.setOnClickListener {
            val currentSessionId = viewModel.getCurrentSessionId()
            activity?.finish()
            val intent = Intent(requireContext(), MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("OPEN_FROM_WAKE_WORD", true)
            intent.putExtra("SESSION_ID", currentSessionId)
            startActivity(intent)
        }
    }

    private fun closeActivity() {
        // Both dismissing and cancelling the sheet ask the host to close. Dialog.cancel() also
        // dismisses, so a cancel reaches onCloseAppRequested through both listeners.
        dialog?.setOnDismissListener(
            DialogInterface.OnDismissListener { _ ->
                closeAppListener?.onCloseAppRequested()
            })
        dialog?.setOnCancelListener(
            DialogInterface.OnCancelListener { _ ->
                closeAppListener?.onCloseAppRequested()
            })
    }

    private fun closeBottomSheet() {
        // The close button requests closing directly, without dismissing the dialog first.
        binding.closeWakeWord.setOnClickListener {
            closeAppListener?.onCloseAppRequested()
        }
    }

    private fun clickInContact() {
        // A phone number tapped in a chat card goes through the CALL_PHONE check before anything
        // is dialed.
        wakeWordAdapter.onContactClick = { phone ->
            callContactIfPermitted(phone)
        }
    }

    fun callContactIfPermitted(phone: String) {
        // When a_2.y(this) is true the call is placed at once. Otherwise a single permission
        // request is made, and further taps are ignored until its answer clears
        // isPermissionRequested.
        if (a_2.y(this)) {
            callContact(phone)
        } else if (!isPermissionRequested) {
            isPermissionRequested = true
            PermissionHelper.init(this).permissions(Manifest.permission.CALL_PHONE)
                .request { allGranted, grantedList, deniedList ->
                    handlePermissionResult(this, phone, allGranted, grantedList, deniedList)
                }
        }
    }

    fun callContact(phone: String) {
        // The KeyguardManager is cached in AppServices the first time it is needed. A call is
        // placed only while the device is unlocked; on a locked device nothing happens and no
        // fallback is used.
        if (AppServices.keyguardManager == null)
            AppServices.keyguardManager =
                AppConfig.getAppContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        if (!AppServices.keyguardManager!!.isKeyguardLocked) {
            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse("tel:" + phone)
            startActivity(callIntent)
        }
    }

    fun dialContact(phone: String) {
        // Opens the dialer with the number filled in; the user still has to press call.
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:" + phone)
        startActivity(callIntent)
    }

    /**
     * Wires the mic button. A quick tap toggles listening on and off, while holding the button
     * past recordDelayTime listens until release. Both gestures pause the wake word and all other
     * audio on touch-down and restore them afterwards through handleAsrFinished.
     */
    private fun bindAssistant() {
        with(binding) {
            if (AppConfig.setting?.asrConfig?.isActive == true) {
                binding.assistant.visibility = View.VISIBLE
            } else {
                binding.assistant.visibility = View.GONE
            }
            val asrConfig = AppConfig.setting?.asrConfig
            // Evaluated once at bind time, so it tells the release handler which listening state
            // to poll even if the setting changes later.
            val isGoogleTypeSelected =
                asrConfig != null && asrConfig.isActive && asrConfig.asrType == AsrType.GOOGLE.value

            fun animateStart(view: LottieAnimationView) {
                view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).start()
            }

            fun animateStop(view: LottieAnimationView) {
                view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start()
            }

            with(assistant) {
                setOnTouchListener { _, event: MotionEvent ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Everything that could be heard is silenced before the microphone
                            // opens. The playing states are recorded first so that they can be
                            // restored later; loadingState being true counts as the music player
                            // playing.
                            if (Preferences.isWakeWordEnabled() == true) {
                                (requireActivity() as WakeWordActivity).wakeWordManager.pause()
                            }
                            wasAodPlaying = AodPlayer.isPlaying()
                            wasMusicPlayerPlaying = playerViewModel.loadingState.value == true
                            AodPlayer.pause()
                            playerViewModel.pause()
                            VoicePlayer.release()
                            wakeWordAdapter.stopPlayback()
                            isActionDown = true
                            AdTrace.trackEvent(AdTraceEvent("ADTRACE_EVENT_TOKEN"))
                            AnalyticsHolder.firebaseAnalytics?.logEvent("asr", null)
                            // A previous job is cancelled so that quick repeated presses never
                            // leave two delayed starts pending.
                            longPressJob?.cancel()
                            // Holding the button past the delay starts listening until release
                            longPressJob = lifecycleScope.launch {
                                // The job survives only if the finger is still down after 800 ms;
                                // in that case listening starts and the button grows.
                                delay(recordDelayTime.toLong())
                                if (isActionDown) {
                                    checkAndRequestAudioPermission()
                                    animateStart(this@with)
                                }
                            }
                            true
                        }

                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            // isActionDown is cleared first so that a long-press job that wakes up
                            // after this point does not start listening.
                            isActionDown = false
                            // A still running long-press job means the press was a short tap
                            val isShortPress = longPressJob?.isActive == true
                            longPressJob?.cancel()
                            AodPlayer.pause()
                            playerViewModel.pause()
                            // After 300 ms, if neither recognizer is listening, the paused audio
                            // and the wake word are restored. A short tap that has just started
                            // listening leaves them paused.
                            if (isGoogleTypeSelected) {
                                lifecycleScope.launch {
                                    delay(300)
                                    if (!isRecognizerActivate) {
                                        handleAsrFinished()
                                    }
                                }
                            } else {
                                lifecycleScope.launch {
                                    delay(300)
                                    if (viewModel.isAsrListening().value != true) {
                                        handleAsrFinished()
                                    }
                                }
                            }
                            VoicePlayer.release()
                            // A short tap is a toggle: it starts listening when neither path is
                            // listening, and otherwise it stops whichever one is running.
                            if (isShortPress) {
                                if (viewModel.isAsrListening().value != true && !isRecognizerActivate) {
                                    checkAndRequestAudioPermission()
                                    animateStart(this@with)
                                } else {
                                    if (viewModel.isAsrListening().value == true) {
                                        viewModel.stopAudioRecording()
                                    }
                                    if (isRecognizerActivate) {
                                        speech?.stopListening()
                                    }
                                    animateStop(this@with)
                                }
                            } else {
                                // A long press started listening through the job, so releasing the
                                // button stops it.
                                if (viewModel.isAsrListening().value == true) {
                                    viewModel.stopAudioRecording()
                                    animateStop(this@with)
                                }
                                if (isRecognizerActivate) {
                                    speech?.stopListening()
                                    animateStop(this@with)
                                }
                            }
                            true
                        }

                        else -> false
                    }
                }
            }
        }
    }

    /**
     * Toggles MediaRecorder capture for the wake-word card. Starting releases any leftover
     * recorder, arms the cTimer length limit, records the start time and opens the recorder; a
     * second call goes to stopMic.
     */
    private fun recorderAssistant() {
        if (timerHasFinished) {
            VoicePlayer.release()
            releaseRecorder()
            cTimer?.start()
            timerHasFinished = false
            initMediaRecorder()
            startRecordTime = System.currentTimeMillis()
        } else {
            stopMic()
        }
    }

    /**
     * MediaRecorder.stop() throws if no valid audio was captured, so reset, release and nulling
     * are done in the finally block, and the stop exception is then logged by the outer catch.
     */
    fun releaseRecorder() {
        try {
            mRecorder?.let {
                try {
                    it.stop()
                } finally {
                    it.reset()
                    it.release()
                    mRecorder = null
                }
            }
        } catch (e: Exception) {
            r.d("WakeWordBottomSheet", "Error releasing recorder", e)
        }
    }

    private fun initMediaRecorder() {
        // One fixed file name, so each recording replaces the last one.
        audioFilePath =
            requireActivity().getExternalFilesDir(null)?.absolutePath + "/zich.3gp"
        try {
            // From API 31 (S) the constructor takes a context; the no-argument constructor is used
            // on older versions.
            mRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(requireActivity())
            } else {
                MediaRecorder()
            }

            // MediaRecorder's state machine requires this order: source, then format, then encoder
            // and output file, then prepare, then start. Any failure releases the recorder and
            // nulls audioFilePath, so stopMic will send nothing.
            mRecorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
            mRecorder?.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            mRecorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mRecorder?.setAudioSamplingRate(16000)
            mRecorder?.setOutputFile(audioFilePath)
            mRecorder?.prepare()
            mRecorder?.start()
        } catch (e: Exception) {
            e.printStackTrace()
            mRecorder?.release()
            mRecorder = null
            audioFilePath = null
        }
    }

    /**
     * Stops and uploads the recording, but never before recordDelayTime has passed since the
     * start: an early call schedules itself again 800 ms later. For example, started at t=1000 and
     * stopped at t=1300, 1300 < 1800, so it retries at about t=2100 and then succeeds. Without the
     * RECORD_AUDIO permission it does nothing.
     */
    fun stopMic() {
        if (isRecordAudioPermissionGranted()) {
            if (System.currentTimeMillis() < (startRecordTime + recordDelayTime)) {
                lifecycleScope.launch {
                    delay(recordDelayTime.toLong())
                    stopMic()
                }
            } else {
                releaseRecorder()
                cTimer?.cancel()
                timerHasFinished = true

                // The file is encoded only when a path exists, and the Base64 text is sent as a
                // voice chat.
                val audioWithBase64 = audioFilePath?.let { getAudioBase64() }
                audioWithBase64?.let {
                    viewModel.sendVoiceChat(it)
                }
            }
        }
    }

    /**
     * Reads the whole recording into memory and Base64-encodes it. The stream returned by a_2.G is
     * closed by use, and Base64.DEFAULT inserts line breaks into the output.
     */
    private fun getAudioBase64(): String {
        return Base64.encodeToString(
            a_2.G(FileInputStream(audioFilePath), audioFilePath).use {
                getBytesFromInputStream(it)
            },
            Base64.DEFAULT
        )
    }

    /**
     * Copies the stream into memory in 65535-byte (0xffff) chunks until read returns -1, writing
     * only the len bytes actually read each time. For example, a 100000-byte file arrives as 65535
     * bytes and then 34465 bytes.
     */
    @Throws(IOException::class)
    private fun getBytesFromInputStream(`is`: InputStream): ByteArray {
        val os = ByteArrayOutputStream()
        val buffer = ByteArray(0xffff)
        var len = `is`.read(buffer)
        while (len != -1) {
            os.write(buffer, 0, len)
            len = `is`.read(buffer)
        }
        return os.toByteArray()
    }

    /**
     * The mic button is shown only while ASR is active in the settings.
     */
    private fun showMic() {
        val asrConfig = AppConfig.setting?.asrConfig
        if (asrConfig?.isActive == true) {
            binding.assistant.visibility = View.VISIBLE
        } else {
            binding.assistant.visibility = View.GONE
        }
    }

    private fun sendFirebaseToken() {
        viewModel.sendFirebaseToken()
    }


    private fun clickInChargeCart() {
        wakeWordAdapter.onChargeCartClick = { chat ->
            val isMciNetwork = isMciNetwork(requireContext())
            if (isMciNetwork) {
                chargeOrder(chat)
            } else {
                chargeOrder(chat)
            }
        }
    }

    /**
     * When the adapter reports a single card, the keyboard is hidden so that the card is not
     * covered.
     */
    private fun singleCardDetected() {
        wakeWordAdapter.onSingleCardDetected = {
            closeKeyboard()
        }
    }

    /**
     * The wake-word card's button records through MediaRecorder rather than either ASR path. The
     * first tap without the permission only asks for it.
     */
    private fun clickInBtnWakeWord() {
        wakeWordAdapter.onWakeWordClick = {
            if (checkRecordAudioPermissionRequest()) {
                recorderAssistant()
            }
        }
    }

    /**
     * Returns false, and logs, without READ_PHONE_STATE. Otherwise it compares the carrier's
     * networkOperator string (MCC plus MNC) with the two listed codes.
     */
    private fun isMciNetwork(context: Context): Boolean {
        val permissionState = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            r.t(
                "ChatFragment",
                "READ_PHONE_STATE permission not granted. Cannot detect network."
            )
            return false
        }

        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkOperator = telephonyManager.networkOperator

        val mciOperators =
            listOf("43211", "43219")
        return mciOperators.contains(networkOperator)
    }

    private fun clickInCallToAction() {
        wakeWordAdapter.onCallToActionClick = {
            when (it.action) {
                "https" -> {
                    var uri =
                        if (it.value?.startsWith(it.action, true) == true) it.value else "https://${it.value}"
                    var intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    requireContext().startActivity(intent)
                }

                "phone" -> {
                    dialContact(it.value ?: "")
                }
            }
        }
    }


    /**
     * Any emission from the charge-order flow ends the waiting state.
     */
    private fun bindChargeCreateOrderFlow() {
        lifecycleScope.launch {
            chargeViewModel._chargeCreateOrderFlow.collect {
                showIsTyping(false)
            }
        }
    }

    /**
     * Editing a message reuses the regenerate path.
     */
    private fun bindEditMessage() {
        wakeWordAdapter.onEditMessage = {
            this.onRegenerateAction(it)
        }
    }

    /**
     * Resends the user message that comes before the given chat. Items are kept newest-first
     * (bindFlow inserts at 0), so the older neighbour is at index + 1. For example, with an answer
     * at 0 and its question at 1, regenerating the answer resends the question's text. Nothing is
     * sent if the chat is missing, is the last item, or its neighbour is an assistant message or
     * has no text.
     */
    fun onRegenerateAction(chat: Chat) {
        val index = wakeWordAdapter.items.indexOf(chat)
        val userIndex = index + 1
        if (index != -1 && userIndex < wakeWordAdapter.items.size) {
            val userChat = wakeWordAdapter.items[userIndex]
            if (!userChat.isAssistant && !userChat.text.isNullOrEmpty()) {
                sendChatClick(userChat.text!!)
            }
        }
    }

    /**
     * Restarts the 10-second silence countdown. When it ends with a session still active,
     * googleAssistant is called again, and since the flag is set, it takes the stop branch: wake
     * word resumed, listening stopped, flag cleared.
     */
    private fun manageSilenceDetection() {
        silenceTimer?.cancel()
        silenceTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (isRecognizerActivate) {
                    googleAssistant()
                    Log.d("WakeWordBottomSheet", "Silence detected - stopping recognizer")
                }
            }
        }.start()
    }

    fun setClearContext() {
        viewModel.sendClearContextChat()
    }

    /**
     * Uses the root view's window token, so whichever field holds focus loses its keyboard.
     */
    private fun closeKeyboard() {
        val imm = requireContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Undoes what ACTION_DOWN paused: the AOD player is resumed, and for the music player
     * maybeShowAd is called instead of a direct resume. Both flags are then cleared, so repeated
     * calls leave the players alone. The wake word is resumed 500 ms later if it is enabled.
     */
    fun handleAsrFinished() {
        if (wasAodPlaying) {
            AodPlayer.resume()
        }
        if (wasMusicPlayerPlaying) {
            playerViewModel.maybeShowAd()
        }
        wasAodPlaying = false
        wasMusicPlayerPlaying = false
        lifecycleScope.launch {
            delay(500)
            if (Preferences.isWakeWordEnabled() == true) {
                (requireActivity() as WakeWordActivity).wakeWordManager.resume()
            }
        }
    }

    @Override
    override fun onBeginningOfSpeech() {
        // Speech has started, so the silence countdown begins.
        manageSilenceDetection()
    }

    @Override
    override fun onRmsChanged(rmsdB: Float) {
    }

    @Override
    override fun onBufferReceived(buffer: ByteArray?) {
    }

    @Override
    override fun onEndOfSpeech() {
        // Resets the button and resumes the wake word but leaves isRecognizerActivate set;
        // onResults or onError, which follow, clear it.
        silenceTimer?.cancel()
        binding.assistant.cancelAnimation()
        binding.assistant.setProgress(0f)
        binding.assistant.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start()
        lifecycleScope.launch {
            delay(500)
            if (Preferences.isWakeWordEnabled() == true) {
                (requireActivity() as WakeWordActivity).wakeWordManager.resume()
            }
        }
    }

    /**
     * Any error code ends the session: the flag and partial text are cleared and the button is
     * reset, so the next press starts a new session instead of stopping one.
     */
    @Override
    override fun onError(error: Int) {
        silenceTimer?.cancel()
        isRecognizerActivate = false
        currentSpeechText = ""
        binding.assistant.cancelAnimation()
        binding.assistant.setProgress(0f)
        binding.assistant.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200).start()
        lifecycleScope.launch {
            delay(500)
            if (Preferences.isWakeWordEnabled() == true) {
                (requireActivity() as WakeWordActivity).wakeWordManager.resume()
            }
        }
    }

    @Override
    override fun onEvent(eventType: Int, params: Bundle?) {
    }

    @Override
    override fun onPartialResults(partialResults: Bundle?) {
        // Each partial result resets the 10 s silence countdown.
        manageSilenceDetection()
        if (isRecognizerActivate) {
            val matches = partialResults?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            if (!matches.isNullOrEmpty()) {
                val partialResult = matches[0]
                currentSpeechText = partialResult
                // The field is rebuilt as finalText plus the latest partial, not appended to, so
                // successive partials replace each other. For example, with finalText "hello" and
                // a partial "how are", the field shows "hello how are" with the cursor at the end.
                // setText does not change finalText, because updateFinalTextOnChange skips updates
                // while the flag is set.
                val displayText = if (finalText.isEmpty()) {
                    currentSpeechText
                } else {
                    "$finalText $currentSpeechText"
                }
                binding.chatText.setText(displayText)
                binding.chatText.setSelection(displayText.length)
            }
        }
    }

    @Override
    override fun onReadyForSpeech(params: Bundle?) {
        binding.assistant.playAnimation()
        binding.assistant.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).start()
        currentSpeechText = ""
        // finalText is taken from the field here only when no session is flagged active.
        if (!isRecognizerActivate) {
            finalText = binding.chatText.text.toString()
        }
    }

    @Override
    override fun onResults(results: Bundle?) {
        // The final transcript is appended to finalText and becomes the new finalText, so a later
        // session continues after it. With auto-send enabled, clicking sendChat runs bindSend's
        // listener and sends the text.
        if (isRecognizerActivate) {
            val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            if (!matches.isNullOrEmpty()) {
                val spokenText = matches[0]
                val finalizedText = if (finalText.isEmpty()) {
                    spokenText
                } else {
                    "$finalText $spokenText"
                }
                finalText = finalizedText

                binding.chatText.setText(finalizedText)
                binding.chatText.setSelection(finalText.length)
                if (Preferences.isAutoSendEnabled() == true) {
                    binding.sendChat.performClick()
                    AnalyticsHolder.firebaseAnalytics?.logEvent("wake_word_request", null)
                }
            }
        }
        // The session is closed whether or not matches arrived, and the wake word is resumed after
        // 500 ms.
        currentSpeechText = ""
        isRecognizerActivate = false
        lifecycleScope.launch {
            delay(500)
            if (Preferences.isWakeWordEnabled() == true) {
                (requireActivity() as WakeWordActivity).wakeWordManager.resume()
            }
        }

        binding.assistant.cancelAnimation()
        binding.assistant.setProgress(0f)
    }

    /**
     * Requests a single high-accuracy fix: updates every 3 s, removed as soon as the first result
     * arrives, so at most one location is sent. The callback runs on the main looper. If that
     * result has no lastLocation, nothing is sent and updates have already stopped.
     */
    fun getLocationUser() {
        val locationRequest = LocationRequest.create()

        locationRequest.priority = Priority.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 3000L
        locationRequest.fastestInterval = 3000L

        val fusedLocationClient =
            LocationServices.getFusedLocationProviderClient(requireContext())

        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    fusedLocationClient.removeLocationUpdates(this)
                    locationResult.lastLocation?.let {
                        viewModel.sendLocation(it.latitude, it.longitude)
                    }
                }
            },
            Looper.getMainLooper()
        )
    }

    /**
     * Asks Play Services whether current settings allow high-accuracy location, with setAlwaysShow
     * so that the dialog offers no "never" option. If they do, a fix is requested; a resolvable
     * failure opens the system dialog through locationSettingsResultLauncher; any other failure
     * sends nothing.
     */
    private fun checkLocationSettings(activity: Activity) {
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 1000L).build()
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setAlwaysShow(true)
        val client = LocationServices.getSettingsClient(activity)

        val task = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener {
            getLocationUser()
        }

        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                try {
                    val pendingIntent = exception.resolution
                    locationSettingsResultLauncher.launch(
                        IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                    sendEx.printStackTrace()
                }
            }
        }
    }

    /**
     * Caps the sheet at 75% of the screen height; for example, a 2400-pixel screen gives 1800
     * pixels. If the bottom-sheet view is not found, no cap is set.
     */
    private fun maxScreenHeight() {
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight: Int = displayMetrics.heightPixels
        val maxHeight = (screenHeight * 0.75).toInt()
        val bottomSheet: View? = dialog?.findViewById(R.id.design_bottom_sheet)
        val behavior: BottomSheetBehavior<View>? = bottomSheet?.let { BottomSheetBehavior.from(it) }
        behavior?.maxHeight = maxHeight
    }

    /**
     * Dims the send button to half opacity while the field is blank or only whitespace.
     */
    private fun bindChatText(): TextWatcher {
        return binding.chatText.doAfterTextChanged { text ->
            binding.sendChat.alpha = if (text.isNullOrBlank()) 0.5f else 1f
        }
    }

    private fun bindClickChatText() {
        // Tapping the field during a Google session stops it, so that the user's typing is not
        // overwritten by incoming partial results.
        binding.chatText.setOnClickListener {
            if (isRecognizerActivate) {
                speech?.stopListening()
                isRecognizerActivate = false
                binding.assistant.cancelAnimation()
                binding.assistant.setProgress(0f)
            }
        }
    }

    /**
     * Related-question suggestions are items whose responseType is "RELATED_QUESTION".
     */
    fun relatedQuestionList(): List<Chat> =
        wakeWordAdapter.items.filter { it.responseType == "RELATED_QUESTION" }

    /**
     * Suggestions are removed when a new message is sent; the whole list is redrawn only if some
     * were present.
     */
    private fun deleteRelatedQuestionFromList() {
        val questions = relatedQuestionList()
        if (questions.isNotEmpty()) {
            wakeWordAdapter.items.removeAll(questions)
            wakeWordAdapter.notifyDataSetChanged()
        }
    }

    private fun bindIgnoreMessage() {
        // The overlay is visible only while a reply is awaited. Tapping it stops the reply on the
        // server, re-enables input and marks the adapter as stopped.
        binding.chatDisabled.setOnClickListener {
            viewModel.sendStopMessage()
            showIsTyping(false)
            wakeWordAdapter.isMessageStopped = true
        }
    }

    fun onTrackSelected(track: MusicTrack, fullList: List<MusicTrack>) {
        // Other audio is silenced first. The playlist is set before playAt so that the index
        // refers to fullList; a track missing from the list is not played, but the service is
        // still connected.
        stopOtherAudioSources()
        val player = playerViewModel
        player.playlist.value = fullList
        val index = fullList.indexOfFirst { it.id == track.id }
        if (index != -1) {
            playerViewModel.playAt(index)
        }
        checkPermissionsAndStartService()
    }

    fun onEpisodeSelected(episode: EpisodeDetail, fullList: List<EpisodeDetail>) {
        stopOtherAudioSources()
        // An episode with no file URL shows a toast and plays nothing.
        if (episode.fileUrl.isNullOrBlank()) {
            Toast.makeText(requireContext(), "فایل صوتی موجود نیست.", Toast.LENGTH_SHORT).show()
            return
        }
        val musicTrackList = fullList.map { it.toMusicTrack() }

        // A positive pausedTime resumes from that position; a null or zero value starts at 0.0.
        val startTime = if ((episode.pausedTime ?: 0f) > 0) {
            episode.pausedTime!!.toDouble()
        } else {
            0.0
        }
        playerViewModel.playEpisode(
            episode,
            ArrayList(musicTrackList),
            fullList,
            startTime.toDouble()
        )
        checkPermissionsAndStartService()
    }

    fun onEpisodeSegmentSelected(
        episode: EpisodeDetail,
        section: SectionList,
        fullList: List<EpisodeDetail>
    ) {
        stopOtherAudioSources()
        if (episode.fileUrl.isNullOrBlank()) {
            Toast.makeText(requireContext(), "فایل صوتی موجود نیست.", Toast.LENGTH_SHORT).show()
            return
        }
        val musicTrackList = fullList.map { it.toMusicTrack() }

        // A segment starts playback at its section's start position within the episode.
        val startTime = section.start
        val episodeToPlay = episode

        playerViewModel.playEpisode(
            episodeToPlay,
            ArrayList(musicTrackList),
            fullList,
            startTime.toDouble()
        )
        checkPermissionsAndStartService()
    }

    override fun onPodcastClicked(podcast: PodcastItem) {
    }

    /**
     * Adapts an episode to the player's track model: the duration in minutes becomes milliseconds
     * (45 minutes gives 2700000), a null host becomes "Unknown", and the kind is "PODCAST".
     */
    private fun EpisodeDetail.toMusicTrack(): MusicTrack {
        return MusicTrack(
            this.id,
            this.title,
            this.host ?: "Unknown",
            this.fileUrl,
            (this.durationMinutes * 60 * 1000).toInt(),
            this.coverUrl,
            1,
            this.type,
            this.isFavorite,
            "PODCAST",
            this.createdAt
        )
    }

    /**
     * Clears the was* flags so that a pending handleAsrFinished does not resume AOD or trigger
     * maybeShowAd over the media just chosen. It also stops adapter playback and the voice player,
     * and stops custom-ASR recording if it is running.
     */
    private fun stopOtherAudioSources() {
        wasMusicPlayerPlaying = false
        wasAodPlaying = false
        wakeWordAdapter.stopPlayback()
        VoicePlayer.release()
        val isRecording = viewModel.isAsrListening().value ?: false
        if (isRecording) {
            viewModel.stopAudioRecording()
        }
    }

    /**
     * On API 33+ (TIRAMISU), posting the playback notification requires POST_NOTIFICATIONS: if it
     * is granted the controller connects at once, otherwise the launcher connects after a grant.
     * Older versions connect directly.
     */
    fun checkPermissionsAndStartService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {
                    connectToMusicService()
                }
                else -> {
                    requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            connectToMusicService()
        }
    }

    /**
     * Started as a foreground service from observePlaybackFlows whenever loadingState becomes
     * true.
     */
    private fun startMusicService() {
        Intent(requireActivity(), MusicService::class.java).also { intent ->
            ContextCompat.startForegroundService(requireContext(), intent)
        }
    }

    /**
     * Only one controller is held at a time: the previous future is released before a new
     * connection is built. The listener is empty; the future is kept only so that cleanupResources
     * can release it.
     */
    private fun connectToMusicService() {
        val sessionToken = SessionToken(
            requireContext(),
            ComponentName(requireContext(), MusicService::class.java)
        )
        controllerFuture?.let { MediaController.releaseFuture(it) }
        val future = MediaController.Builder(requireContext(), sessionToken).buildAsync()
        controllerFuture = future
        future.addListener({
        }, MoreExecutors.directExecutor())
    }

    /**
     * Simulates a quick tap on the mic button. Both events are dispatched immediately, so the
     * long-press job started by the down event is still waiting when the up event arrives, and the
     * short-press toggle runs. Nothing happens while the button is disabled, as it is during
     * showIsTyping(true).
     */
    fun triggerAssistantButton() {
        if (binding.assistant.isEnabled) {
            val downTime = SystemClock.uptimeMillis()
            val eventTime = SystemClock.uptimeMillis()
            val downEvent = MotionEvent.obtain(
                downTime, eventTime,
                MotionEvent.ACTION_DOWN, 0f, 0f, 0,
            )
            binding.assistant.dispatchTouchEvent(downEvent)

            val upEvent = MotionEvent.obtain(
                downTime, eventTime + 100,
                MotionEvent.ACTION_UP, 0f, 0f, 0,
            )
            binding.assistant.dispatchTouchEvent(upEvent)
        }
    }

    @Override
    override fun getTheme(): Int {
        // This theme is used for the sheet's dialog.
        return R.style.RemoveDialogBackground
    }

    /**
     * Connects the custom ASR path to the field and to audio restoration. Each non-empty result is
     * shown after finalText, replacing the previous result, as the Google partials do.
     */
    private fun observeAsrResults() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel._asrResult.collect { result ->
                if (!result.isNullOrEmpty()) {
                    val text = if (finalText.isEmpty()) result else "$finalText $result"
                    binding.chatText.setText(text)
                    binding.chatText.setSelection(text.length)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Every false emission restores paused audio and the wake word. Collecting
            // isAsrListening delivers its current value first, so handleAsrFinished also runs once
            // when the view is created.
            viewModel.isAsrListening().collect { isListening ->
                if (!isListening) {
                    handleAsrFinished()
                }
            }
        }

        // The finished transcript is sent as the question when auto-send is on.
        viewLifecycleOwner.lifecycleScope.launch { WakeWordAsrFinishedObserver() }
    }

    /**
     * The layout is reversed, so item 0 sits at the bottom and new items inserted at 0 appear
     * there. The list starts with a single assistant greeting, and item animations are turned off.
     */
    private fun bindRecyclerView() {
        with(binding.list) {
            itemAnimator = null
            val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
            layoutManager = manager
            wakeWordAdapter =
                WakeWordAdapter(
                    arrayListOf(getFirstChat()),
                    this@WakeWordBottomSheetFragment,
                    requireActivity(),
                    viewModel,
                    savedMusicViewModel,
                    playerViewModel,
                    this@WakeWordBottomSheetFragment
                )
            adapter = wakeWordAdapter

            wakeWordAdapter.notifyItemInserted(0)
        }
    }

    /**
     * flowOf emits a single value, so this records a one-time snapshot of viewModel.chatHistory;
     * it does not follow later changes.
     */
    private fun bindHistoryFlow() {
        lifecycleScope.launch {
            flowOf(viewModel.chatHistory.orEmpty()).collect { history ->
                chatHistory = history.toMutableList()
                hasHistory = history.isNotEmpty()
            }
        }
    }

    private fun bindSendFeedbackFlow() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Any feedback-state change redraws the whole list.
            viewModel._feedbackStateFlow.collect {
                wakeWordAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun clickInRelatedQuestion() {
        // A suggestion with no text becomes an empty string, which sendChatClick ignores.
        wakeWordAdapter.onRelatedQuestionClick = { chat ->
            sendChatClick(chat.text ?: "")
        }
    }

    private fun bindFlow() {
        lifecycleScope.launch {
            // Each incoming reply ends the waiting state, is inserted newest-first at position 0,
            // and is scrolled into view.
            viewModel.chatFlow.collect { chat ->
                showIsTyping(false)
                wakeWordAdapter.items.add(0, chat)
                wakeWordAdapter.notifyItemInserted(0)
                binding.list.scrollToPosition(0)
            }
        }
    }

    private fun bindLocationFlow() {
        lifecycleScope.launch {
            // Each request from the server for a location first shows the consent dialog; only
            // confirming it starts handleUserLocation.
            viewModel.locationFlow.collect {
                showDialogLocation {
                    handleUserLocation()
                }
            }
        }
    }

    /**
     * With permission (a_2.A true), it checks GPS: if GPS is off, the settings dialog is shown,
     * otherwise a fix is taken. Without permission, it asks for ACCESS_FINE_LOCATION and follows
     * the same route on a grant; a refusal sends 0.0, 0.0.
     */
    fun handleUserLocation() {
        val context = requireContext()
        val isLocationPermissionGranted = a_2.A(context)
        if (isLocationPermissionGranted) {
            val isGpsEnable = isGpsEnabled()
            if (!isGpsEnable) {
                checkLocationSettings(requireActivity())
            } else {
                getLocationUser()
            }
        } else {
            PermissionHelper.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        val isGpsEnable = isGpsEnabled()
                        if (!isGpsEnable) {
                            checkLocationSettings(requireActivity())
                        } else {
                            getLocationUser()
                        }
                    } else {
                        viewModel.sendLocation(0.0, 0.0) // location OFF
                    }
                }
        }
    }

    /**
     * Only the GPS provider is checked, so network-only location counts as off and sends the user
     * through the settings dialog.
     */
    private fun isGpsEnabled(): Boolean {
        val context = requireContext()
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnabled: Boolean = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        return isGpsEnabled
    }

    private fun bindSend() {
        // The text is sent before custom-ASR recording is stopped and before the field is cleared.
        // Both recognizers are then stopped, suggestions removed and the keyboard hidden. The
        // scroll waits 100 ms so that the sent message has been inserted at position 0.
        binding.sendChat.setOnClickListener {
            sendChatClick(binding.chatText.text.toString())
            if (viewModel.isAsrListening().value == true) {
                binding.chatText.text?.clear()
                viewModel.stopAudioRecording()
            }
            if (isRecognizerActivate) {
                speech?.stopListening()
                isRecognizerActivate = false
            }
            deleteRelatedQuestionFromList()
            closeKeyboard()
            wakeWordAdapter.onMessageSent()
            binding.assistant.cancelAnimation()
            binding.assistant.setProgress(0f)
            lifecycleScope.launch {
                delay(100)
                binding.list.scrollToPosition(0)
            }
        }
    }

    private fun updateFinalTextOnChange() {
        // Keeps finalText in step with what the user types, so that the next listening session
        // appends after it.
        binding.chatText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // While a Google recognition session is flagged active, or the custom speech hub
                // listens, the field holds recognizer output, so finalText is frozen. If finalText
                // tracked the field here, each partial result would be appended on top of the
                // previous one.
                if (!isRecognizerActivate && !viewModel.isAsrListening().value) {
                    finalText = s.toString()
                }
            }
        })
    }

    /**
     * Every true emission of loadingState starts MusicService, and every emission redraws the list
     * so that the cards' playing state stays current.
     */
    private fun observePlaybackFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            playerViewModel.loadingState.collect { isPlaying ->
                if (isPlaying) {
                    startMusicService()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            playerViewModel.loadingState.collect {
                wakeWordAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Shows whether web search is armed for the next message, using both colors and icon.
     */
    private fun updateWebSearchIcon() {
        if (Preferences.isWebSearchEnabled() == true) {
            binding.webSearchContainer.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.re_design_background))
            binding.webSearchContainer.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.re_design_background))
            binding.webSearchIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_web_search_enable
                )
            )
        } else {
            binding.webSearchContainer.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.light_gray_50))
            binding.webSearchContainer.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.webSearchIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.ic_web_search_disable
                )
            )
        }
    }

    private fun clickWebSearch() {
        binding.webSearchContainer.setOnClickListener {
            // Flips the preference, treating null as off, and updates the icon.
            Preferences.setWebSearchEnabled(!(Preferences.isWebSearchEnabled() ?: false))
            updateWebSearchIcon()
        }
    }

    /**
     * Silences the voice player and stops the recognizer even when the text is blank.
     * Whitespace-only text sends nothing and leaves the field unchanged. Web search applies to one
     * message only: after a send with it on, it is switched off.
     */
    fun sendChatClick(text: String) {
        VoicePlayer.release()
        speech?.let {
            it.stopListening()
        }

        if (text.trim().isNotEmpty()) {
            val isWebSearchActive = Preferences.isWebSearchEnabled() ?: false
            viewModel.sendChat(text, isWebSearchActive)
            if (isWebSearchActive) {
                Preferences.setWebSearchEnabled(false)
                updateWebSearchIcon()
            }

            AnalyticsHolder.firebaseAnalytics?.logEvent("send_chat", null)
            AnalyticsHolder.firebaseAnalytics?.logEvent("wake_word_request", null)
            binding.chatText.text?.clear()
            isRecognizerActivate = false
        }
    }

    fun onFeedbackAction(chat: Chat, position: Int, feedbackStatus: FeedbackStatus) {
        // Tapping the current status again turns it back to "Default", and tapping the other one
        // switches to it. For example, a Like status tapped again gives "Default", while tapping
        // DisLike instead gives "DisLike". Any other status returns without sending anything.
        val newFeedbackStatus: String = when (feedbackStatus) {
            FeedbackStatus.DisLike -> toggleFeedbackStatus(
                chat.feedback?.status,
                FeedbackStatus.DisLike
            )

            FeedbackStatus.Like -> toggleFeedbackStatus(
                chat.feedback?.status,
                FeedbackStatus.Like
            )

            else -> return
        }
        // The server is told first; the local model is then updated, creating a Feedback if none
        // exists, the badge cleared and only this row redrawn.
        viewModel.sendFeedback(BodyFeedback(chat.id, newFeedbackStatus))
        if (chat.feedback == null) {
            chat.feedback = Feedback(newFeedbackStatus)
        } else {
            chat.feedback?.status = newFeedbackStatus
        }
        chat.feedback?.badgeMessage = ""
        wakeWordAdapter.notifyItemChanged(position)
    }

    private fun toggleFeedbackStatus(
        currentStatus: String?,
        targetStatus: FeedbackStatus
    ): String {
        // Compares with the enum's name, so stored statuses must match "Like" or "DisLike"
        // exactly.
        return if (currentStatus == targetStatus.name) {
            "Default"
        } else {
            targetStatus.name
        }
    }

    /**
     * The greeting gets id "0", and its timestamp is the local time shifted by
     * AppConfig.serverTimeOffset so that it orders with server-stamped messages.
     */
    private fun getFirstChat(): Chat {
        return Chat(
            id = "0",
            text = AppConfig.languages["first_chat_wakeword"]?.value
                ?: getString(R.string.first_chat_wakeword),
            isAssistant = true,
            time = System.currentTimeMillis() + AppConfig.serverTimeOffset,
            responseType = "Text"
        )
    }

}
