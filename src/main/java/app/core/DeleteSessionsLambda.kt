/*
 * Deletes the given sessions through the privacy API, setting the view model's load state to
 * Loading first and then to the state mapped from the response.
 */
package app.core

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class DeleteSessionsLambda(
    private val vm: ProfileSettingsViewModel,
    private val sessionIds: List<String>
) {

    suspend operator fun invoke() {
        vm._loadState.value = Loading
        val api = vm.privacyRepository.apiPrivacy
        // The flow emits exactly once, so collect writes a single final state.
        flow { emit(api.deleteSessions(sessionIds)) }
            .map { response -> vm.toLoadState(response) }
            .collect { state -> vm._loadState.value = state }
    }
}
