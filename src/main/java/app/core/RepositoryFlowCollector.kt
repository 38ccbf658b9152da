package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retry

suspend fun ProfileSettingsViewModel.RepositoryFlowCollector(){
    // A pending refresh keeps the current state on screen instead of showing loading
    if(!pendingRefresh){
        loadingState.value = RepositoryResult.Loading
    }
    // Loaded on IO with up to ten retries; a final failure sets Error even during a pending
    // refresh.
    profileRepository.LoadProfileBlock()
        .flowOn(Dispatchers.IO)
        .retry(10)
        .catch { loadingState.value = RepositoryResult.Error(it) }
        .collect(ProfileSettingsCollector(this, 9, 0))
}
