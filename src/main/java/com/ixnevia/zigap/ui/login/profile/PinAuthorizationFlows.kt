package com.ixnevia.zigap.ui.login.profile

import app.core.Loading
import app.core.ProfileSettingsViewModel
import app.core.SuccessState
import app.core.observePinAuthorization

/*
 * The PIN screen's collectors (PinAuthorizationFragment): the PIN check's answer, the request in
 * flight, and a fingerprint accepted elsewhere.
 */

/** The answer to the typed PIN (pinState). */
suspend fun PinAuthorizationFragment.observePinStateFlow(viewModel: ProfileSettingsViewModel) = observePinAuthorization()

/** No typing while the PIN is being checked (apiState). */
suspend fun PinAuthorizationFragment.observeApiStateFlow(viewModel: ProfileSettingsViewModel) {
    viewModel.apiState.collect { state -> binding.etHiddenPin.isEnabled = state !is Loading }
}

/** A fingerprint the server accepted opens the target as a right PIN does (biometricState). */
suspend fun PinAuthorizationFragment.observeBiometricStateFlow(viewModel: ProfileSettingsViewModel) {
    viewModel.biometricState.collect { state -> if (state is SuccessState<*>) navigateToSuccess() }
}
