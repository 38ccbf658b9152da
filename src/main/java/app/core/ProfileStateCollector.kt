package app.core

import com.ixnevia.zigap.ui.login.profile.ProfileFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the profile view model's state with a handler for the fragment.
 */
suspend fun ProfileStateCollector(profileFragment: ProfileFragment) {
    val fragment = profileFragment.viewModel
    // Suspends while collecting; one handler instance receives every emitted state.
    fragment.profileState.collect(ProfileStateHandler(profileFragment, 4))
}

/** The collection above as the block the hub launches. */
fun ProfileStateCollector(profileFragment: ProfileFragment, completion: Any?): suspend CoroutineScope.() -> Unit =
    { ProfileStateCollector(profileFragment) }
