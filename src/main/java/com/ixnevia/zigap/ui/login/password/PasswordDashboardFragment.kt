/*
 * Password settings screen that builds its binding by looking up each required view, wires the
 * buttons and biometric switch, and reacts to view model flows. Turning the switch on first opens
 * the verification fragment; a "biometric_verification_success" fragment result then checks the
 * switch and sends the BIOMETRIC method to the view model. A success from either view model flow
 * calls showNativeBiometricPrompt, which configures a headless BiometricFragment through a
 * BiometricViewModel taken from the host activity's store and either shows the prompt or falls
 * back to device credential confirmation. Turning the switch off clears AppState.isRefreshing and
 * deletes the stored biometric key, while confirming the removal sheet sends the PIN method.
 */
package com.ixnevia.zigap.ui.login.password

import android.widget.CompoundButton
import app.core.CheckedChangeDispatcher
import android.hardware.biometrics.BiometricManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.core.AppState
import app.core.AuthenticatorChecks
import app.core.BiometricCallbackAdapter
import app.core.BiometricContext
import app.core.BiometricFragment
import app.core.BiometricLifecycleObserver
import app.core.BiometricManagerApi29
import app.core.BiometricManagerApi30
import app.core.BiometricManagerCompat
import app.core.BiometricPromptInfo
import app.core.BiometricViewModel
import app.core.BottomSheetDialog
import app.core.FragmentPasswordDashboardBinding
import app.core.HiltFragment
import app.core.KeyguardUtils
import app.core.PackageFeatures
import app.core.ProfileSettingsViewModel
import app.core.ShowPromptRunnable
import app.core.ViewFinder
import app.core.ViewModelStoreProvider
import app.core.awaitingResult
import app.core.clientCallback
import app.core.clientExecutor
import app.core.cryptoObject
import app.core.delayingPrompt
import app.core.getViewModel
import app.core.handler
import app.core.launchDeviceCredentialConfirmation
import app.core.managesDeviceCredentialButton
import app.core.negativeButtonText
import app.core.promptInfo
import app.core.showPromptForAuthentication
import app.core.viewModel
import com.google.android.material.button.MaterialButton
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.privacy.FinanceAuthorizationMethod
import com.ixnevia.zigap.ui.login.profile.PasswordSetupFragment
import com.ixnevia.zigap.ui.login.profile.PasswordVerificationFragment
import com.ixnevia.zigap.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Dashboard for Password Management.
 * Shows options to Change Password, Delete Password, and Biometric Toggle.
 */
@AndroidEntryPoint
class PasswordDashboardFragment : HiltFragment() {

    /**
     * Static handlers reached by name from the click and checked-change dispatchers, each taking
     * the fragment or dialog explicitly.
     */
    companion object {
        /** A sheet's cancel (ClickDispatcher2 case 5 calls it by this name). */
        @JvmStatic
        fun dismissBottomSheet(dialog: BottomSheetDialog, view: View?) = dialog.dismiss()

        /** The biometric switch (CheckedChangeDispatcher case 5). */
        @JvmStatic
        fun onSmartUnlockCheckedChanged(dashboard: PasswordDashboardFragment, buttonView: CompoundButton, isChecked: Boolean) = with(dashboard) {
            // Only react to changes made by the user
            if (!binding.switchSmartUnlock.isPressed) return@with

            // The switch is put back to off at once and only turned on by the fragment result
            // listener after verification; that programmatic change is not pressed, so this
            // handler ignores it.
            if (isChecked) {
                binding.switchSmartUnlock.setChecked(false)
                val fragment = PasswordVerificationFragment()
                // Replaces the activity's container with back stack, so back returns to this
                // dashboard.
                requireActivity().supportFragmentManager.commit {
                    replace(R.id.container_fragment, fragment)
                    addToBackStack(null)
                }
            } else {
                AppState.isRefreshing = false
                // AndroidKeyStore must be loaded, with a null parameter, before its entries can be
                // queried or removed.
                val keyStore = java.security.KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
                // The entry is deleted only when the alias exists, so switching off twice just
                // finds nothing to remove.
                if (keyStore.containsAlias("ZigapBiometricKey")) {
                    keyStore.deleteEntry("ZigapBiometricKey")
                }
                // Disabling also reports the BIOMETRIC method value, with null as the second
                // argument.
                viewModel.sendEnablePasscode(FinanceAuthorizationMethod.BIOMETRIC.value, null)
            }
        }

        /** The remove-password sheet's confirm (ClickRouter case 28 calls it by this name). */
        @JvmStatic
        fun onDeactivateConfirmClick(fragment: PasswordDashboardFragment, dialog: BottomSheetDialog, view: View?) {
            fragment.viewModel.sendEnablePasscode(FinanceAuthorizationMethod.PIN.value, null)
            dialog.dismiss()
        }
    }

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    lateinit var binding: FragmentPasswordDashboardBinding

