package app.core

import android.hardware.biometrics.BiometricPrompt
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.model.profile.Profile
import com.ixnevia.zigap.ui.login.profile.ProfileFragment
import kotlinx.coroutines.CoroutineScope

/*
 * The profile hub's collectors (ProfileFragment): each hands one view-model state to
 * ProfileStateHandler's branch for it, or acts on it.
 */

/** The user's subscription on the hub (ProfileStateHandler's subscription branch, 0). */
class ProfileSubscriptionObserver(private val fragment: ProfileFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mainViewModel.get_subscriptionStateFlow().collect(ProfileStateHandler(fragment, 0))
    }
}

/** The fingerprint challenge's answer, signed and sent on (branch 1). */
class BiometricStateObserver(private val fragment: ProfileFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.authState.collect(ProfileStateHandler(fragment, 1))
    }
}

/** The server's verdict on the signed challenge: the privacy screen, or the PIN (branch 2). */
class BiometricResultObserver(private val fragment: ProfileFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.privacyState.collect(ProfileStateHandler(fragment, 2))
    }
}

/** A deleted account signs the user out. */
class ProfileDeleteObserver(private val fragment: ProfileFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.deleteAccountResult.collect { deleted -> if (deleted) fragment.performLogout() }
    }
}

/** Once the hub has the profile, asks for the subscription its userSubscriptions link gives. */
class ProfileCreateLauncher(private val fragment: ProfileFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.profileState.collect { state ->
            val profile = (state as? SuccessState<*>)?.data as? Profile ?: return@collect
            val link = profile.links?.firstOrNull { it.rel == "userSubscriptions" } as Link? ?: return@collect
            link.href?.let { fragment.mainViewModel.subscription(it) }
        }
    }
}

/** The contacts the hub's adapter pages. */
class ProfileContactsLoader(private val fragment: ProfileFragment, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.loadProfileContacts()
    }
}

/**
 * The fingerprint prompt's answer on the hub: the authorized signature is kept and the server's
 * challenge asked for, which BiometricStateObserver then signs.
 */
class BiometricAuthCallback(private val fragment: ProfileFragment, private val kind: Int) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        val signature = result.cryptoObject?.signature ?: return
        fragment.pendingSignature = signature
        fragment.viewModel.requestChallenge()
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
        fragment.navigateToPinAuthorization()
    }
}
