/*
 * Exposes members of androidx.biometric's fragment and view model as Kotlin extensions, each
 * forwarding one call to BiometricInternals. Small objects add authenticator, keyguard and
 * fingerprint-hardware checks, and a manager reports fingerprint readiness as a status code.
 * BiometricCallbackAdapter reports the prompt's result back to the dashboard fragment. It shares
 * that fragment's isBiometricPromptShowing flag, and AppGlobals.isRefreshing, with the rest of the
 * app.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.os.Handler
import android.widget.Toast
import androidx.biometric.BiometricInternals
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixnevia.zigap.ui.login.password.PasswordDashboardFragment
import java.util.concurrent.Executor
import kotlin.reflect.KClass

/*
 * The names PasswordDashboardFragment gives androidx.biometric's insides (it inlines
 * BiometricPrompt.authenticate): the served library's classes, reached through
 * androidx.biometric.BiometricInternals where they are package-private.
 */

typealias BiometricFragment = androidx.biometric.BiometricFragment
typealias BiometricViewModel = androidx.biometric.BiometricViewModel
typealias ViewModelStoreProvider = ViewModelProvider

/**
 * Looks up the view model under an explicit key, so one class can hold separate instances for
 * different keys.
 */
fun ViewModelProvider.getViewModel(modelClass: KClass<out ViewModel>, key: String): ViewModel = get(key, modelClass.java)

val BiometricFragment.viewModel: BiometricViewModel get() = BiometricInternals.viewModel(this)
val BiometricFragment.handler: Handler get() = BiometricInternals.handler(this)
fun BiometricFragment.managesDeviceCredentialButton(): Boolean = BiometricInternals.managesDeviceCredentialButton(this)
fun BiometricFragment.launchDeviceCredentialConfirmation() = BiometricInternals.launchDeviceCredentialConfirmation(this)
fun BiometricFragment.showPromptForAuthentication() = BiometricInternals.showPromptForAuthentication(this)

/**
 * Each property pairs a BiometricInternals getter and setter on the same view model; promptInfo is
 * the only one without a working getter.
 */
var BiometricViewModel.clientExecutor: Executor
    get() = BiometricInternals.clientExecutor(this)
    set(value) = BiometricInternals.setClientExecutor(this, value)
var BiometricViewModel.clientCallback: BiometricPrompt.AuthenticationCallback
    get() = BiometricInternals.clientCallback(this)
    set(value) = BiometricInternals.setClientCallback(this, value)
/** Set only (the library keeps no getter); reads give null. */
var BiometricViewModel.promptInfo: BiometricPrompt.PromptInfo?
    get() = null
    set(value) = BiometricInternals.setPromptInfo(this, value)
var BiometricViewModel.cryptoObject: BiometricPrompt.CryptoObject?
    get() = BiometricInternals.cryptoObject(this)
    set(value) = BiometricInternals.setCryptoObject(this, value)
var BiometricViewModel.negativeButtonText: CharSequence?
    get() = BiometricInternals.negativeButtonText(this)
    set(value) = BiometricInternals.setNegativeButtonText(this, value)
var BiometricViewModel.awaitingResult: Boolean
    get() = BiometricInternals.isAwaitingResult(this)
    set(value) = BiometricInternals.setAwaitingResult(this, value)
val BiometricViewModel.delayingPrompt: Boolean get() = BiometricInternals.isDelayingPrompt(this)

/** BiometricPrompt's observer that drops the client callback when the client is destroyed. */
fun BiometricLifecycleObserver(viewModel: BiometricViewModel): LifecycleObserver = BiometricInternals.resetCallbackObserver(viewModel)

/** BiometricFragment's runnable that shows the prompt after its delay. */
fun ShowPromptRunnable(fragment: BiometricFragment): Runnable = BiometricInternals.showPromptRunnable(fragment)

