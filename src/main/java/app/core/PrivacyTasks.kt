package app.core

import com.ixnevia.zigap.ui.login.password.BiometricState
import com.ixnevia.zigap.model.privacy.FinanceAuthorizationMethod
import com.ixnevia.zigap.model.privacy.SetAuthorizationRequest
import kotlinx.coroutines.CoroutineScope

// The privacy-and-security calls of ProfileSettingsViewModel, on FinanceAuthApi.

private val ProfileSettingsViewModel.finance: FinanceAuthApi
    get() = privacyRepository.apiPrivacy.service

/** The body of ProfileSettingsViewModel.verifyPin: a wrong PIN ends in ErrorState. */
class PinVerifyTask(private val viewModel: ProfileSettingsViewModel, private val pin: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.pinState.value = Loading
        viewModel.pinState.value = try {
            SuccessState(viewModel.finance.authorizePincode(pin))
        } catch (e: Exception) {
            ErrorState(e)
        }
        // The password check screen reads the same answer from apiState.
        viewModel.apiState.value = viewModel.pinState.value
    }
}

/** The body of ProfileSettingsViewModel.sendEnablePasscode: the PIN becomes the finance authorization. */
class PinSetTask @JvmOverloads constructor(
    private val viewModel: ProfileSettingsViewModel,
    private val pin: String?,
    private val method: Int = FinanceAuthorizationMethod.PIN.value
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.apiState.value = Loading
        val request = SetAuthorizationRequest(method, pin ?: "")
        viewModel.apiState.value = try {
            SuccessState(viewModel.finance.setAuthorization(request)).also {
                // A PIN sent sets the finance password; the PIN method sent with none removes it.
                if (method == FinanceAuthorizationMethod.PIN.value) {
                    AppGlobals.hasPassword = !pin.isNullOrEmpty()
                    AppGlobals.isLoggedIn = AppGlobals.hasPassword
                }
                if (method == FinanceAuthorizationMethod.BIOMETRIC.value) viewModel.biometricUiState.value = BiometricState.Success
            }
        } catch (e: Exception) {
            if (method == FinanceAuthorizationMethod.BIOMETRIC.value) viewModel.biometricUiState.value = BiometricState.Error(e)
            ErrorState(e)
        }
    }
}

/** The body of ProfileSettingsViewModel.fetchActiveSessions: the devices signed in to the account. */
class SessionsLoadTask(private val viewModel: ProfileSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val response = viewModel.finance.getAllActiveSessions()
            viewModel.activeSessions.value = response.data
        } catch (e: Exception) {
            viewModel.activeSessions.value = emptyList()
        }
    }
}

/** The body of ProfileSettingsViewModel.terminateSessions: signs those devices out. */
class SessionsTerminateTask(private val viewModel: ProfileSettingsViewModel, private val sessionIds: List<Int>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ended = try {
            viewModel.finance.terminateSessions(sessionIds)
            true
        } catch (e: Exception) {
            false
        }
        viewModel.terminateSessionsResult.emit(ended)
    }
}
