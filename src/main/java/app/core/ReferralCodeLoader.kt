/*
 * Loads the referral list into getListFlow as a Loading, Success or Error state. The repository
 * call runs on the IO dispatcher through flowOn, while the state writes happen in the collector's
 * context. A thrown exception becomes Error through catch, and a returned failure becomes Error
 * through onFailure. Both use an empty message when the cause has none.
 */
package app.core

import app.core.NetworkResult.Error
import app.core.NetworkResult.Success
import com.ixnevia.zigap.ui.referralcode.ReferralCodeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

private suspend fun ReferralCodeViewModel.load() {
    // Loading is set before the request starts, so observers see it even when the call fails at
    // once.
    getListFlow.value = Loading
    flow {
        emit(referralCodeRepository.referrals())
    }
        .flowOn(Dispatchers.IO)
        .catch { cause ->
            getListFlow.value = Error(
                message = cause.message.orEmpty()
            )
        }
        .collect { result ->
            result.onSuccess {
                getListFlow.value = Success(it)
            }.onFailure {
                getListFlow.value = Error(
                    message = it.message.orEmpty()
                )
            }
        }
}
