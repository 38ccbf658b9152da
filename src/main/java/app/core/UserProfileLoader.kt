/*
 * Sets MemoryViewModel's _userProfile to Loading, then to Success for each profile that the
 * repository's flow emits, or to ErrorState if the flow throws.
 */
package app.core

import com.ixnevia.zigap.ui.memory.MemoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/** The body of MemoryViewModel.getUserProfile: the personal info the assistant keeps. */
class UserProfileLoader(private val viewModel: MemoryViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._userProfile.value = UiState.Loading
        // flowOn moves only the upstream loading onto IO, while catch and collect write the state
        // in the caller's context.
        viewModel.memoryRepository.loadUserProfile()
            .flowOn(Dispatchers.IO)
            .catch { viewModel._userProfile.value = ErrorState(it) }
            .collect { viewModel._userProfile.value = UiState.Success(it) }
    }
}
