package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The deletion of the user's account and all its data (ProfileSettingsViewModel.deleteUserAccount):
 * loading shows while it runs, and deleteAccountResult then tells whether the server deleted it.
 */
class DeleteAccountTask(private val viewModel: ProfileSettingsViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loading.value = true
        val deleted = try {
            withContext(Dispatchers.IO) { viewModel.deleteAllRepository.deleteAllImpl.service.deleteAccount() }.success == true
        } catch (e: Exception) {
            viewModel.error.value = e.message
            false
        } finally {
            viewModel.loading.value = false
        }
        viewModel.deleteAccountResult.emit(deleted)
    }
}
