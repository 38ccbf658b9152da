package app.core

import com.ixnevia.zigap.ui.login.otpcode.LoginCodeFragment

/**
 * Suspends for as long as the view model's state flow is being collected.
 */
internal suspend fun LoginCodeFragment.collectLoginState() {
    viewModel.state.collect(StateObserver(13, this))
}
