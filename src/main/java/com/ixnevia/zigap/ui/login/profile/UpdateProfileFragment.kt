/*
 * Shows the signed-in user's profile (name, email, phone, avatar and an auto-show switch) and
 * sends edits through ProfileSettingsViewModel. onViewCreated calls loadProfile, and
 * bindSubscription collects the resulting state. Each Success stores currentProfile and
 * currentAvatarId and repaints the views through bindProfile. Name and email taps open a bottom
 * sheet whose confirm runs a ProfileFieldValidator and reloads the profile when it returns true.
 * The avatar path runs from the edit card to getAllAvatar, then to the avatarList flow collected
 * in onCreate, then to a picker dialog whose Save issues SaveProfileRequest. The save-result flows
 * show a toast, reload the profile and call clearSaveResult. binding must be assigned in
 * onCreateView before any of this touches views.
 */
package com.ixnevia.zigap.ui.login.profile

import android.widget.CompoundButton
import app.core.CheckedChangeDispatcher
import app.core.ProfileFieldValidator
import app.core.AppPreferences
import app.core.AppState
import app.core.AvatarAdapter
import app.core.BaseFragment8
import app.core.FirebaseHolder
import app.core.FragmentProfileBinding
import app.core.ProfileSettingsState
import app.core.ProfileSettingsViewModel
import com.ixnevia.zigap.util.Result
import app.core.ToastHelper
import io.sentry.config.a_2

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.avatar.AvatarData
import com.ixnevia.zigap.model.profile.Profile
import com.ixnevia.zigap.model.profile.SaveProfileRequest
import com.ixnevia.zigap.ui.main.MainViewModel

import dagger.hilt.android.AndroidEntryPoint

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.launch

/**
 * onBack is the caller's exit hook, and this class invokes it from three places: every onStop, the
 * system back callback and the toolbar back button.
 */
