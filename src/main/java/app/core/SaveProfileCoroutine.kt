/*
 * Runs one profile save. It sets the save state to Loading, then collects the repository's save
 * flow on the IO dispatcher. A successful response writes its body to both the profile state and
 * the save state. An HTTP failure or a thrown error leaves the save state in an ErrorState.
 */
package app.core

import com.ixnevia.zigap.model.profile.SaveProfileRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/** The body of ProfileSettingsViewModel.saveProfile: saveProfileState ends in the saved profile or the error. */
class SaveProfileCoroutine(
    private val viewModel: ProfileSettingsViewModel,
    private val request: SaveProfileRequest,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveProfileFlow.value = Loading
        viewModel.profileRepository.saveProfile(request)
            .flowOn(Dispatchers.IO)
            .catch { viewModel.saveProfileFlow.value = ErrorState(it) }
            .collect {
                val result = it as HttpResponse
                viewModel.saveProfileFlow.value = if (result.isSuccessful) {
                    // profileFlow gets the saved body before the save state does, so screens that
                    // show the profile update along with the save result.
                    viewModel.profileFlow.value = SuccessState(result.body)
                    SuccessState(result.body)
                } else {
                    // A non-success response is wrapped as a Retrofit HttpException built from its
                    // code and error body, so observers get the same error type as for a thrown
                    // HTTP failure.
                    ErrorState(retrofit2.HttpException(retrofit2.Response.error<Any>(result.code(), result.errorBody!!)))
                }
            }
    }
}
