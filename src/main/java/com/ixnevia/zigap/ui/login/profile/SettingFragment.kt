/*
 * Runs a settings screen whose switches, voice picker and slider are filled from several settings
 * flows and write changes back through the view models, AppPreferences and SettingsRepository.
 * Turning on the wake word goes through a chain of steps: microphone permission, then the overlay
 * permission, then (on API 33 and up) notification permission, and only then startWakeWordService.
 * Each step is handled by an activity-result launcher whose callback calls the next step, and
 * refusing a step ends the chain. onCreateView must build binding before anything else uses it.
 * Every onResume re-checks the permissions so that changes made on system screens are picked up.
 */
package com.ixnevia.zigap.ui.login.profile

import android.widget.CompoundButton
import app.core.CheckedChangeDispatcher
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.core.AppPreferences
import app.core.AppState
import app.core.BaseFragment7
import app.core.DownloadProgress
import app.core.FragmentSettingBinding
import app.core.MusicPlayerUtils
import app.core.MusicPlayerViewModel
import app.core.ProfileSettingsViewModel
import app.core.Request
import app.core.SettingFragmentHolder
import app.core.SettingsRepository
import app.core.SplashViewModel
import app.core.ToastHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.core.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.featureflags.FeatureFlagManager
import com.ixnevia.zigap.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.launch

/**
 * Hilt injects into this fragment, and the view models are shared with the host activity. Several
 * methods cast the activity to MainActivity: a hard cast in startWakeWordService, and safe casts
 * that do nothing when the host is some other activity.
 */
@AndroidEntryPoint
class SettingFragment : BaseFragment7() {

    /**
     * Activity-scoped, so its uiState and its coroutines outlive this fragment's view.
     */
    val viewModel: ProfileSettingsViewModel by activityViewModels()


    val splashViewModel: SplashViewModel by activityViewModels()
    val playerViewModel: MusicPlayerViewModel by activityViewModels()
    /**
     * Set only in onCreateView; any touch before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSettingBinding

    /**
     * Last voice value taken from uiState or picked in the voice sheet; the sheet reads it as the
     * initial selection.
     */
    @JvmField var gender: String? = null
    @JvmField var memory = false
    /**
     * Two indices into allowedSpeeds, each from 0 to 5 and stored as floats, rewritten by the
     * settings and token-usage collectors; bindVoiceAssistant reads the first one.
     */
    @JvmField var values: List<Float> =listOf(1f, 1f)

