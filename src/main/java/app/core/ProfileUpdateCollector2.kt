package app.core

import com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment

class ProfileUpdateCollector2(private val fragment: UpdateProfileFragment) {

    suspend fun collect() {
        val flow = fragment.viewModel.profileState
        // Each profileState value goes to ProfileUpdateHandler2 created with argument 2.
        flow.collect(ProfileUpdateHandler2(fragment, 2))
    }
}
