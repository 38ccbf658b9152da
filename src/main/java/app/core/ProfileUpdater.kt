/*
 * Sends the request list through the memory repository on the IO dispatcher, and copies each
 * answer into the view model's profile state and its update state.
 */
package app.core

import com.ixnevia.zigap.model.profile.OnboardingProfileRequest
import com.ixnevia.zigap.ui.memory.MemoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/** The body of MemoryViewModel.updateUserProfile: saves the personal info, then reloads it. */
class ProfileUpdater(
    private val viewModel: MemoryViewModel,
    private val requestList: List<OnboardingProfileRequest>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._updateProfileState.value = UiState.Loading
        // catch only handles failures from upstream, so an exception thrown inside collect still
        // propagates.
        viewModel.memoryRepository.updateUserProfile(requestList)
            .flowOn(Dispatchers.IO)
            .catch { viewModel._updateProfileState.value = ErrorState(it) }
            .collect {
                viewModel._userProfile.value = UiState.Success(it)
                // This is set again after every emitted answer, so a flow that emits more than
                // once reports success each time.
                viewModel._updateProfileState.value = UiState.Success(true)
            }
    }
}
