package app.core

import com.ixnevia.zigap.ui.login.profile.PinAuthorizationFragment

suspend fun PinAuthorizationFragment.observePinAuthorization() {
    // Suspends while collecting and passes each pin state to the handler.
    viewModel.pinState.collect {
        handlePinAuthorizationState(it)
    }
}
