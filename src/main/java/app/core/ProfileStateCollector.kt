package app.core

import com.ixnevia.zigap.ui.login.profile.ProfileFragment

/**
 * Collects the profile view model's state with a handler for the fragment.
 */
suspend fun ProfileStateCollector(profileFragment: ProfileFragment) {
    val fragment = profileFragment.viewModel
    // Suspends while collecting; one handler instance receives every emitted state.
    fragment.state.collect(ProfileStateHandler(profileFragment))
}