@AndroidEntryPoint
class UpdateProfileFragment(
    val onBack: () -> Unit
) : BaseFragment8() {

    /** The form the system recreates after a rotation or a restart, with the onBack LoginCodeFragment hands it. */
    constructor() : this({ app.core.NoOpScope.INSTANCE.invoke() })

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentProfileBinding

    /**
     * viewModel is scoped to this fragment, so it lives across view recreation; mainViewModel is
     * shared with the host activity.
     */
    val viewModel: ProfileSettingsViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Holds the last profile from a Success state and stays null until the first load lands; the
     * edit sheets, bindAvatar and the avatar save all read it.
     */
    var currentProfile: Profile? = null
    /**
     * Holds the avatar id that the next save sends. A Success sets it to the server value, a pick
     * in the dialog overwrites it, and the dialog's back button restores it.
     */
    @JvmField
    var currentAvatarId: String? = null
    /**
     * Written with the saved URL on avatar save and reset to the profile's URL on dialog back.
     */
    var selectedAvatar: String? = null
    /**
     * Registered against viewLifecycleOwner, so the dispatcher drops it when the view is
     * destroyed.
     */
    private lateinit var backCallback: OnBackPressedCallback

    /**
     * Kotlin runs init blocks and property initializers in textual order, so this runs before the
     * AppPreferences reads below and they see an initialized store.
     */
    init {
        AppPreferences.init(AppState.instance().applicationContext)
    }

    /**
     * Read once at construction, this is the phone shown when the loaded profile has a null or
     * empty phone number.
     */
    @JvmField
    var userPhoneNumber = AppPreferences.getString("PHONE", "Default Phone Number")
    private var userName = AppPreferences.getString("FULLNAME", "")
    private var email = AppPreferences.getString("EMAIL", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launchWhenCreated ties these collectors to the fragment, not its view, so they survive
        // view recreation and suspend below CREATED.
        lifecycleScope.launchWhenCreated {
            mainViewModel.isUserLoggedIn.collect { }
        }
        // Each emitted list builds and shows a brand-new picker dialog.
        lifecycleScope.launchWhenCreated {
            viewModel.avatarList.collect { avatars ->
                getAvatarCustomDialog(avatars).show()
            }
        }
    }

    /**
     * This runs on every stop, including when the app merely goes to the background, not only on
     * navigation away.
     */
    override fun onStop() {
        onBack.invoke()
        super.onStop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with a null parent and attachToRoot false means the root does not take layout
        // params from container.
        val view = inflater.inflate(R.layout.fragment_profile, null, false)

        // Every view of the layout must be present; the first missing one aborts with its resource name
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views looked up but not kept serve only to fail fast through missing when the layout
        // lacks them.
        ViewBindings.findChildViewById<MaterialButton>(view, R.id.action) ?: missing(R.id.action)
        val btnBack = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btn_back)
            ?: missing(R.id.btn_back)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.btn_edit) ?: missing(R.id.btn_edit)
        val cardBtnEdit = ViewBindings.findChildViewById<CardView>(view, R.id.card_btn_edit)
            ?: missing(R.id.card_btn_edit)
        val emailInput = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.email_input)
            ?: missing(R.id.email_input)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.holder_email) ?: missing(R.id.holder_email)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.holder_input_profile)
            ?: missing(R.id.holder_input_profile)
        ViewBindings.findChildViewById<CardView>(view, R.id.holder_phoneNumber) ?: missing(R.id.holder_phoneNumber)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.holder_picture) ?: missing(R.id.holder_picture)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon_email_edit)
            ?: missing(R.id.icon_email_edit)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.icon_name_edit)
            ?: missing(R.id.icon_name_edit)
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.img_profile) ?: missing(R.id.img_profile)
        val imgUser = ViewBindings.findChildViewById<CircleImageView>(view, R.id.img_user)
            ?: missing(R.id.img_user)
        val nameInput = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.name_input)
            ?: missing(R.id.name_input)
        val phoneInput = ViewBindings.findChildViewById<TextView>(view, R.id.phone_input)
            ?: missing(R.id.phone_input)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            ?: missing(R.id.progress_bar)
        val switchBtnAutoShare = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switch_btn_auto_share)
            ?: missing(R.id.switch_btn_auto_share)
        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.toolbar) ?: missing(R.id.toolbar)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_phone) ?: missing(R.id.tv_phone)
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txt_toolbar_profile)
            ?: missing(R.id.txt_toolbar_profile)
        ViewBindings.findChildViewById<CardView>(view, R.id.view_container_bg) ?: missing(R.id.view_container_bg)
        ViewBindings.findChildViewById<View>(view, R.id.viewHorizontal) ?: missing(R.id.viewHorizontal)

        // The cast requires the layout root to be a ConstraintLayout, otherwise a
        // ClassCastException is thrown here.
        binding = FragmentProfileBinding(
            view as ConstraintLayout,
            btnBack,
            cardBtnEdit,
            emailInput,
            imgUser,
            nameInput,
            phoneInput,
            progressBar,
            switchBtnAutoShare
        )
        ToastHelper.applyInsets(binding.root)
        return binding.root
    }

    /**
     * bindView and the back callback need binding from onCreateView. The state collector is
     * launched in this same call, so the load result triggered by loadProfile is handled once the
     * view is STARTED.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadProfile()
        bindSubscription()
        bindView()
        binNoNetView()
        hideActionbarMain()
        // Register back press callback
        backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack.invoke()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backCallback
        )


    }

    private fun binNoNetView() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    /**
     * This is a no-op while currentProfile or its avatar is null. From bindView it therefore only
     * draws something when the fragment already held a profile from an earlier view.
     */
    private fun bindAvatar() {
        val imageView = binding.imgUser
        currentProfile?.avatar?.let { avatarUrl ->
            a_2.l0(imageView, requireActivity(), avatarUrl)
        }
    }

    /**
     * bindProfile copies fields into views and leaves any view untouched when its source field is
     * null. A Success state calls it for every load.
     */
    fun bindProfile(profile: Profile) {
        profile.fullName?.let {
            // A full name with a "U-" prefix in any case, e.g. "u-4821", is treated as not yet set
            // and replaced by fixed text.
            if (it.startsWith("U-", ignoreCase = true)) {
                binding.nameInput.setText("نام کاربری تنظیم نشده")
            } else {
                binding.nameInput.setText(it)
            }
        }
        profile.email?.takeIf { it.isNotEmpty() }?.let {
            binding.emailInput.setText(profile.email)
        }
        // let returns setText's Unit, which is non-null. The run fallback therefore fires only
        // when the phone is null or empty, and userPhoneNumber is shown in that case.
        profile.phoneNumber?.takeIf { it.isNotEmpty() }?.let {
            binding.phoneInput.setText(profile.phoneNumber)
        }?: run {
            binding.phoneInput.setText(userPhoneNumber)
        }
        // Glide.with(this) binds the load to this fragment's lifecycle; the placeholder shows
        // until the image arrives.
        profile.avatar?.let { url ->
            Glide.with(this)
                .load(url)
                .placeholder(R.drawable.placeholder_person_server_bg)
                .into(binding.imgUser)
        }
        // Setting isChecked here fires the switch listener, but onAutoShowCheckedChanged only acts
        // while the switch isPressed, so loading does not send an update.
        profile.setting?.run {
            avatarAutoShow?.let {
                val state = it
                binding.switchBtnAutoShare.isChecked = state
            }
        }
    }

    /**
     * The click only requests the list; the dialog opens when avatarList emits in the collector
     * started in onCreate.
     */
    private fun bindSelectAvatar() {
        binding.cardBtnEdit.setOnClickListener {
            FirebaseHolder.firebaseAnalytics?.logEvent("change_avatar_button", null)
            viewModel.getAllAvatar()
        }
    }

    /**
     * repeatOnLifecycle cancels these collectors on STOPPED and relaunches them on each START.
     * Each collect suspends indefinitely, so each flow needs its own launch, otherwise the later
     * flows would never be collected.
     */
    private fun bindSubscription() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.state.collect { state ->
                        when (state) {
                            is ProfileSettingsState.Success -> {
                                binding.progressBar.visibility = View.GONE
                                // A Success replaces currentAvatarId with the server's id, which
                                // drops any pick not yet saved.
                                this@UpdateProfileFragment.currentProfile = state.data.profile
                                this@UpdateProfileFragment.currentAvatarId = state.data.profile?.avatarId
                                currentProfile?.let { bindProfile(it) }
                                bindAvatar()
                            }

                            is ProfileSettingsState.Error -> {
                                binding.progressBar.visibility = View.GONE
                                // The isVisible check keeps the toast from showing while the
                                // fragment is hidden.
                                if (isVisible) ToastHelper.showToast(requireContext(), "خطا در دریافت اطلاعات پروفایل")
                            }

                            is ProfileSettingsState.Loading -> {
                                binding.progressBar.visibility = View.VISIBLE
                            }

                            else -> binding.progressBar.visibility = View.GONE
                        }
                    }
                }

                launch {
                    viewModel.saveState.collect { result ->
                        when (result) {
                            is Result.Success -> {
                                binding.progressBar.visibility = View.GONE
                                // A successful profile save triggers a reload so the views show
                                // what the server stored, then the result is cleared.
                                viewModel.loadProfile()
                                if (isVisible) ToastHelper.showToast(requireContext(), result.data.message)
                                viewModel.clearSaveResult()
                            }

                            is Result.Error -> {
                                binding.progressBar.visibility = View.GONE
                                if (isVisible) ToastHelper.showToast(requireContext(), result.message)
                                viewModel.clearSaveResult()
                            }

                            is Result.Loading -> binding.progressBar.visibility = View.VISIBLE
                            else -> binding.progressBar.visibility = View.GONE
                        }
                    }
                }

                launch {
                    // Avatar saves are handled the same way as profile saves: the profile is
                    // reloaded, a toast is shown and the result is cleared.
                    viewModel.saveStateAvatar.collect { result ->
                        when (result) {
                            is Result.Success -> {
                                binding.progressBar.visibility = View.GONE
                                viewModel.loadProfile()
                                if (isVisible) ToastHelper.showToast(requireContext(), result.data.message)
                                viewModel.clearSaveResult()
                            }

                            is Result.Error -> {
                                binding.progressBar.visibility = View.GONE
                                if (isVisible) ToastHelper.showToast(requireContext(), result.message)
                                viewModel.clearSaveResult()
                            }

                            is Result.Loading -> binding.progressBar.visibility = View.VISIBLE
                            else -> binding.progressBar.visibility = View.GONE
                        }
                    }
                }

                launch {
                    // Unlike the other save flows, this one does not reload the profile, because
                    // the switch already shows the new state.
                    viewModel.saveStateAutoAvatar.collect { result ->
                        when (result) {
                            is Result.Success -> {
                                binding.progressBar.visibility = View.GONE
                                if (isVisible) ToastHelper.showToast(requireContext(), result.data.message)
                                viewModel.clearSaveResult()
                            }

                            is Result.Error -> {
                                binding.progressBar.visibility = View.GONE
                                if (isVisible) ToastHelper.showToast(requireContext(), result.message)
                                viewModel.clearSaveResult()
                            }
                            is Result.Loading -> binding.progressBar.visibility = View.VISIBLE
                            else -> binding.progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    // ساخت دیالوگ انتخاب آواتار
    fun getAvatarCustomDialog(avatars: ArrayList<AvatarData>):Dialog{
        // The dialog is full screen. btnBack and saveAvatar are dereferenced without null checks,
        // so dialog_avatar must contain them, while the list is accessed null-safely.
        val dialog = Dialog(requireActivity(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_avatar)
        val list = dialog.findViewById<RecyclerView>(R.id.rcv_all)
        val imgAvatar = dialog.findViewById<ImageView>(R.id.img_avatar)
        val btnBack = dialog.findViewById<ImageView>(R.id.btn_back)
        val saveAvatar = dialog.findViewById<MaterialButton>(R.id.btn_save)
        val title = dialog.findViewById<AppCompatTextView>(R.id.txt_toolabr)

        ToastHelper.applyRtl(title)
        ToastHelper.applyRtl(saveAvatar)

       // This variable is captured by both the adapter callback and the Save listener, and it
       // starts null. Pressing Save without picking anything therefore only dismisses the dialog.
       var avaterUrl: String? = null

        // The preview starts at the profile's current avatar.
        currentProfile?.avatar?.let { avaterUrl ->
            a_2.l0(imgAvatar, requireActivity(), avaterUrl)
        }

        // Bq1 is created inside the click lambda, so it carries avaterUrl as it stands at the
        // moment Save is tapped, not when the dialog was built.
        saveAvatar.setOnClickListener { onAvatarSaveClick(app.core.Bq1().also { it.a = avaterUrl }, dialog, this, it) }

        btnBack.setOnClickListener(app.core.ClickDispatcher(this, dialog, 7))

        val lm = androidx.recyclerview.widget.LinearLayoutManager(activity)
        list?.setLayoutManager(lm)
        val adapter = AvatarAdapter()
        adapter.update(avatars)
        // A pick updates the preview and currentAvatarId immediately, but nothing is sent to the
        // server until Save is tapped.
        adapter.onItemSelected = { avatar ->
            avaterUrl = avatar.url
            currentAvatarId = avatar.id
            avatar.url?.let { a_2.l0(imgAvatar, requireActivity(), it) }
        }
        list?.setAdapter(adapter)
        return dialog
    }

    // متد تبدیل dp به px
    fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }

    /**
     * The remove commit and popBackStack are both queued, not run immediately. popBackStack also
     * pops the top back-stack entry, if there is one.
     */
    fun removeFragment() {
        val activity = requireActivity()


        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.remove(this)
        transaction.commit()
        activity.supportFragmentManager.popBackStack()
    }

    /**
     * Arguments left null fall back to the current text of the input fields.
     */
    internal fun saveProfileData(fullName: String ?= null , mail: String? = null) {
        val name = fullName ?: binding.nameInput.text.toString()
        val email = mail ?:  binding.emailInput.text.toString()
        // اگر avatarId خالی بود، مقدار فعلی را نگه دار (که حتی می‌تواند null باشد)
        val avatarId = currentAvatarId ?: currentProfile?.avatarId
        // An empty email is sent as null, so clearing the field sends null in place of "".
        viewModel.saveProfile(SaveProfileRequest(name, avatarId, email.ifEmpty { null }))
    }

    fun validateEmail(email: String): Boolean {
        if (email.isNotEmpty() && !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastHelper.showToast(requireContext(), "فرمت ایمیل صحیح نیست")
            return false
        }
        return true
    }

    /**
     * Names of length 0 or 1, e.g. "" or "A", are rejected. The message comes from
     * AppState.policyCache when present, else from the string resource.
     */
    fun validateName(name: String): Boolean {
        if (name.length <= 1) {
            val msg = AppState.policyCache["empty_name"]?.value ?: getString(R.string.empty_name)
            ToastHelper.showToast(requireContext(), msg)
            return false
        }
        if (name.startsWith("U-", ignoreCase = true)) {
            // This rejects the same "U-" prefix that bindProfile treats as an unset name, so a
            // user cannot save a name that would then display as unset.
            ToastHelper.showToast(requireContext(), "نام کاربری نمی\u200cتواند با U- شروع شود")
            return false
        }
        return true
    }

    /**
     * Making the fields non-focusable but clickable means a tap opens the edit sheet instead of
     * the keyboard.
     */
    private fun bindView() {
        binding.nameInput.apply {
            isFocusable = false
            isClickable = true
        }
        // کلیک روی نام
        binding.nameInput.setOnClickListener {
            val current = currentProfile?.fullName ?: ""
            // The validator's Boolean result decides whether onEditSheetConfirmClick reloads the
            // profile and closes the sheet.
            showEditBottomSheet("ویرایش نام نمایشی", current, false, ProfileFieldValidator(this, 0))
        }
        binding.emailInput.apply {
            isFocusable = false
            isClickable = true
        }
        binding.emailInput.setOnClickListener {
            val current = currentProfile?.email ?: ""
            showEditBottomSheet("ویرایش ایمیل", current, true, ProfileFieldValidator(this, 1))
        }
        binding.switchBtnAutoShare.apply {
            setOnCheckedChangeListener(CheckedChangeDispatcher(7, this@UpdateProfileFragment))
        }

        bindAvatar()
        bindSelectAvatar()
        bindBackPress()
    }

    /**
     * showEditBottomSheet builds a fresh sheet on every call. value is the untrimmed original,
     * which the confirm button's state is compared against.
     */
    private fun showEditBottomSheet(
        title: String,
        value: String,
        isEmail: Boolean,
        onConfirm: (String) -> Boolean
    ) {
        // The confirm button is enabled only for a non-empty value that differs from the original
        fun updateButtonState(
            original: String,
            button: MaterialButton?,
            enabledTint: ColorStateList,
            disabledTint: ColorStateList,
            disabledColor: Int,
            text: String
        ) {
            // With original "abc", both "abc" and "" disable the button and "abd" enables it.
            val enabled = text != original && text.isNotEmpty()
            button?.isEnabled = enabled
            if (enabled) {
                button?.backgroundTintList = enabledTint
                button?.setTextColor(Color.WHITE)
            } else {
                button?.backgroundTintList = disabledTint
                button?.setTextColor(disabledColor)
            }
        }

        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_edit_data)

        bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Expanding the sheet and skipping the collapsed state keeps it fully open. With
        // ADJUST_RESIZE, this holds the input above the keyboard.
        bottomSheetDialog.setOnShowListener { dialog ->
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<View>(com.ixnevia.zigap.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }

        val tvTitle = bottomSheetDialog.findViewById<android.widget.TextView>(R.id.tv_sheet_title)
        val etInput = bottomSheetDialog.findViewById<TextInputEditText>(R.id.et_input)
        val btnCancel = bottomSheetDialog.findViewById<MaterialButton>(R.id.btn_cancel)
        val btnConfirm = bottomSheetDialog.findViewById<MaterialButton>(R.id.btn_confirm)

        tvTitle?.text = title

        val colorBg = ContextCompat.getColor(requireContext(), R.color.re_design_background)
        val colorGray = ContextCompat.getColor(requireContext(), R.color.gray)
        val tintBg = ColorStateList.valueOf(colorBg)
        val tintGray = ColorStateList.valueOf(colorGray)
        // An alpha of 77 out of 255 makes the disabled label text roughly 30% opaque.
        val disabledTextColor = ColorUtils.setAlphaComponent(colorBg, 77)

        if (!isEmail) {
            // Names are capped at 12 characters; email input has no length filter.
            etInput?.filters = arrayOf(InputFilter.LengthFilter(12))
        } else {
            etInput?.filters = arrayOf()
        }

        // A "U-" placeholder name opens as an empty field, so the button starts disabled because
        // "" is empty.
        val initialText = if (!isEmail && value.startsWith("U-", ignoreCase = true)) "" else value
        etInput?.setText(initialText)

        updateButtonState(value, btnConfirm, tintBg, tintGray, disabledTextColor, initialText)

        etInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateButtonState(
                    value,
                    btnConfirm,
                    tintBg,
                    tintGray,
                    disabledTextColor,
                    s?.toString()?.trim() ?: ""
                )
            }
        })

        if (isEmail) {
            etInput?.inputType = android.text.InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // The email field is forced left-to-right and left-aligned, while names stay
            // right-aligned.
            etInput?.textDirection = android.view.View.TEXT_DIRECTION_LTR
            etInput?.gravity = android.view.Gravity.LEFT or android.view.Gravity.CENTER_VERTICAL

        } else {
            etInput?.inputType = android.text.InputType.TYPE_CLASS_TEXT
            etInput?.gravity = android.view.Gravity.RIGHT or android.view.Gravity.CENTER_VERTICAL
        }

        etInput?.requestFocus()

        btnCancel?.setOnClickListener(app.core.ClickDispatcher2(bottomSheetDialog, 6))
        // The sheet closes only when onConfirm returns true; a rejected value leaves it open for
        // correction.
        btnConfirm?.setOnClickListener { onEditSheetConfirmClick(etInput, onConfirm, this, bottomSheetDialog, it) }

        bottomSheetDialog.show()
    }


    /**
     * The toolbar back button first calls onBack and then removes this fragment from the
     * activity's manager.
     */
    fun bindBackPress() {
        binding.btnBack.setOnClickListener {
            onBack.invoke()
            removeFragment()
        }
    }

    private fun hideActionbarMain() {
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    companion object : app.core.UpdateProfileCompanion() {
        /** A sheet's cancel (ClickDispatcher2 case 6 calls it by this name). */
        @JvmStatic
        fun onEditSheetCancelClick(dialog: BottomSheetDialog, view: View?) = dialog.dismiss()

        /** The always-show-avatar switch (CheckedChangeDispatcher case 7). */
        @JvmStatic
        fun onAutoShowCheckedChanged(fragment: UpdateProfileFragment, buttonView: CompoundButton, isChecked: Boolean) = with(fragment) {
            // isPressed separates user touches from the programmatic isChecked set in bindProfile,
            // which would otherwise trigger a server update.
            if (binding.switchBtnAutoShare.isPressed) {
                viewModel.updateAlwaysShowAvatar()
            }
        }

        /** The edit sheet's confirm (ClickActionListener2's case 6 calls it by this name). */
        @JvmStatic
        fun onEditSheetConfirmClick(etInput: TextInputEditText?, onConfirm: (String) -> Boolean, fragment: UpdateProfileFragment,
                                    bottomSheetDialog: BottomSheetDialog, view: View?) {
            // The input is trimmed before validation, so "  abc " is checked as "abc".
            if (onConfirm(etInput?.text.toString().trim())) {
                fragment.viewModel.loadProfile()
                bottomSheetDialog.dismiss()
            }
        }

        /** The avatar dialog's back (ClickDispatcher case 7 calls it by this name). */
        @JvmStatic
        fun onAvatarDialogCancelClick(fragment: UpdateProfileFragment, dialog: Dialog, view: View?) = with(fragment) {
            // Cancelling undoes any pick by restoring both fields to the loaded profile's values.
            currentAvatarId = currentProfile?.avatarId
            selectedAvatar = currentProfile?.avatar
            dialog.dismiss()
        }

        /** The avatar dialog's Save (ClickHandler case 7 calls it by this name); urlRef.a is the picked avatar's url. */
        @JvmStatic
        fun onAvatarSaveClick(urlRef: app.core.Bq1, dialog: Dialog, fragment: UpdateProfileFragment, view: View?) = with(fragment) {
            // A null URL skips both the preview update and the request; the dialog is dismissed in
            // every case.
            FirebaseHolder.firebaseAnalytics?.logEvent("save_change_avatar", null)
            (urlRef.a as String?)?.let { url ->
                selectedAvatar = url
                // The preview is updated before the server answers, and the reload after a
                // successful save redraws it from the stored profile.
                Glide.with(this)
                    .load(url)
                    .placeholder(R.drawable.placeholder_person_server_bg)
                    .into(binding.imgUser)
                // The request resends the loaded name, with a null fullName sent as "", together
                // with the loaded email and the picked avatar id.
                viewModel.saveProfile(
                    SaveProfileRequest(
                        currentProfile?.fullName ?: "",
                        currentAvatarId,
                        currentProfile?.email
                    )
                )
            }
            dialog.dismiss()
        }
    }
}
