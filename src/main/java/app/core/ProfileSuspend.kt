package app.core

import com.ixnevia.zigap.ui.login.profile.ProfileFragment
import kotlinx.coroutines.CoroutineScope

/** Observes the profile state for the fragment; never completes normally. */
class ProfileSuspend(
    private val fragment: ProfileFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Returns only if uiState completes; cancelling the scope stops collection.
        fragment.viewModel.profileState.collect(ProfileStateHandler(fragment, 4))
    }
}
