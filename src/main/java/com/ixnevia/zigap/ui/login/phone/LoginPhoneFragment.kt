/*
 * Runs the phone-number login screen: it checks the typed number, asks the shared view model to
 * send an OTP code, records that send with AdTrace and Firebase Analytics, and can push
 * LoginCodeFragment on top of itself. The view model is scoped to the activity, so values set
 * here, such as hashCode, are shared with other fragments of that activity. In onCreate the app's
 * signing signatures are hashed and stored on the view model before any view exists. The binding
 * is assigned in onCreateView, so click handlers and the OTP collector are wired only afterwards,
 * in onViewCreated.
 */
package com.ixnevia.zigap.ui.login.phone

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.core.AppGlobals
import app.core.AppSignatureHelper
import app.core.BaseFragment
import app.core.ErrorContext
import app.core.FieldTextWatcher
import app.core.FirebaseHolder
import app.core.LayerConfig
import app.core.LoginPhoneCollector
import app.core.showPolicyDialog
import app.core.ViewUtils
import com.ixnevia.zigap.R
import com.ixnevia.zigap.databinding.FragmentLoginBinding
import com.ixnevia.zigap.ui.login.otpcode.LoginCodeFragment
import dagger.hilt.android.AndroidEntryPoint
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import io.sentry.android.core.r
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginPhoneFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so this fragment and LoginCodeFragment see the same instance
     * and state.
     */
    val viewModel : ErrorContext by activityViewModels()

    lateinit var binding: FragmentLoginBinding

    @Inject
    lateinit var signatureHelper: AppSignatureHelper

    private fun bindLogin() {
        binding.login.setOnClickListener {
            // Only the normalized form is checked against the prefix and length rule below.
            val EvEvent = viewModel.normalizePhone(binding.edtInput.text.toString())
            // only Iranian mobile numbers (+989 followed by nine digits) are accepted
            if (EvEvent.startsWith("+989") && EvEvent.length == 13) {
                binding.holderInput.isErrorEnabled = false
                viewModel.sendOtpCode(binding.edtInput.text.toString())
                AdTrace.trackEvent(AdTraceEvent("ADTRACE_EVENT_TOKEN"))
                FirebaseHolder.firebaseAnalytics?.logEvent("send_otp_code", null)
            } else {
                binding.holderInput.isErrorEnabled = true
                // Uses the invalid_username entry from policyCache when present with a non-null
                // value, otherwise the bundled string resource.
                val invalidUsername = AppGlobals.policyCache["invalid_username"].let { it?.value ?: getString(R.string.invalid_username) }
                binding.holderInput.error = invalidUsername
            }
        }
    }

    private fun bindPolicy() {
        binding.txtPolicy.setOnClickListener {
            val requireActivity = requireActivity()
            showPolicyDialog(requireActivity)
        }
    }

    fun openCodeFragment() {
        // Skips navigation entirely once the fragment's state has been saved.
        if (!isStateSaved) {
            val supportFragmentManager = requireActivity().supportFragmentManager
            val transitionAnimation = supportFragmentManager.beginTransaction()
            transitionAnimation.setCustomAnimations(
                R.anim.from_left,
                R.anim.to_right,
                R.anim.from_right,
                R.anim.to_left
            )
            // Adds rather than replaces, so this fragment stays underneath; with addToBackStack,
            // Back pops the code screen and returns here using the reverse animations.
            transitionAnimation.add(R.id.container, LoginCodeFragment(), null)
            transitionAnimation.addToBackStack(null)
            transitionAnimation.commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so the hash is on the view model before the login button
        // can be tapped.
        generateHashCode()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val inflated = FragmentLoginBinding.inflate(inflater)
        binding = inflated
        ViewUtils.prepareRootView(inflated.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val supportActionBar = (requireActivity() as AppCompatActivity).supportActionBar
        if (supportActionBar != null) {
            supportActionBar.show()
        }
        observeOtpState()
        bindView()
        binding.edtInput.addTextChangedListener(FieldTextWatcher( 5,this))
    }


    private fun bindView() {
        bindLogin()
        bindPolicy()
    }


    private fun observeOtpState() {
        // Tied to the view lifecycle, so collection stops when the view is destroyed and starts
        // again with each new view.
        viewLifecycleOwner.lifecycleScope.launch { LoginPhoneCollector(this@LoginPhoneFragment).collect() }
    }

    private fun generateHashCode() {
        // The injected helper serves as the Context for package lookups; Hilt injects it on
        // attach, before this runs.
        val context: Context = signatureHelper
        val appSignatures = ArrayList<String>()
        try {
            val packageName = context.packageName
            val information = context.packageManager.getPackageInfo(packageName, 64)
            val appKeyHash = information.signatures
            if (appKeyHash != null) {
                for (signature in appKeyHash) {
                    val base64Value = signature.toCharsString()
                    val baseBinder = LayerConfig.computeHash(packageName, base64Value)
                    // A signature whose hash comes back null is skipped rather than stored.
                    if (baseBinder == null) continue
                    appSignatures.add(String.format("%s", baseBinder))
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // package not found: no signature hashes
        }
        // Each hash overwrites the previous one, so with several signatures the view model keeps
        // the last; with none, hashCode is left unchanged.
        for (appHash in appSignatures) {
            viewModel.hashCode = appHash
            r.c("HashcodeLogs", "Hashcode : ${viewModel.hashCode}")
        }
    }

    companion object
}