/** The prompt's title, description and cancel text. */
fun BiometricPromptInfo(title: CharSequence, description: CharSequence, negativeText: CharSequence): BiometricPrompt.PromptInfo =
    BiometricPrompt.PromptInfo.Builder().setTitle(title).setDescription(description).setNegativeButtonText(negativeText).build()

object AuthenticatorChecks {
    @JvmStatic fun isSupportedCombination(authenticators: Int): Boolean = BiometricInternals.isSupportedCombination(authenticators)
    @JvmStatic fun isDeviceCredentialAllowed(authenticators: Int): Boolean = BiometricInternals.isDeviceCredentialAllowed(authenticators)
}

object KeyguardUtils {
    /**
     * A null context gives null without calling BiometricInternals.
     */
    @JvmStatic fun getKeyguardManager(context: Context?) = context?.let { BiometricInternals.keyguardManager(it) }
    /**
     * A null context counts as not secured, and the && keeps BiometricInternals from ever
     * receiving null.
     */
    @JvmStatic fun isDeviceSecured(context: Context?): Boolean = context != null && BiometricInternals.isDeviceSecured(context)
}

object PackageFeatures {
    /**
     * Asks only whether the device declares fingerprint hardware, not whether any finger is
     * enrolled.
     */
    @JvmStatic fun hasFingerprint(packageManager: PackageManager): Boolean =
        packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
}

/** BiometricManager's injector: the application context it asks. */
class BiometricContext(context: Context) {
    /**
     * Keeps the application context rather than the one passed in, so holding this object does not
     * keep a passed activity alive.
     */
    val context: Context = context.applicationContext
}

/** androidx.biometric.BiometricManager's checks as the dashboard walks them. */
class BiometricManagerCompat(biometricContext: BiometricContext) {
    private val context = biometricContext.context
    /**
     * Nullable because getSystemService may return null, for example where the platform has no
     * such service.
     */
    val platformManager: Any? = context.getSystemService(BiometricManager::class.java)

    /** 12: no fingerprint hardware, 11: none enrolled, 0: ready. */
    fun canAuthenticateWithFingerprint(): Int {
        val fingerprint = FingerprintManagerCompat.from(context)
        // Hardware is checked first, so a device with no sensor reports 12 even when nothing is
        // enrolled; a sensor with no enrolled fingers gives 11.
        return when {
            !fingerprint.isHardwareDetected -> 12
            !fingerprint.hasEnrolledFingerprints() -> 11
            else -> 0
        }
    }
}

object BiometricManagerApi30 {
    /**
     * Passes the authenticator flags through and returns the platform's status code unchanged;
     * this overload needs API 30.
     */
    @JvmStatic fun canAuthenticate(manager: BiometricManager, authenticators: Int): Int = manager.canAuthenticate(authenticators)
}

object BiometricManagerApi29 {
    /**
     * The no-argument form, the one available from API 29, whose status code is returned
     * unchanged.
     */
    @JvmStatic fun canAuthenticate(manager: BiometricManager): Int = manager.canAuthenticate()
}

/**
 * The dashboard's prompt callback: a recognised finger turns smart unlock on; an error leaves the
 * switch as the last known state. Either way the prompt may be shown again.
 */
class BiometricCallbackAdapter(private val fragment: PasswordDashboardFragment) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        fragment.isBiometricPromptShowing = false
        // Recording success here means a later onAuthenticationError sets the switch back on
        // rather than off.
        AppGlobals.isRefreshing = true
        fragment.binding.switchSmartUnlock.isChecked = true
        // Shows a fixed confirmation text; requireContext throws if the fragment is no longer
        // attached.
        Toast.makeText(fragment.requireContext(), "اثر انگشت با موفقیت فعال شد", Toast.LENGTH_SHORT).show()
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        fragment.isBiometricPromptShowing = false
        // The switch takes whatever AppGlobals.isRefreshing holds, which is true after a success
        // above.
        fragment.binding.switchSmartUnlock.isChecked = AppGlobals.isRefreshing
    }
}