    /**
     * Index space for the slider label and for the nearest-value mapping in onViewCreated; index 2
     * is 1x.
     */
    private val allowedSpeeds = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f)
    // --- لانچرهای جواز مجوز ---

    // ۱. برای مجوز میکروفن (صدا)
    @JvmField val audioPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // The launchers are property initializers, so they are registered while the fragment
            // is being constructed, as registerForActivityResult requires. After the microphone is
            // granted, the chain continues to the overlay step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // That step either asks for the overlay permission or goes straight on to
                // notifications.
                checkAndRequestOverlayPermissionForXiaomi()
            }
            // Hides the arrow and shows the switch once both permissions are present.
            updateWakeWordContainerVisibility()
        }
        else {
            // باز بودن دیالوگ تنظیمات
            if (!shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) showGoToSettingsDialog()
        }
    }

    // ۲. برای مجوز نمایش روی برنامه‌های دیگر (Overlay)
    private val overlayPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The result code is ignored; the permission is read again because the settings screen
            // can return without any result.
            if (Settings.canDrawOverlays(requireContext())) {
                // Stores the grant so that other code can read it without a Context.
                viewLifecycleOwner.lifecycleScope.launch { SettingsRepository.setOverlayPermissionGranted(true) }
                updateWakeWordContainerVisibility()
                // Last step of the chain; it ends by starting the service.
                checkAndRequestNotificationPermission()
            } else {
                Toast.makeText(requireContext(), "پرمیشن overlay نیاز است", Toast.LENGTH_SHORT).show()
                // On a refusal the chain stops here, and the wake word switch stays hidden.
                viewLifecycleOwner.lifecycleScope.launch { SettingsRepository.setOverlayPermissionGranted(false) }
            }
        }
    }

    /**
     * Writes the enabled flag before asking the manager to start, so the stored state matches a
     * running service.
     */
    private fun startWakeWordService() {
        AppPreferences.setCheckEnabled(true)
        (requireActivity() as MainActivity).getWakeWordManager().startServiceIfNeeded()
    }

    // ۳. برای مجوز اعلان‌ها
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            // Reached only from the notification launcher when the user grants the permission.
            startWakeWordService()
        } else {
            // اگر کاربر مجوز اعلان را ندهد، سرویس شروع نمی‌شود
            binding.switchBtnWakeWord.isChecked = false
        }
    }

    /**
     * Overlay step of the chain. It opens a settings screen whose result comes back to
     * overlayPermissionLauncher, or it goes on to notifications when no screen is needed.
     */
    private fun checkAndRequestOverlayPermissionForXiaomi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // canDrawOverlays exists only from API 23, hence the guard just above.
            if (!Settings.canDrawOverlays(requireContext())) {

                val manufacturer = Build.MANUFACTURER
                // Compares the manufacturer with three names, ignoring case; for example "redmi"
                // matches.
                if (manufacturer.equals("Xiaomi", ignoreCase = true) ||
                    manufacturer.equals("Redmi", ignoreCase = true) ||
                    manufacturer.equals("POCO", ignoreCase = true)) {

                    Toast.makeText(requireContext(), "لطفاً دسترسی نمایش پاپ\u200cآپ را در تنظیمات فعال کنید.", Toast.LENGTH_LONG).show()
                    // Vendor-specific permission editor for this package, with the package name
                    // passed as an extra.
                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                    intent.putExtra("extra_pkgname", requireContext().packageName)
                    // If the vendor activity cannot be launched, for example because it is not
                    // installed, the standard overlay screen for this package opens instead.
                    try {
                        overlayPermissionLauncher.launch(intent)
                    } catch (e: Exception) {
                        overlayPermissionLauncher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${requireContext().packageName}")))
                    }
                } else {
                    // متد استاندارد برای همه اندرویدها
                    overlayPermissionLauncher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${requireActivity().packageName}")))
                }
            } else {
                // اگر قبلاً مجوز داشت، مستقیماً سراغ اعلان‌ها می‌رویم
                checkAndRequestNotificationPermission()
            }
        } else {
            // برای اندرویدهای قدیمی‌تر، مستقیماً سراغ اعلان‌ها می‌رویم
            checkAndRequestNotificationPermission()
        }
    }




    /**
     * Explains why the microphone is needed. proceedToOverlayCheck runs only on confirm; cancel
     * and close just dismiss, so no permission request is made.
     */
    private fun showAudioPermissionRationaleDialog( proceedToOverlayCheck: () -> Unit) {
        val dialog = Dialog(requireContext())

        // Both permission dialogs reuse the same inflated layout type and differ only in their
        // texts and their confirm handler.
        val ib= Request.inflate(layoutInflater)

        ib.titleText.text = "دسترسی به میکروفون نیاز است"
        ib.messageText.text = "برای استفاده از قابلیت فرمان صوتی، این برنامه به دسترسی میکروفون نیاز دارد."
        ib.confirmButton.text = "باشه"
        ib.cancelButton.text = "لغو"

        dialog.setContentView(ib.root)
        ToastHelper.setupDialog(dialog)
        // The callback runs before the dismiss, so the permission request starts while the dialog
        // is still on screen.
        ib.confirmButton.setOnClickListener { proceedToOverlayCheck();dialog.dismiss() }
        ib.cancelButton.setOnClickListener { dialog.dismiss() }
        ib.closeButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Shown when a microphone denial comes with no rationale, which is the case once the user has
     * chosen not to be asked again; the only way on is the system settings screen.
     */
    private fun showGoToSettingsDialog() {
        val dialog = Dialog(requireContext())
        val ib= Request.inflate(layoutInflater)
        ib.titleText.text = "دسترسی به میکروفون رد شد"
        ib.messageText.text = "شما به طور دائمی اجازه دسترسی به میکروفون را رد کرده\u200cاید. برای فعال\u200cسازی به تنظیمات بروید."
        ib.confirmButton.text = "تنظیمات"
        ib.cancelButton.text = "لغو"

        dialog.setContentView(ib.root)
        ToastHelper.setupDialog(dialog)
        // The dialog is passed along so that the settings handler can dismiss it.
        ib.confirmButton.setOnClickListener(app.core.ClickDispatcher(this, dialog, 3))
        ib.cancelButton.setOnClickListener { dialog.dismiss() }
        ib.closeButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Builds FragmentSettingBinding by hand from the looked-up children instead of through a
     * generated inflate call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without a parent and without attaching; the fragment manager attaches the
        // returned view.
        val view = inflater.inflate(R.layout.fragment_setting,null, false)

        // Every child of the layout must exist; the first missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val btnBackSetting = requireChild<AppCompatImageView>(R.id.btn_back_setting)
        val containerWakeword = requireChild<LinearLayout>(R.id.container_wakeword)
        // Children looked up without keeping the result are only checked for presence and are not
        // stored in binding.
        requireChild<ImageView>(R.id.ivRabbit)
        requireChild<ImageView>(R.id.ivTurtle)
        val ivWakeWordArrow = requireChild<ImageView>(R.id.iv_wakeWord_arrow)
        val priceRange = requireChild<Slider>(R.id.priceRange)
        val progressBar = requireChild<ProgressBar>(R.id.progress_bar)
        requireChild<ScrollView>(R.id.scrollView)
        requireChild<LinearLayout>(R.id.speedSliderContainer)
        val switchBtnAutoAnswer = requireChild<SwitchCompat>(R.id.switch_btn_auto_answer)
        val switchBtnAutoPlayMusic = requireChild<SwitchCompat>(R.id.switch_btn_auto_play_music)
        val switchBtnAutoSend = requireChild<SwitchCompat>(R.id.switch_btn_auto_send)
        val switchBtnAutoShare = requireChild<SwitchMaterial>(R.id.switch_btn_auto_share)
        val switchBtnWakeWord = requireChild<SwitchCompat>(R.id.switch_btn_wakeWord)
        requireChild<ConstraintLayout>(R.id.toolbar_setting)
        requireChild<TextView>(R.id.tv_autoSend_description)
        val tvTts = requireChild<LinearLayout>(R.id.tv_tts)
        val tvVoiceAssistant = requireChild<LinearLayout>(R.id.tv_voice_assistant)
        val tvVoiceAssistantName = requireChild<TextView>(R.id.tv_voice_assistant_name)
        requireChild<TextView>(R.id.tv_voice_status_desc)
        requireChild<TextView>(R.id.tv_voice_status_toggle)
        requireChild<TextView>(R.id.tv_voice_wakeWord_desc)
        val tvVoiceWakeWordDisable = requireChild<TextView>(R.id.tv_voice_wakeWord_disable)
        requireChild<AppCompatTextView>(R.id.txt_toolbar_setting)

        // The cast requires the layout root to be a ConstraintLayout; any other root throws
        // ClassCastException.
        binding = FragmentSettingBinding(constraintRoot = view as ConstraintLayout,
            btnBackSetting = btnBackSetting,
            containerWakeword = containerWakeword,
            ivWakeWordArrow = ivWakeWordArrow,
            priceRange = priceRange,
            progressBar = progressBar,
            switchBtnAutoAnswer = switchBtnAutoAnswer,
            switchBtnAutoPlayMusic = switchBtnAutoPlayMusic,
            switchBtnAutoSend = switchBtnAutoSend,
            switchBtnAutoShare = switchBtnAutoShare,
            switchBtnWakeWord = switchBtnWakeWord,
            tvTts = tvTts,
            tvVoiceAssistant = tvVoiceAssistant,
            tvVoiceAssistantName = tvVoiceAssistantName,
            tvVoiceWakeWordDisable = tvVoiceWakeWordDisable)
        ToastHelper.setupRootView(view)

        // Same object as view, now reached through binding.
        return binding.constraintRoot
    }

    /**
     * Hides the host activity's support action bar whenever this screen's view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val activity = requireActivity() as AppCompatActivity
        val actionBar = activity.supportActionBar
        actionBar?.hide()
    }

    /**
     * Runs again after coming back from any system permission or settings screen, so permissions
     * changed there show up in the switch and the container.
     */
    override fun onResume() {
        super.onResume()
        // Reloads view model data every time the screen resumes, as well as in onViewCreated.
        viewModel.loadData()
        checkPermissionsAndSyncState()
        updateWakeWordContainerVisibility()
    }
    /**
     * Turns off the stored wake word state when the microphone permission has been revoked outside
     * the app.
     */
    private fun checkPermissionsAndSyncState() {
        // بررسی مجوز میکروفون
        val hasAudioPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

        // Comparing with == true treats a null flag as off, so nothing happens when the flag was
        // never set.
        if (!hasAudioPermission && AppPreferences.getCheckEnabled() == true) {
            // مجوز لغو شده، حالت سوئیچ را با فلگ در SharedPreferences همگام می‌کند
            viewLifecycleOwner.lifecycleScope.launch {
                // 1. فلگ را در SharedPreferences به حالت غیرفعال تغییر می دهد
                SettingsRepository.setWakeWordEnabled(false)
            }
            // 2. متد سرویس در MainActivity را صدا میزند تا سرویس را متوقف کند
            (requireActivity() as? MainActivity)?.getWakeWordManager()?.unbindAndStopService()
            // 3. UI را آپدیت می کند
            binding.switchBtnWakeWord.isChecked = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadData()
        viewLifecycleOwner.lifecycleScope.launch {
            // Keeps only the two fields of the latest state; nothing in this collector touches the
            // views.
            viewModel.uiState.collect {
                gender = it.aiAgentVoiceSetting
                memory= it.shareChat
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Main source for the switches and the progress bar. The isPressed checks in the
            // listeners keep these assignments from being treated as user toggles.
            AppPreferences.observeSettings().collect { settings ->
                binding.tvVoiceAssistantName.text = getVoiceLabel(settings?.voiceGender ?: settings?.aiAgentVoiceSetting)
                // Takes the first non-blank value of voiceGender and aiAgentVoiceSetting, or keeps
                // the current value. The label line above falls back only on null, so voiceGender
                // "" with aiAgentVoiceSetting "man" gives an empty label while voiceSetting
                // becomes "man".
                MainActivity.voiceSetting = settings?.voiceGender?.takeIf { it.isNotBlank() }
                    ?: settings?.aiAgentVoiceSetting?.takeIf { it.isNotBlank() }
                            ?: MainActivity.voiceSetting
                // When settings are null, auto answer shows as on and the other switches show as
                // off.
                binding.switchBtnAutoAnswer.isChecked = settings?.affirmationEnabled ?: true
                binding.switchBtnAutoPlayMusic.isChecked = settings?.countdownConfirmationEnabled ?: false
                binding.switchBtnAutoShare.isChecked = settings?.deviceReenrolled ?: false
                binding.switchBtnWakeWord.isChecked =settings?.checkEnabled ?: false
                val total = settings?.remainingToken?.toFloat() ?: 0f
                val daily = settings?.dailyTokenLimit?.toFloat() ?: 0f
                val offline = total
                // Never negative: daily 5 with total 8 gives 0.
                val freeRemaining = (daily - total).coerceAtLeast(0f)
                // Each number becomes the index of its nearest allowed speed. For total 0 and
                // daily 1, offline 0 is nearest 0.5 (index 0) and freeRemaining 1 is nearest 1
                // (index 2), which gives [0.0, 2.0]. Any number of 2 or more maps to index 5.
                values = mutableListOf(offline, freeRemaining).map { value ->
                    val closest = allowedSpeeds.minByOrNull { abs(it - value) } ?: value
                    allowedSpeeds.indexOf(closest).toFloat()
                }

                // A null limit and a null remaining count both show as an empty bar.
                binding.progressBar.max = settings?.dailyTokenLimit ?: 0
                binding.progressBar.progress = settings?.remainingToken ?: 0
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
                // Updates only values, not the progress bar, on each Progress emission.
                SettingsRepository.tokenUsageFlow().collect { progress ->
                val progress = when (progress) {
                    is DownloadProgress.Progress -> progress
                    else -> {
                        // Skips any emission that is not Progress and keeps collecting.
                        return@collect
                    }
                }
                progress.let {
                    // Calculate current token usage
                    val total = it.total.toFloat()
                    val daily = it.daily.toFloat()
                    val offline = total
                    // Same mapping as in the settings collector: for total 1 and daily 3, offline
                    // 1 maps to index 2 and freeRemaining 2 maps to index 5.
                    val freeRemaining = (daily - total).coerceAtLeast(0f)

                    // Map to nearest allowed speeds
                    values =
                        mutableListOf(offline, freeRemaining).map { value ->
                            val closestSpeed = allowedSpeeds.minByOrNull {
                                abs(it - value)
                            } ?: value
                            allowedSpeeds.indexOf(closestSpeed).toFloat()
                        }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
                // Keeps the label and MainActivity.voiceSetting current from a second source, with
                // the same fallback rules as the settings collector.
                SettingsRepository.voiceSettingFlow().collect { gender ->
                    binding.tvVoiceAssistantName.text = getVoiceLabel(gender?.voiceGender ?: gender?.aiAgentVoiceSetting)

                    MainActivity.voiceSetting = gender?.voiceGender?.takeIf { it.isNotBlank() } ?: gender?.aiAgentVoiceSetting?.takeIf { it.isNotBlank() } ?: MainActivity.voiceSetting
                }

        }
        // The listeners are bound after the collectors are launched. bindWakeWord uses
        // viewLifecycleOwner, which exists only once the view has been created, so these calls
        // cannot move before onViewCreated.
        bindTtsView()
        bindShareView()
        bindBackPress()
        bindWakeWord()
        bindAutoPlayAod()
        bindAutoSend()
        bindVoiceAssistant()
        bindRangeVoice()
    }
    /**
     * Each tap builds a new bottom sheet in which the user previews and picks one of two voices.
     */
    private fun bindVoiceAssistant() {
        binding.tvVoiceAssistant.setOnClickListener {
            val activity = requireActivity()
            // Speed and gender are read once per tap, so updates to values while the sheet is open
            // do not change the preview speed.
            val speed = values.firstOrNull() ?: 1f
            val currentGender = gender
            val playerViewModel = playerViewModel
            // Saving updates the local gender field, so the next sheet starts on the saved choice,
            // and stores the choice through the view model.
            val onVoiceSaved: (String) -> Unit = { selected ->
                gender = selected
                viewModel.saveVoiceSetting(selected)
            }
            val dialog = BottomSheetDialog(
                activity,
                R.style.AppBottomSheetDialogTheme
            )

            dialog.setContentView(R.layout.dialoge_voice_assistant)
            // Back and outside taps close the sheet without saving.
            dialog.setCancelable(true)


            // Opens fully expanded rather than at peek height.
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Access views from your custom layout
            val saveVoice =
                dialog.findViewById<MaterialButton>(R.id.save_voice)
            val container_women =
                dialog.findViewById<ConstraintLayout>(R.id.women_container)
            val txt_women =
                dialog.findViewById<TextView>(R.id.txt_women)
            val container_men =
                dialog.findViewById<ConstraintLayout>(R.id.men_container)
            val txt_men =
                dialog.findViewById<TextView>(R.id.txt_men)
            val img_done_women =
                dialog.findViewById<AppCompatImageView>(R.id.img_done_women)
            val img_done_men =
                dialog.findViewById<AppCompatImageView>(R.id.img_done_men)
            // Currently selected voice, updated by the selection helper
            val r = Ref.ObjectRef<String>()

            // r starts as the current gender, or as an empty string when none is known, and save
            // passes whatever r holds at that moment.
            r.element = currentGender ?: ""
            saveVoice?.isEnabled =true
            // Prefers the text from the policy cache and falls back to the string resource.
            saveVoice?.text =AppState.policyCache["save_voice"]?.value?: AppState.getAppContext().getString(R.string.save_voice)

            // Marks the earlier choice only when one is known; otherwise the sheet opens with
            // neither voice selected.
            if (currentGender != null && currentGender.isNotEmpty()) {
                MusicPlayerUtils.updateGenderSelection(r,
                    txt_women,
                    activity,
                    txt_men,
                    img_done_women,
                    img_done_men,
                    currentGender)
            }

            // Each container selects its fixed value and plays a streaming preview of that voice
            // at the speed read when the sheet opened.
            container_women?.setOnClickListener {
                MusicPlayerUtils.updateGenderSelection(r,
                    txt_women,
                    activity,
                    txt_men,
                    img_done_women,
                    img_done_men,
                    "woman")
                MusicPlayerUtils.playStreamingAudio(r,
                    playerViewModel,
                    "woman",
                    speed)
            }
            container_men?.setOnClickListener {

                MusicPlayerUtils.updateGenderSelection(r,
                    txt_women,
                    activity,
                    txt_men,
                    img_done_women,
                    img_done_men,
                    "man")
                MusicPlayerUtils.playStreamingAudio(r,
                    playerViewModel,
                    "man",
                    speed)
            }
            // Only this button saves; choosing a voice by itself only previews it.
            saveVoice?.setOnClickListener {
                onVoiceSaved(r.element)
                dialog.dismiss()
            }
            dialog.show()
        }
    }
    /**
     * The slider position is an index into allowedSpeeds, and the floating label shows the
     * matching speed.
     */
    private fun bindRangeVoice() {
        binding.priceRange.apply {
            labelBehavior = LabelFormatter.LABEL_FLOATING
                        // Index 4 shows "1.5x"; any index outside 0 to 5 shows "1.0x".
                        setLabelFormatter { value -> "${allowedSpeeds.getOrNull(value.toInt()) ?: 1f}x" }
            addOnSliderTouchListener(
                SettingFragmentHolder(this@SettingFragment)
            )

        }
        }
    /**
     * "woman" and "man" map to the first and second voice labels; null and any other value give an
     * empty label.
     */
    fun getVoiceLabel(name: String?): String {
        return when (name) {
            "woman" -> "صدای 1"
            "man" -> "صدای 2"
            else -> ""
        }
    }



    /**
     * Reacts only to touches, because the settings collector also sets this switch from code. The
     * toggle runs in the view model's scope, so it completes even if the view is destroyed right
     * after the tap.
     */
    private fun bindShareView() {
        binding.switchBtnAutoShare.apply {
            setOnCheckedChangeListener { _, _ ->
                if (isPressed) viewModel.viewModelScope
                        .launch { viewModel.toggleShareChat() }
            }
        }
    }
    /**
     * The TTS row is shown only when the feature flag allows it for this version.
     */
    private fun bindTtsView() {
        val isVoiceEnabled=FeatureFlagManager.featureEnabledForThisVersion("tts_menu_enabled", true)
        binding.tvTts.visibility = if (isVoiceEnabled) View.VISIBLE else View.GONE
        binding.switchBtnAutoAnswer.apply {
            // The new checked value is not passed on; the view model flips its own state, which
            // then comes back through the settings flow.
            setOnCheckedChangeListener { _, _ ->
                if (isPressed) viewModel.toggleAutoAnswer()
            }
        }
    }
    /**
     * The back button behaves like the system back action.
     */
    private fun bindBackPress() {
        binding.btnBackSetting.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * The initial value comes from preferences, with null read as off.
     */
    private fun bindAutoPlayAod() {
        val isCheck = AppPreferences.getCheckAutoPlayEnabled() ?: false
        binding.switchBtnAutoPlayMusic.isChecked = isCheck
        // There is no isPressed check, so every change of checked state is written under
        // "isCheckAutoPlayEnabled", whether it comes from a touch or from code. Nothing is written
        // when prefs is null.
        binding.switchBtnAutoPlayMusic.setOnCheckedChangeListener { _,z ->
            AppPreferences.prefs?.edit {
                putBoolean("isCheckAutoPlayEnabled", z)
            }
        }
    }

    /**
     * Wires the wake word container, the switch and the service to the stored flag.
     */
    private fun bindWakeWord() {
        // A tap starts the permission chain only while a permission is missing; with both present,
        // the switch inside handles the toggle.
        binding.containerWakeword.setOnClickListener {
            val hasOverlayPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(requireContext())
            if (!(ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                && hasOverlayPermission)) {
                checkAndRequestPermissions()
            }
        }
        // وضعیت اولیه سوئیچ بر اساس مقدار ذخیره شده
        viewLifecycleOwner.lifecycleScope.launch {
            // Sets the initial switch state from the stored flag, then starts or stops the service
            // on each wakeWordEnabled emission for as long as the view lives.
            binding.switchBtnWakeWord.isChecked = AppPreferences.getCheckEnabled() == true
            // Observe preference changes
            viewModel.wakeWordEnabled.collect { isEnabled ->
                if (isEnabled) {
                    (activity as? MainActivity)?.getWakeWordManager()?.startServiceIfNeeded()
                } else {
                    (activity as? MainActivity)?.getWakeWordManager()?.stopServiceIfRunning()
                }

            }
        }

        // The isPressed check in onWakeWordCheckedChanged makes it ignore the many programmatic
        // isChecked assignments in this class.
        binding.switchBtnWakeWord.setOnCheckedChangeListener(CheckedChangeDispatcher(6, this))
        // اولین بار وضعیت کانتینر رو تنظیم کن
        updateWakeWordContainerVisibility()
    }
    /**
     * Called from onResume, from bindWakeWord and from the permission callbacks, so the row always
     * reflects the current permissions.
     */
    private fun updateWakeWordContainerVisibility() {
        val hasAudioPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
        // Before API 23 the overlay permission is granted at install, so it counts as present.
        val hasOverlayPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(requireContext()) else true

        if (hasAudioPermission && hasOverlayPermission) {
            // Texts come from the policy cache first and from string resources otherwise.
            binding.tvVoiceWakeWordDisable.text = AppState.policyCache["tv_voice_wake_word_enable"]?.value ?: getString(R.string.tv_voice_wakeWord_enable)

            binding.ivWakeWordArrow.visibility = View.GONE
            binding.switchBtnWakeWord.visibility = View.VISIBLE
        } else {
            // Permission not granted, show arrow
            binding.tvVoiceWakeWordDisable.text = AppState.policyCache["tv_voice_wake_word_disable"]?.value ?: getString(R.string.tv_voice_wakeWord_disable)
            binding.ivWakeWordArrow.visibility = View.VISIBLE
            // Without permissions, the switch is hidden so that the only action is tapping the
            // container to start the chain.
            binding.switchBtnWakeWord.visibility = View.GONE
        }
    }
    /**
     * Entry point of the chain. It starts at whichever step is still missing and, when both
     * permissions are already present, starts the service at once.
     */
    private fun checkAndRequestPermissions() {
        // مرحله ۱: چک کردن مجوز میکروفون
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // اگر میکروفون مجوز دارد، به سراغ مجوز Overlay برو
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(requireContext())) {
                checkAndRequestOverlayPermissionForXiaomi()
            } else {
                // اگر هر دو مجوز دارد، مستقیم سرویس را شروع کن
                startWakeWordService()
                // Starting directly here skips the notification step.
                updateWakeWordContainerVisibility()
            }
        } else {
            // اگر مجوز میکروفون را نداریم، یک دیالوگ توضیحی نشان بده
            // یا مستقیماً درخواست را بفرست
            if (shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO)) {
                // فقط اگر کاربر قبلا یک بار رد کرده، دیالوگ توضیحی را نشان بده
                showAudioPermissionRationaleDialog{audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)}
            } else {
                // برای اولین بار، مستقیم درخواست را بفرست
                audioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
    }


      /**
       * Final step of the chain. Each branch either starts the service or sends the request, whose
       * result arrives in requestPermissionLauncher.
       */
      fun checkAndRequestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> {
                    // مجوز داده شده، سرویس شروع شود
                    startWakeWordService()
                }
                // This branch and the default branch both send the same request; no separate
                // rationale is shown for notifications.
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    // کاربر قبلا مجوز را رد کرده
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
                else -> {
                    // اولین درخواست
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            // برای اندرویدهای قدیمی‌تر از ۱۳، سرویس مستقیم شروع شود
            startWakeWordService()
        }
    }

    /**
     * Same pattern as bindAutoPlayAod, stored under "isCheckAutoSend", and written on every change
     * of checked state.
     */
    private fun bindAutoSend() {
        val isCheck = AppPreferences.getCheckAutoSend() ?: false
        binding.switchBtnAutoSend.isChecked = isCheck
        binding.switchBtnAutoSend.setOnCheckedChangeListener { _, c ->
            AppPreferences.prefs?.edit {
                putBoolean("isCheckAutoSend", c)
            }
        }
    }

    companion object {
        /** The microphone dialog's Settings button (ClickDispatcher case 3 calls it by this name): the app's system settings open. */
        @JvmStatic
        fun onGoToSettingsClick(fragment: SettingFragment, dialog: Dialog, view: View?) {
            // The "package" scheme URI makes the settings screen open on this app's details page.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", fragment.requireActivity().packageName, null)
            intent.data = uri
            fragment.startActivity(intent)
            // Dismissed after the start call, so the dialog is gone when the user comes back and
            // onResume re-checks the microphone.
            dialog.dismiss()
        }

        /** The wake word switch (CheckedChangeDispatcher case 6). */
        @JvmStatic
        fun onWakeWordCheckedChanged(fragment: SettingFragment, buttonView: CompoundButton, isChecked: Boolean) = with(fragment) {
            // Only touches count, because code throughout this class sets the switch.
            if (binding.switchBtnWakeWord.isPressed) {
                // ذخیره وضعیت سوئیچ با coroutine
                viewLifecycleOwner.lifecycleScope.launch {
                    // The repository write finishes before the preference flag is set and the
                    // service is started or stopped.
                    SettingsRepository.setWakeWordEnabled(isChecked)
                    AppPreferences.setCheckEnabled(isChecked)

                    // فقط اینجا سرویس را متوقف یا اجرا کنید
                    if (isChecked) {
                        (activity as? MainActivity)?.getWakeWordManager()?.startServiceIfNeeded()
                    } else {
                        (activity as? MainActivity)?.getWakeWordManager()?.stopServiceIfRunning()
                    }
                }
            }
        }
    }
}
