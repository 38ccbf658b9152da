package app.core

import com.ixnevia.zigap.ui.memory.MemoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/** The body of MemoryViewModel.getJobsList: the jobs a user may pick in the personal info (ProfileEditScreens reads their titles). */
class JobsLoader(private val viewModel: MemoryViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._jobsStateFlow.value = UiState.Loading
        viewModel.memoryRepository.loadJobs()
            .flowOn(Dispatchers.IO)
            .catch { viewModel._jobsStateFlow.value = ErrorState(it) }
            .collect { jobs -> viewModel._jobsStateFlow.value = UiState.Success(jobs) }
    }
}
