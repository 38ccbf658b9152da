/*
 * Loads the profile into the view model's profileFlow: Loading first, then one state per response
 * from the repository's flow, which runs on the IO dispatcher.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/** The body of ProfileSettingsViewModel.loadData: the profile into profileState. */
class LoadDataCoroutine(private val viewModel: ProfileSettingsViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.profileFlow.value = Loading
        // catch covers only the request flow upstream of it; an exception thrown inside collect is
        // not caught there.
        viewModel.profileRepository.getProfile()
            .flowOn(Dispatchers.IO)
            .catch { viewModel.profileFlow.value = ErrorState(it) }
            .collect {
                // A failed response becomes ErrorState "HTTP <code>"; a Profile body is also
                // handed to SettingsRepository.takeProfile.
                val result = it as HttpResponse
                viewModel.profileFlow.value =
                    if (result.isSuccessful) SuccessState(result.body) else ErrorState(Exception("HTTP " + result.code()))
                (result.body as? com.ixnevia.zigap.model.profile.Profile)?.let(SettingsRepository::takeProfile)
            }
    }
}
