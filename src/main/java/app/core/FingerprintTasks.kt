package app.core

import kotlinx.coroutines.CoroutineScope

/*
 * The fingerprint way into the privacy screen (ProfileFragment): the server's challenge, which the
 * hub signs with the key the fingerprint unlocks, and the signature sent back.
 */

private val ProfileSettingsViewModel.finance: FinanceAuthApi
    get() = privacyRepository.apiPrivacy.service

/** ProfileSettingsViewModel.requestChallenge: authState ends in the challenge as the quoted text the hub decodes. */
class ChallengeTask(private val viewModel: ProfileSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.authState.value = Loading
        viewModel.authState.value = try {
            val challenge = viewModel.finance.challenge().data?.challenge ?: throw IllegalStateException("no challenge")
            SuccessState("\"$challenge\"".toByteArray())
        } catch (e: Exception) {
            ErrorState(e)
        }
    }
}

/** Sends the signed challenge; privacyState ends in SuccessState when the server accepts it. */
class SignatureFetchCoroutine(
    private val viewModel: ProfileSettingsViewModel,
    private val signature: String,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.privacyState.value = Loading
        viewModel.privacyState.value = try {
            SuccessState(viewModel.finance.authorizeFingerprint(signature))
        } catch (e: Exception) {
            ErrorState(e)
        }
    }
}
