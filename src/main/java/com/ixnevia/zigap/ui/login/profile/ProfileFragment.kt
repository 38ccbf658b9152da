/*
 * Builds the profile hub screen: it inflates the view, shows or hides rows by feature flag, and
 * wires each row to a numbered ProfileClickListener that calls back into the companion's static
 * methods, which forward to the private navigation methods. Most rows replace the shared
 * container_fragment with a new fragment on the back stack, and several pass the profile's links
 * as Bundle arguments. State arrives through coroutine collectors launched in onCreate and
 * onViewCreated, while onResume asks both view models to refresh. Privacy settings may sit behind
 * a keystore-backed biometric prompt or a PIN screen. Logout clears stored key material and stops
 * the wake-word service.
 */
package com.ixnevia.zigap.ui.login.profile

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.core.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.ixnevia.wakewordmodule.wake_word.WakeWordForegroundService
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.featureflags.FeatureFlagManager
import com.ixnevia.zigap.model.profile.Profile
import com.ixnevia.zigap.ui.giftcard.GiftCardFragment
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.MainViewModel
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicFragment
import com.ixnevia.zigap.ui.payment.history.HistoryPayFragment
import com.ixnevia.zigap.ui.payment.payment.PaymentFragment
import com.ixnevia.zigap.ui.referralcode.ReferralCodeFragment
import dagger.hilt.android.AndroidEntryPoint
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import app.core.AppGlobals
import app.core.AppPreferences
import app.core.BaseFragment
import app.core.BiometricAuthCallback
import app.core.BiometricPromptApi
import app.core.BiometricResultObserver
import app.core.BiometricStateObserver
import app.core.ContactsAdapter
import app.core.DeleteAccountDialogBinding
import app.core.DeleteAccountTask
import app.core.FirebaseHolder
import app.core.FragmentViewProfileBinding
import app.core.HtmlUtils
import app.core.MusicPlayerViewModel
import app.core.ProfileContactsLoader
import app.core.ProfileCreateLauncher
import app.core.ProfileDeleteObserver
import app.core.ProfileClickListener
import app.core.ProfileStateCollector
import app.core.ProfileSubscriptionObserver
import app.core.ProfileViewModel
import app.core.ShaparakKeyStore
import app.core.SupportFragment
import app.core.runActivityAction
import app.core.styleDialog
import app.core.styleRootView
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.MGF1ParameterSpec
import java.security.spec.PSSParameterSpec
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileFragment : BaseFragment() {

    companion object {
        const val CONFIG_KEY_A = "CWF0Cu7MDxxzp1c"

        /** The delete-account dialog's confirm (ClickDispatcher case 1 calls it by this name). */
        @JvmStatic
        fun confirmDeleteAccount(dialog: Dialog, fragment: ProfileFragment, view: View?) {
            // Dismissing first closes the dialog even if the task fails; the task runs in
            // viewModelScope, so it keeps running after the fragment's view is destroyed.
            dialog.dismiss()
            fragment.viewModel.viewModelScope.launch(block = DeleteAccountTask(fragment.viewModel, null))
        }

        /** The hub's rows as ProfileClickListener calls them; cases 0 and 8 both open the plans. */
        @JvmStatic fun onSubscribeClick(fragment: ProfileFragment, view: View?) = fragment.openPaymentPage()
        /**
         * The settings-button entry opens the profile editor, while openSettings below opens the
         * separate settings screen.
         */
        @JvmStatic fun onSettingButtonClick(fragment: ProfileFragment, view: View?) = fragment.onEditProfileClick()
        /**
         * onAppActionClick hands an empty lambda to runActivityAction, so only that helper's own
         * behaviour applies here.
         */
        @JvmStatic fun onRateAppClick(fragment: ProfileFragment, view: View?) = fragment.onAppActionClick()
        @JvmStatic fun onPrivacyClick(fragment: ProfileFragment, view: View?) = fragment.onPrivacyClick()
        @JvmStatic fun onLogoutClick(fragment: ProfileFragment, view: View?) = fragment.onLogoutClick()
        @JvmStatic fun openMemory(fragment: ProfileFragment, view: View?) = fragment.navigateToMemory()
        @JvmStatic fun openSavedMusic(fragment: ProfileFragment, view: View?) = fragment.navigateToSavedMusic()
        @JvmStatic fun openMyLists(fragment: ProfileFragment, view: View?) = fragment.navigateToMyLists()
        @JvmStatic fun openSubscription(fragment: ProfileFragment, view: View?) = fragment.openPaymentPage()
        @JvmStatic fun openPaymentHistory(fragment: ProfileFragment, view: View?) = fragment.onPaymentHistoryClick()
        @JvmStatic fun openReferralCode(fragment: ProfileFragment, view: View?) = fragment.navigateToReferralCode()
        @JvmStatic fun openGiftCard(fragment: ProfileFragment, view: View?) = fragment.onGiftCardClick()
        @JvmStatic fun openSupport(fragment: ProfileFragment, view: View?) = fragment.openSupport()
        @JvmStatic fun openSettings(fragment: ProfileFragment, view: View?) = fragment.navigateToSettings()
        @JvmStatic fun showPolicyDialog(fragment: ProfileFragment, view: View?) = fragment.showPolicyDialog()
    }

    @Inject
    lateinit var adapter: ContactsAdapter

    lateinit var binding: FragmentViewProfileBinding

    lateinit var pendingSignature: Signature

    /**
     * Read by the payment, history and gift-card builders; while it is null those screens get a
     * bundle without link entries.
     */
    var profile: Profile? = null

    @Inject
    lateinit var secureStorageHelper: ShaparakKeyStore

    /**
     * Scoped to this fragment, unlike the two activity-scoped models below, which are shared with
     * the activity and its other fragments.
     */
    val viewModel: ProfileViewModel by viewModels()

    private val playerViewModel: MusicPlayerViewModel by activityViewModels()

    val mainViewModel: MainViewModel by activityViewModels()

    private var userPhoneNumber: String?

    init {
        // Runs at construction time, before the fragment is attached, so preferences are
        // initialised from the application context, since requireContext would throw here.
        AppPreferences.init(AppGlobals.getApplication().applicationContext)
        // If PHONE was never stored, the field holds the literal fallback text rather than null.
        userPhoneNumber = AppPreferences.getString("PHONE", "Default Phone Number")
    }

    private fun bindSubscription() {
        // The view lifecycle scope cancels this collector when the view is destroyed, so it never
        // touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch(block = ProfileSubscriptionObserver(this, null))
    }

    private fun bindGiftCardContainer() {
        // Called after initClickListener, so this flag check overrides the VISIBLE that
        // setupGooglePlayView forces on the same container.
        binding.giftCardContainer.visibility = if (FeatureFlagManager.featureEnabledForThisVersion("gift_card_menu_show", true))
            View.VISIBLE else View.GONE
    }

    private fun bindPaymentContainer() {
        binding.paymentContainer.visibility = if (FeatureFlagManager.featureEnabledForThisVersion("payment_enabled", true))
            View.VISIBLE else View.GONE
    }

    private fun bindSupportView() {
        binding.supportView.visibility = if (FeatureFlagManager.featureEnabledForThisVersion("support_menu_enabled", true))
            View.VISIBLE else View.GONE
        // Only the support row gets its listener here and not in initClickListener, so it is wired
        // on every bindView pass.
        binding.supportView.setOnClickListener(ProfileClickListener(this, 12))
    }

    private fun openSupport() {
        val fragment = SupportFragment()
        // replace removes the profile view from the container, and addToBackStack lets back
        // restore it.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.container_fragment, fragment, SupportFragment::class.java.name)
            .addToBackStack(null)
            .commit()
    }

    private fun bindVersion() {
        binding.versionText.text = "  2.3.0"
    }

    private fun bindView() {
        // The order matters: initClickListener sets the payment container visible, and
        // bindPaymentContainer afterwards applies the flag.
        bindVersion()
        initClickListener()
        bindBackPress()
        bindSupportView()
        bindPaymentContainer()
        bindGiftCardContainer()
        fetchContacts()
    }

    private fun fetchContacts() {
        // Uses the fragment's lifecycleScope, not the view's, so this load survives a view
        // recreation and ends only when the fragment is destroyed.
        lifecycleScope.launch(block = ProfileContactsLoader(this, null))
    }

    /**
     * Truncates instead of rounding: 3 dp at density 2.625 gives 7.875, which becomes 7 px, and 10
     * dp at density 1.5 gives exactly 15 px.
     */
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    private fun bindBackPress() = binding.backButton.setOnClickListener { onBackClick() }

    private fun hideActionbarMain() {
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }

    private fun initClickListener() {
        binding.editProfileView.setOnClickListener(ProfileClickListener(this, 1))
        binding.memoryView.setOnClickListener(ProfileClickListener(this, 5))
        binding.savedMusicView.setOnClickListener(ProfileClickListener(this, 6))
        binding.appActionView.setOnClickListener(ProfileClickListener(this, 2))
        // Sets the payment container visible and gives it click case 0, ahead of the flag check in
        // bindView.
        setupGooglePlayView()
        binding.policyView.setOnClickListener(ProfileClickListener(this, 14))
        binding.logoutView.setOnClickListener(ProfileClickListener(this, 4))
        binding.paymentHistoryView.setOnClickListener(ProfileClickListener(this, 9))
        binding.giftCardContainer.setOnClickListener(ProfileClickListener(this, 11))
        binding.referralCodeView.setOnClickListener(ProfileClickListener(this, 10))
        binding.settingView.setOnClickListener(ProfileClickListener(this, 13))
        binding.myListsView.setOnClickListener(ProfileClickListener(this, 7))
        binding.privacySecurityView.setOnClickListener(ProfileClickListener(this, 3))
    }

    private fun onEditProfileClick() {
        // The null-safe call skips logging when analytics hasn't been set up.
        FirebaseHolder.firebaseAnalytics?.logEvent("setting_button", null)

        requireActivity().supportFragmentManager
            .beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_NONE)
            .replace(
                R.id.container_fragment,
                UpdateProfileFragment { mainViewModel.getProfile() },
                UpdateProfileFragment::class.java.name
            )
            .addToBackStack(null)
            .commit()
    }

    private fun navigateToMemory() {
        val fragment = MemoryFragment()
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.container_fragment, fragment, MemoryFragment::class.java.name)
            .addToBackStack(null)
            .commit()
    }

    private fun navigateToSavedMusic() {
        val fragment = SavedMusicFragment()
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.container_fragment, fragment, null)
            .addToBackStack(null)
            .commit()
    }

    private fun onAppActionClick() {
        runActivityAction(requireActivity()) { }
    }

    private fun showPolicyDialog() {
        val policyDialog = BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme)
        policyDialog.setContentView(R.layout.dialoge_policy)
        policyDialog.setCancelable(true)
        // Opens fully expanded, so the rules text isn't hidden behind a peek height.
        policyDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val okButton = policyDialog.findViewById<MaterialButton>(R.id.ok_policy)
        val rulesText = policyDialog.findViewById<TextView>(R.id.txt_rules)

        // API 24 and up goes through HtmlUtils, while older versions use the legacy
        // single-argument Html.fromHtml; a missing setting or about text becomes an empty string.
        rulesText?.text = if (Build.VERSION.SDK_INT >= 24) {
            HtmlUtils.fromHtml(AppGlobals.setting?.about ?: "")
        } else {
            Html.fromHtml(AppGlobals.setting?.about ?: "")
        }
        okButton?.isEnabled = true
        // A localised "seen" entry from the languages map wins, and the bundled string resource is
        // used only when that entry or its value is absent.
        okButton?.text = AppGlobals.languages["seen"]?.value ?: AppGlobals.getContext().getString(R.string.seen)
        okButton?.setOnClickListener { policyDialog.dismiss() }
        policyDialog.show()
    }

    private fun onLogoutClick() {
        performLogout()
    }

    private fun onPaymentHistoryClick() {
        val bundle = Bundle().apply {
            // Each link's rel becomes a key holding its href. A duplicate rel keeps the last one,
            // so links (pay, a) then (pay, b) leave pay = b, and a null profile or link list
            // leaves the bundle empty.
            profile?.links?.forEach { link ->
                putString(link.rel, link.href)
            }
        }

        val fragment = HistoryPayFragment()
        fragment.arguments = bundle

        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.container_fragment, fragment, HistoryPayFragment::class.java.name)
            .addToBackStack(null)
            .commit()
    }

    private fun onGiftCardClick() {
        val bundle = Bundle().apply {
            profile?.links?.forEach { link ->
                putString(link.rel, link.href)
            }
            // Written after the links, so a link whose rel is "name" is overwritten by the full
            // name, which may itself be null.
            putString("name", profile?.fullName)
        }

        val fragment = GiftCardFragment()
        fragment.arguments = bundle

        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.container_fragment, fragment, GiftCardFragment::class.java.name)
            .addToBackStack(GiftCardFragment::class.java.name)
            .commit()
    }

    private fun navigateToReferralCode() {
        val fragment = ReferralCodeFragment()
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.container_fragment, fragment, ReferralCodeFragment::class.java.name)
            .addToBackStack(ReferralCodeFragment::class.java.name)
            .commit()
    }

    private fun navigateToSettings() {
        val fragment = SettingFragment()
        requireActivity().supportFragmentManager
            .beginTransaction()
            .add(R.id.container_fragment, fragment, SettingFragment::class.java.name)
            .addToBackStack(null)
            .commit()
    }

    private fun navigateToMyLists() {
        val fragment = MyListsFragment()
        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.container_fragment, fragment, null)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Opens privacy settings, guarded by biometric or PIN authorization when the lock is enabled.
     */
    private fun onPrivacyClick() {
        // When this flag is false, the privacy screen opens with no check at all.
        val isPlaying = AppGlobals.isPlaying

        if (!isPlaying) {
            navigateToPrivacySecurity()
            return
        }

        val isRefreshing = AppGlobals.isRefreshing
        // The API 28 guard matches the platform BiometricPrompt and Context.getMainExecutor, which
        // both need API 28. Example: isPlaying and isRefreshing both true on API 30 shows the
        // prompt, but the same flags on API 27 fall through to the login check.
        if (isRefreshing && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            showNativeBiometricPromptForEntry()
        } else {
            // When isLoggedIn is false, the guarded path still opens privacy settings directly,
            // without the PIN step.
            if (AppGlobals.isLoggedIn) {
                // Navigate to PIN Authorization for PRIVACY target
                navigateToPinAuthorization()
            } else {
                navigateToPrivacySecurity()
            }
        }
    }

    fun navigateToPinAuthorization() {
        val fragment = PinAuthorizationFragment()
        val bundle = Bundle()
        // Tells the PIN screen which destination it is authorising; this is the only target value
        // set in this fragment.
        bundle.putString("ARG_TARGET", "PRIVACY")
        fragment.arguments = bundle

        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.container_fragment, fragment, null)
            .addToBackStack(null)
            .commit()
    }

    fun navigateToPrivacySecurity() {
        val fragment = PrivacySecurityFragment()
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.container_fragment, fragment, null)
            .addToBackStack(null)
            .commit()
    }

    private fun observeBiometricStates() {
        // Two separate collectors run side by side, one for each observer, and both are cancelled
        // together when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = BiometricStateObserver(this, null))
        viewLifecycleOwner.lifecycleScope.launch(block = BiometricResultObserver(this, null))
    }

    private fun observeDeleteAccountState() {
        viewLifecycleOwner.lifecycleScope.launch(block = ProfileDeleteObserver(this, null))
    }

    private fun observeProfileState() {
        viewLifecycleOwner.lifecycleScope.launch(block = ProfileStateCollector(this, null))
    }

    fun performLogout() {
        // Both stored entries are removed in a single edit, and apply() writes them
        // asynchronously.
        secureStorageHelper.prefs.edit().remove("KEY_IV").remove("KEY_DATA").apply()
        (requireActivity() as MainActivity).wakeWordManager.stop()
        val intent = Intent(context, WakeWordForegroundService::class.java)
        // If the fragment is already detached, context is null and the service stop is skipped.
        context?.stopService(intent)
        // Application-level logout runs last, after the local key data and the wake-word service
        // have been dealt with.
        AppGlobals.getApplication().logout()
    }

    private fun setupGooglePlayView() {
        binding.paymentContainer.visibility = View.VISIBLE
        binding.paymentContainer.setOnClickListener(ProfileClickListener(this, 0))
    }

    private fun openPaymentPage() {
        // Tracks the event before the screen opens, so it is recorded even if the transaction is
        // never shown.
        AdTrace.trackEvent(AdTraceEvent("orq077"))
        FirebaseHolder.firebaseAnalytics?.logEvent("buy_subscription_page_setting", null)

        val bundle = Bundle().apply {
            profile?.links?.forEach { link ->
                putString(link.rel, link.href)
            }
        }

        val fragment = PaymentFragment()
        fragment.arguments = bundle

        requireActivity().supportFragmentManager
            .beginTransaction()
            .replace(R.id.container_fragment, fragment, PaymentFragment::class.java.name)
            .addToBackStack(null)
            .commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the binding's root layout params come from the XML and not
        // from the container.
        binding = FragmentViewProfileBinding.inflate(inflater)
        styleRootView(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A clickable, focusable root takes in touches, so taps don't fall through to views
        // underneath in the same container.
        view.isClickable = true
        view.isFocusable = true
        (requireActivity() as MainActivity).setDrawerEnabled(false)
        // The collectors are started before refresh is requested, and before the views are bound.
        observeProfileState()
        observeDeleteAccountState()
        observeBiometricStates()
        viewModel.refresh()
        bindSubscription()
        bindView()
        hideActionbarMain()
        setCurrentFragment("Profile")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched on the fragment lifecycle, so it can start before any view exists and is
        // cancelled only in onDestroy.
        lifecycleScope.launch(block = ProfileCreateLauncher(this, null))
    }

    override fun onResume() {
        super.onResume()
        hideActionbarMain()
        // Refreshes again on each return, for example after popping back from payment or editing,
        // and not only on the first view creation.
        viewModel.refresh()
        mainViewModel.getProfile()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as MainActivity).setDrawerEnabled(true)
    }

    override fun onDetach() {
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
        setCurrentFragment("Chat")
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) false else super.onOptionsItemSelected(item)

    fun showNoSubscriptionState() {
        binding.subscriptionText.text = "خرید اشتراک (اشتراکی نداری)"
        // The badge is hidden and the avatar styling is reset along with the no-subscription
        // label.
        binding.subscriptionBadge.visibility = View.GONE
        resetUserImageStyle()
    }

    private fun onBackClick() {
        requireActivity().onBackPressed()
    }

    fun resetUserImageStyle() {
        // Clears the image background and padding, and gives the container the purple rounded
        // background instead.
        binding.userImage.background = null
        binding.userImageContainer.setBackgroundResource(R.drawable.bg_purple_rounded)
        binding.userImage.setPadding(0, 0, 0, 0)
    }

    private fun setCurrentFragment(name: String) {
        (requireActivity() as MainActivity).setCurrentFragment(name)
    }

    private fun showDeleteAccountDialog() {
        val dialog = Dialog(requireContext())
        val dialogBinding = DeleteAccountDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        styleDialog(dialog)
        // Must follow setContentView and show-time styling so the window stretches to full width
        // while its height wraps the content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val message = "\u0628\u0627 \u062d\u0630\u0641 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc\u060c \u062f\u0633\u062a\u0631\u0633\u06cc\u200c\u0627\u062a \u0628\u0647 \u062d\u0633\u0627\u0628\u060c \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0634\u062e\u0635\u06cc \u0648 \u0633\u0648\u0627\u0628\u0642 \u0641\u0639\u0627\u0644\u06cc\u062a\u200c\u0647\u0627\u062a \u0628\u0647\u200c\u0635\u0648\u0631\u062a \u062f\u0627\u0626\u0645\u06cc \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0645\u06cc\u200c\u0634\u0647 \u0648 \u0627\u0645\u06a9\u0627\u0646 \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u0627\u0648\u0646\u200c\u0647\u0627 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u0647.<br><br>\u0627\u06af\u0647 \u0645\u06cc\u200c\u062e\u0648\u0627\u06cc \u062d\u0633\u0627\u0628\u062a \u0631\u0648 \u062d\u0630\u0641 \u06a9\u0646\u06cc\u060c \u0631\u0648\u06cc \u062f\u06a9\u0645\u0647 \u00ab\u062d\u0630\u0641 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc\u00bb \u06a9\u0644\u06cc\u06a9 \u06a9\u0646.<br><font color='#000000'><b>\u0627\u06cc\u0646 \u0627\u0642\u062f\u0627\u0645 \u0642\u0627\u0628\u0644 \u0628\u0631\u06af\u0634\u062a \u0646\u06cc\u0633\u062a.</b></font><br><br>\u0627\u06af\u0647 \u0633\u0648\u0627\u0644\u06cc \u062f\u0627\u0631\u06cc \u06cc\u0627 \u0628\u0647 \u0631\u0627\u0647\u0646\u0645\u0627\u06cc\u06cc \u0646\u06cc\u0627\u0632 \u062f\u0627\u0631\u06cc\u060c \u0645\u06cc\u200c\u062a\u0648\u0646\u06cc \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062f\u0631 \u062a\u0645\u0627\u0633 \u0628\u0627\u0634\u06cc."
        val spanned = if (Build.VERSION.SDK_INT >= 24) {
            // The message has HTML line breaks, a font colour and bold tags; compact mode is used
            // on API 24 and up, and the legacy call on older versions.
            Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(message)
        }
        dialogBinding.messageText.text = spanned

        // Case 1 of ClickDispatcher reaches confirmDeleteAccount, which dismisses this dialog and
        // starts deletion.
        dialogBinding.deleteButton.setOnClickListener(app.core.ClickDispatcher(this, dialog, 1))
        dialogBinding.cancelButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun showNativeBiometricPromptForEntry() {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
            // A missing key alias gives null here and the cast throws; that lands in the catch
            // below and falls back to the PIN screen.
            val privateKey = keyStore.getKey("ZigapBiometricKey", null) as PrivateKey

            val signature = Signature.getInstance("SHA256withRSA/PSS").apply {
                // RSA-PSS parameters: SHA-256 digest, MGF1 with SHA-256, a 32-byte salt and
                // trailer field 1, which must match what the keystore key allows or initSign
                // fails.
                setParameter(PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1))
                initSign(privateKey)
            }

            BiometricPromptApi.prepareCryptoObject()
            // The signature is wrapped so the prompt unlocks the key only after a successful
            // biometric match.
            val cryptoObject = BiometricPromptApi.createCryptoObject(signature)
            BiometricPromptApi.prepareBuilder()
            val prompt = BiometricPromptApi.setNegativeButton(
                BiometricPromptApi.applySubtitle(
                    BiometricPromptApi.applyTitle(BiometricPromptApi.createBuilder(requireContext()))
                ),
                requireContext().mainExecutor,
                DialogInterface.OnClickListener { _, _ -> navigateToPinAuthorization() }
            ).build()

            val cancellationSignal = CancellationSignal().apply {
                // Cancelling the signal also ends up on the PIN screen, so every way out of the
                // prompt other than success leads to PIN entry.
                setOnCancelListener { navigateToPinAuthorization() }
            }

            prompt.authenticate(
                cryptoObject,
                cancellationSignal,
                requireContext().mainExecutor,
                BiometricAuthCallback(this, 1)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while loading the key, initialising the signature or building the prompt
            // falls back to PIN authorisation, so the privacy screen stays reachable.
            navigateToPinAuthorization()
        }
    }
}
