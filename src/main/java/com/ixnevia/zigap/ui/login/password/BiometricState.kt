package com.ixnevia.zigap.ui.login.password

/**
 * The answer to turning fingerprint authorization on (ProfileSettingsViewModel.biometricUiState),
 * as PasswordDashboardFragment reads it: Success shows the prompt, Error puts the switch back off.
 */
sealed class BiometricState {
    object Idle : BiometricState()
    object Success : BiometricState()
    class Error(val error: Throwable) : BiometricState()
}
