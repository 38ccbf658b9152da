/*
 * Gates a protected screen behind either a six-digit PIN typed into a hidden field or, on Android
 * P and above, a biometric prompt tied to an Android Keystore signing key. onCreateView resolves
 * the views into a binding. onViewCreated then installs the text watcher, click handlers and
 * lifecycle-bound observers, and may open the biometric prompt at once. A successful biometric
 * authentication calls navigateToSuccess, which pops the back stack and then either opens the
 * privacy screen or posts an AUTH_SUCCESS fragment result, depending on the ARG_TARGET argument.
 */
package com.ixnevia.zigap.ui.login.profile

import app.core.AppState
import app.core.BaseFragment
import app.core.BiometricPromptApi
import app.core.DrawableLoader
import app.core.FieldTextWatcher
import app.core.ContactIdle
import app.core.PinAuthorizationBinding
import app.core.ProfileSettingsViewModel
import app.core.ViewLookup
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.hardware.biometrics.BiometricPrompt
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.card.MaterialCardView
import com.ixnevia.zigap.R
import dagger.hilt.android.AndroidEntryPoint
import java.security.KeyStore
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.MGF1ParameterSpec
import java.security.spec.PSSParameterSpec
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PinAuthorizationFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PinAuthorizationBinding
    val viewModel: ProfileSettingsViewModel by viewModels()
    /**
     * Assigned only in onAuthenticationSucceeded, so reading it before a successful biometric
     * check throws.
     */
    lateinit var pendingSignature: Signature

    companion object {
        /**
         * Read by navigateToSuccess; when the argument is absent the target defaults to "PRIVACY".
         */
        private const val ARG_TARGET = "ARG_TARGET"
    }

    private fun bindClicks() {
        binding.btnBack.setOnClickListener {
            hideKeyboard()
            requireActivity().onBackPressed()
        }

        // Tapping the visible boxes focuses the hidden EditText, which is what actually receives
        // the typed digits.
        binding.llPinBoxes.setOnClickListener { showKeyboard(binding.etHiddenPin) }

        binding.tvForgotPassword.setOnClickListener {
            // The new fragment is pushed on the back stack, so pressing back returns to this
            // screen.
            val forgotPasswordFragment = PasswordSetupFragment.newInstance(
                "فراموشی رمز عبور",
                true
            )

            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.container_fragment, forgotPasswordFragment)
                .addToBackStack(null)
                .commit()
        }

        binding.btnBiometric.setOnClickListener {
            // Below API 28 the tap does nothing, because the framework BiometricPrompt used by the
            // prompt method needs P.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                hideKeyboard()
                showNativeBiometricPromptForEntry()
            }
        }
    }

    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // If the view is already gone, the token passed is null.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    fun navigateToSuccess() {
        // The pop runs before the next screen is chosen, so the top back-stack entry is removed
        // first.
        requireActivity().supportFragmentManager.popBackStack()

        val targetFragment = arguments?.getString(ARG_TARGET) ?: "PRIVACY"

        // Example: a target of "PRIVACY", or no argument, replaces the container with
        // PrivacySecurityFragment. Any other value, such as "X", sends a bundle with TARGET="X"
        // under the key AUTH_SUCCESS to a listener on the activity's fragment manager.
        if (targetFragment == "PRIVACY") {
            val privacyFragment = PrivacySecurityFragment()
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.container_fragment, privacyFragment)
                .addToBackStack(null)
                .commit()
        }
        else
        {
            val bundle = Bundle().apply { putString("TARGET", targetFragment) }
            requireActivity().supportFragmentManager.setFragmentResult("AUTH_SUCCESS", bundle)
        }
    }

    private fun observeApiState() {
        // Collection is tied to the view lifecycle, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            observeApiStateFlow(viewModel)
        }
    }

    private fun observeBiometricStates() {
        // Each flow gets its own coroutine, so a collection that suspends cannot hold up the
        // other.
        viewLifecycleOwner.lifecycleScope.launch {
            observeBiometricStateFlow(viewModel)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            observePinStateFlow(viewModel)
        }
    }

    private fun setBoxActiveStroke(textview: TextView, isActive: Boolean, isError: Boolean = false) {
        val drawableOriginal = DrawableLoader.load(requireContext(), R.drawable.bg_box_outline)
        // mutate() gives this box its own drawable state, so changing its stroke does not recolour
        // other boxes that load the same resource. The cast throws if loading returns null.
        val background = drawableOriginal?.mutate() as GradientDrawable

        // Error takes priority over active: with isError true, every box gets the error colour
        // whether or not it is filled.
        val strokeColor = when {
            isError -> Color.parseColor("#E53E3E")
            isActive -> Color.parseColor("#8B5CF6")
            else -> Color.parseColor("#E0E0E0")
        }

        // The stroke width is 3 pixels.
        background.setStroke(3, strokeColor)
        textview.setBackground(background)
    }

    private fun setupTextWatcher() {
        binding.etHiddenPin.addTextChangedListener(FieldTextWatcher(9, this))
    }

    private fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun showNativeBiometricPromptForEntry() {
        try {
            // The key must already exist under this alias. If it is missing, getKey returns null
            // and the cast throws; the catch below then swallows the error, so no prompt appears.
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            val nexusKeyAlias = "ZigapBiometricKey"
            val privateKey = keyStore.getKey(nexusKeyAlias, null) as PrivateKey

            // The signer uses RSA-PSS with SHA-256, MGF1-SHA256, a 32-byte salt and trailer field
            // 1. It is initialised for signing before being wrapped, so the prompt authorises this
            // exact Signature instance.
            val signature = Signature.getInstance("SHA256withRSA/PSS")
            val spec = PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1)
            signature.setParameter(spec)
            signature.initSign(privateKey)

            BiometricPromptApi.checkCryptoObjectApi()
            val cryptoObject = BiometricPromptApi.newCryptoObject(signature)

            BiometricPromptApi.checkPromptBuilderApi()
            // The builder is chained through title, subtitle, and a negative button whose listener
            // does nothing, and is then built.
            val promptInfo = BiometricPromptApi.applyNegativeButton(
                BiometricPromptApi.applySubtitle(
                    BiometricPromptApi.applyTitle(
                        BiometricPromptApi.newBuilder(requireContext()))
                ), requireContext().mainExecutor, DialogInterface.OnClickListener { _, _ -> }).build()

            val cancellationSignal = CancellationSignal()
            cancellationSignal.setOnCancelListener { }

            // Only success is overridden, so errors and failed attempts fall back to the
            // callback's default behaviour.
            val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    // If the result carries no signature, the callback returns without navigating.
                    val authenticatedSignature = result.cryptoObject?.signature ?: return
                    pendingSignature = authenticatedSignature
                    navigateToSuccess()
                }
            }
            // Callbacks run on the main executor, so the fragment transactions in
            // navigateToSuccess happen on the main thread.
            promptInfo.authenticate(cryptoObject, cancellationSignal, requireContext().mainExecutor, authenticationCallback)
        } catch (e: Exception) {
            // On any failure the stack trace is printed and the screen stays on PIN entry.
            e.printStackTrace()
        }
    }

    fun updatePinUI(pin: String, isError: Boolean = false) {
        // There are always six boxes; characters beyond the sixth are not shown.
        val boxes = listOf(binding.pin1, binding.pin2, binding.pin3, binding.pin4, binding.pin5, binding.pin6)
        // Example: for pin "123" with isError false, boxes 0–2 show "*" with the active stroke and
        // boxes 3–5 are empty with the default stroke.
        for (i in 0 until 6) {
            if (i < pin.length) {
                boxes[i].text = "*"
                setBoxActiveStroke(boxes[i], true, isError)
            } else {
                boxes[i].text = ""
                setBoxActiveStroke(boxes[i], false, isError)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the view itself.
        val root = inflater.inflate(R.layout.fragment_pin_authorization, container, false)

        // Views are resolved in layout order; the first missing one aborts with its resource name.
        fun findRequired(id: Int): View = ViewLookup.findChild(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        val btnBack = findRequired(R.id.btn_back) as AppCompatImageView
        val btnBiometric = findRequired(R.id.btn_biometric) as MaterialCardView
        val etHiddenPin = findRequired(R.id.et_hidden_pin) as EditText
        // This lookup and the others whose results are discarded only check that the view exists
        // and has the right type; the binding does not keep them.
        findRequired(R.id.iv_pin) as ImageView
        val llPinBoxes = findRequired(R.id.ll_pin_boxes) as LinearLayout
        val pin1 = findRequired(R.id.pin_1) as TextView
        val pin2 = findRequired(R.id.pin_2) as TextView
        val pin3 = findRequired(R.id.pin_3) as TextView
        val pin4 = findRequired(R.id.pin_4) as TextView
        val pin5 = findRequired(R.id.pin_5) as TextView
        val pin6 = findRequired(R.id.pin_6) as TextView
        findRequired(R.id.toolbar) as ConstraintLayout
        val tvForgotPassword = findRequired(R.id.tv_forgot_password) as TextView
        findRequired(R.id.tv_pin_title) as TextView

        // The binding receives the root plus only the views the fragment uses later.
        binding = PinAuthorizationBinding(
            root as ConstraintLayout,
            btnBack, btnBiometric,
            etHiddenPin, llPinBoxes,
            pin1, pin2, pin3,
            pin4, pin5, pin6,
            tvForgotPassword
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
        // Reset the biometric state before the observers start collecting it
        viewModel.biometricState.m(ContactIdle)
        setupTextWatcher()
        bindClicks()
        observeApiState()
        observeBiometricStates()

        val shouldShowBiometricButton = AppState.isRefreshing
        // The biometric button is shown only while AppState.isRefreshing is set.
        binding.btnBiometric.visibility = if (shouldShowBiometricButton) View.VISIBLE else View.GONE

        // Under the same flag, the prompt also opens automatically on entry, but only from API 28
        // (P) onward.
        if (AppState.isRefreshing && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            showNativeBiometricPromptForEntry()
        }
    }
}
