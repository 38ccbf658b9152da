package app.core

import kotlinx.coroutines.CoroutineScope

import com.ixnevia.zigap.ui.login.otpcode.LoginCodeFragment

/**
 * Suspends for as long as the view model's state flow is being collected.
 */
internal suspend fun LoginCodeFragment.collectLoginState() {
    viewModel.state.collect(StateObserver(13, this))
}

/** Collects the login state for the code screen while its lifecycle scope lives. */
class LoginCodeCollector(
    private val fragment: LoginCodeFragment,
    completion: Continuation2<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.collectLoginState()
    }
}