    /**
     * Scoped to the host activity, so other fragments of that activity using activityViewModels
     * get this same instance.
     */
    val viewModel: ProfileSettingsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Before each lookup id is set to the view being sought, so a failure names the first
        // missing one; e.g. a layout without btn_delete_password throws with its full resource
        // name.
        val view = inflater.inflate(R.layout.fragment_password_dashboard, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.btn_back
        val btnBack = ViewFinder.findChildViewById(view, R.id.btn_back) as AppCompatImageView?
        if (btnBack != null) {
            id = R.id.btn_change_password
            val btnChangePassword = ViewFinder.findChildViewById(view, R.id.btn_change_password) as LinearLayout?
            if (btnChangePassword != null) {
                id = R.id.btn_delete_password
                val btnDeletePassword = ViewFinder.findChildViewById(view, R.id.btn_delete_password) as LinearLayout?
                if (btnDeletePassword != null) {
                    id = R.id.container_smart_unlock
                    // container_smart_unlock and toolbar_dashboard must exist but are not kept in
                    // the binding.
                    if (ViewFinder.findChildViewById(view, R.id.container_smart_unlock) as LinearLayout? != null) {
                        id = R.id.switch_smart_unlock
                        val switchSmartUnlock = ViewFinder.findChildViewById(view, R.id.switch_smart_unlock) as SwitchCompat?
                        if (switchSmartUnlock != null) {
                            id = R.id.toolbar_dashboard
                            if (ViewFinder.findChildViewById(view, R.id.toolbar_dashboard) as ConstraintLayout? != null) {
                                // The layout root must be a ConstraintLayout, otherwise this cast
                                // throws.
                                val root = view as ConstraintLayout
                                binding = FragmentPasswordDashboardBinding(
                                    root,
                                    btnBack,
                                    btnChangePassword,
                                    btnDeletePassword,
                                    switchSmartUnlock
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The as? cast makes this a no-op when the host is not MainActivity.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as? MainActivity)?.setDrawerEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar?.hide()

        // Set before bindClicks attaches the listener, and not pressed anyway, so no enable or
        // disable request is sent.
        val isSmartUnlockActive = AppState.isRefreshing
        binding.switchSmartUnlock.isChecked = isSmartUnlockActive

        bindClicks()
        observeApiState()

        // Registered with this fragment as lifecycle owner, so the result is delivered only while
        // it is at least started.
        parentFragmentManager.setFragmentResultListener("biometric_verification_success", this) { _, _ ->
            // User is verified. Proceed with enabling the switch.
            binding.switchSmartUnlock.isChecked = true
            viewModel.sendEnablePasscode(FinanceAuthorizationMethod.BIOMETRIC.value, null)
        }
    }

    private fun bindClicks() {
        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.btnChangePassword.setOnClickListener {
            // Opens the setup screen with a title string and true as its second argument, kept on
            // the back stack.
            val fragment = PasswordSetupFragment.newInstance(
                "تغییر رمز عبور",
                true
            )
            requireActivity().supportFragmentManager.commit {
                replace(R.id.container_fragment, fragment)
                addToBackStack(null)
            }
        }

        binding.btnDeletePassword.setOnClickListener {
            showRemovePasswordBottomSheet()
        }

        binding.switchSmartUnlock.setOnCheckedChangeListener(CheckedChangeDispatcher(5, this))
    }

    /**
     * Re-entry guard: set at the start of showNativeBiometricPrompt and cleared only in its
     * early-exit branches.
     */
    var isBiometricPromptShowing = false

    /**
     * Ignored while a prompt is already in progress; otherwise builds the prompt info and hands it
     * to the shared biometric fragment.
     */
    fun showNativeBiometricPrompt() {
        if (isBiometricPromptShowing) return
        isBiometricPromptShowing = true
        val context = requireContext()
        val sdkInt = Build.VERSION.SDK_INT

        // Executor Setup
        val executor: Executor = if (sdkInt >= Build.VERSION_CODES.P) {
            // From API 28 the main executor is used; before that a Handler on the main looper
            // posts each command, so callbacks run on the main thread either way.
            context.mainExecutor
        } else {
            val handler = Handler(context.mainLooper)
            Executor { command -> handler.post(command) }
        }

        val callback = BiometricCallbackAdapter(this)

        // Prompt view model shared through the host activity
        val hostActivity = activity
        val fragmentManager = childFragmentManager
        // The key "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the class name is the
        // one ViewModelProvider uses for get(Class), so this is the same instance any other code
        // gets from the activity by class.
        val biometricViewModel: BiometricViewModel? = if (hostActivity != null) {
            val provider = ViewModelStoreProvider(
                hostActivity.viewModelStore,
                hostActivity.defaultViewModelProviderFactory,
                hostActivity.defaultViewModelCreationExtras
            )
            val modelClass = BiometricViewModel::class
            val className = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className) as BiometricViewModel
        } else {
            null
        }
        if (biometricViewModel != null) {
            // Ties the view model to this fragment's lifecycle; a new observer is added on each
            // call.
            lifecycle.addObserver(BiometricLifecycleObserver(biometricViewModel))
        }
        if (biometricViewModel != null) {
            // Where BiometricFragment hands its results; the adapter wraps this fragment.
            biometricViewModel.clientExecutor = executor
            biometricViewModel.clientCallback = callback
        }

        // Prompt configuration
        val title = "فعال\u200cسازی اثر انگشت"
        val description = "برای تایید هویت، انگشت خود را روی سنسور قرار دهید"
        val negativeText = "لغو"
        // Title and negative text are non-empty constants, so their checks pass.
        if (TextUtils.isEmpty(title)) {
            throw IllegalArgumentException("Title must be set and non-empty.")
        }
        if (!AuthenticatorChecks.isSupportedCombination(0)) {
            throw IllegalArgumentException(
                "Authenticator combination is unsupported on API " + sdkInt + ": " + 0.toString()
            )
        }
        if (TextUtils.isEmpty(negativeText)) {
            throw IllegalArgumentException("Negative text must be set and non-empty.")
        }
        TextUtils.isEmpty(negativeText)
        val promptInfo = BiometricPromptInfo(title, description, negativeText)

        // Start authentication through the headless prompt fragment
        if (fragmentManager == null) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.")
            isBiometricPromptShowing = false
        } else if (fragmentManager.isStateSaved) {
            Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().")
            isBiometricPromptShowing = false
        } else {
            // An existing headless fragment is reused by tag, so repeated calls never add a second
            // one.
            var biometricFragment =
                fragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") as BiometricFragment?
            if (biometricFragment == null) {
                biometricFragment = BiometricFragment()
                fragmentManager.beginTransaction()
                    .add(biometricFragment, "androidx.biometric.BiometricFragment")
                    .commitAllowingStateLoss()
                // Runs the add at once so the fragment is attached and its activity is set before
                // it is used below.
                fragmentManager.executePendingTransactions()
            }
            val clientActivity = biometricFragment.activity
            if (clientActivity == null) {
                Log.e("BiometricFragment", "Not launching prompt. Client activity was null.")
                isBiometricPromptShowing = false
            } else {
                val fragmentViewModel = biometricFragment.viewModel
                fragmentViewModel.promptInfo = promptInfo
                // No crypto object, so the prompt only authenticates and does not unlock a key.
                fragmentViewModel.cryptoObject = null
                // When the fragment manages the device-credential button, its negative text is the
                // confirm-credential string; otherwise it is cleared.
                if (biometricFragment.managesDeviceCredentialButton()) {
                    biometricFragment.viewModel.negativeButtonText =
                        biometricFragment.getString(R.string.confirm_device_credential_password)
                } else {
                    biometricFragment.viewModel.negativeButtonText = null
                }
                // Works out whether biometric authentication can run, by API level; any non-zero
                // result switches to device credential confirmation.
                if (biometricFragment.managesDeviceCredentialButton()) {
                    // Fall back to device credential confirmation when no weak biometric can be used
                    val biometricContext = BiometricContext(clientActivity)
                    val biometricManager = BiometricManagerCompat(biometricContext)
                    val canAuthenticate: Int
                    // API 30 and up asks the platform manager with mask 255; a missing manager
                    // gives 1.
                    if (sdkInt >= 30) {
                        val platformManager = biometricManager.platformManager as BiometricManager?
                        if (platformManager != null) {
                            canAuthenticate = BiometricManagerApi30.canAuthenticate(platformManager, 255)
                        } else {
                            Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                            canAuthenticate = 1
                        }
                    } else if (!AuthenticatorChecks.isSupportedCombination(255)) {
                        canAuthenticate = -2
                    } else {
                        val appContext = biometricContext.context
                        val keyguardManager = KeyguardUtils.getKeyguardManager(appContext)
                        if (keyguardManager == null) {
                            canAuthenticate = 12
                        } else if (AuthenticatorChecks.isDeviceCredentialAllowed(255)) {
                            canAuthenticate = if (!KeyguardUtils.isDeviceSecured(appContext)) 11 else 0
                        } else if (sdkInt != 29) {
                            // API 28 example: fingerprint feature present and device secured; a
                            // fingerprint result of 0 yields 0 and the prompt, anything else
                            // yields -1; without the feature the result is 12.
                            canAuthenticate = if (sdkInt == 28) {
                                if (Build.VERSION.SDK_INT >= 23 && appContext != null &&
                                    appContext.packageManager != null &&
                                    PackageFeatures.hasFingerprint(appContext.packageManager)
                                ) {
                                    if (!KeyguardUtils.isDeviceSecured(appContext)) {
                                        biometricManager.canAuthenticateWithFingerprint()
                                    } else if (biometricManager.canAuthenticateWithFingerprint() != 0) {
                                        -1
                                    } else {
                                        0
                                    }
                                } else {
                                    12
                                }
                            } else {
                                biometricManager.canAuthenticateWithFingerprint()
                            }
                        } else {
                            // API 29 asks the platform manager directly; a missing manager gives
                            // 1.
                            val platformManager = biometricManager.platformManager as BiometricManager?
                            if (platformManager != null) {
                                canAuthenticate = BiometricManagerApi29.canAuthenticate(platformManager)
                            } else {
                                Log.e("BiometricManager", "Failure in canAuthenticate(). BiometricManager was null.")
                                canAuthenticate = 1
                            }
                        }
                    }
                    // The fragment is marked as awaiting a result and the credential screen is
                    // launched; the guard stays set.
                    if (canAuthenticate != 0) {
                        biometricFragment.viewModel.awaitingResult = true
                        biometricFragment.launchDeviceCredentialConfirmation()
                        return
                    }
                }
                if (biometricFragment.viewModel.delayingPrompt) {
                    // When the fragment asks for a delay, the prompt is posted to its handler
                    // after 600 ms instead of shown now.
                    biometricFragment.handler.postDelayed(ShowPromptRunnable(biometricFragment), 600L)
                } else {
                    biometricFragment.showPromptForAuthentication()
                }
            }
        }
    }

    /**
     * Builds the removal confirmation sheet with the same look-up-or-throw pattern as
     * onCreateView; grabber, tv_desc and tv_title must exist but are not used.
     */
    private fun showRemovePasswordBottomSheet() {
        val dialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.bottom_sheet_remove_password, null, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.btn_cancel
        val btnCancel = ViewFinder.findChildViewById(view, R.id.btn_cancel) as MaterialButton?
        if (btnCancel != null) {
            id = R.id.btn_confirm
            val btnConfirm = ViewFinder.findChildViewById(view, R.id.btn_confirm) as MaterialButton?
            if (btnConfirm != null) {
                id = R.id.grabber
                if (ViewFinder.findChildViewById(view, R.id.grabber) != null) {
                    id = R.id.tv_desc
                    if (ViewFinder.findChildViewById(view, R.id.tv_desc) as TextView? != null) {
                        id = R.id.tv_title
                        if (ViewFinder.findChildViewById(view, R.id.tv_title) as TextView? != null) {
                            val layout = view as ConstraintLayout

                            // Per the companion comments, the cancel dispatcher ends in
                            // dismissBottomSheet and confirm sends the PIN method, then dismisses.
                            btnCancel.setOnClickListener(app.core.ClickDispatcher2(dialog, 5))

                            btnConfirm.setOnClickListener { onDeactivateConfirmClick(this, dialog, it) }

                            dialog.setContentView(layout)
                            // Clears the sheet container's background so only the inflated
                            // layout's own background shows.
                            dialog.window?.findViewById<View>(com.ixnevia.zigap.R.id.design_bottom_sheet)
                                ?.setBackgroundResource(android.R.color.transparent)
                            dialog.show()
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Both collectors run in the view lifecycle scope and stop when the view is destroyed.
     */
    private fun observeApiState() {

        // Observe One-Time Flow Events
        viewLifecycleOwner.lifecycleScope.launch {
            // Every true emission asks for the prompt; the re-entry guard stops a second one if
            // the state flow also reports success.
            viewModel.flowUpdateGeneral.collect { isSuccess ->
                if (isSuccess) {
                    showNativeBiometricPrompt()
                }
            }
        }

        // Observe Persistent State
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of a state once a newer one arrives.
            viewModel.biometricUiState.collectLatest { state: BiometricState ->
                when (state) {
                    is BiometricState.Success -> {
                        showNativeBiometricPrompt()
                        // The success state is acknowledged to the view model after the prompt is
                        // requested.
                        viewModel.resetSuccess()
                    }

                    is BiometricState.Error -> {
                        // The switch goes back to off; the change is not pressed, so the switch
                        // handler sends nothing.
                        viewModel.resetError()

                        // Reset Switch to OFF (Since it failed)
                        binding.switchSmartUnlock.isChecked = false
                    }
                    else -> {}
                }
            }
        }
    }

}
