package app.core

import com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment

class ProfileUpdateCollector2(private val fragment: UpdateProfileFragment) {

    suspend fun collect() {
        val flow = fragment.viewModel.profileState
        // Each profileState value goes to ProfileUpdateHandler2's profile branch (kind 1).
        flow.collect(ProfileUpdateHandler2(fragment, 1))
    }
}
