/*
 * Collects the profile fragment's view-model state flow, handing each value to a
 * ProfileStateHandler for as long as collection runs.
 */
package app.core

import com.ixnevia.zigap.ui.login.profile.ProfileFragment

class ProfileCollector(private val fragment: ProfileFragment) {

    suspend fun invokeSuspend() {
            val stateFlow = fragment.viewModel.state
            val handler = ProfileStateHandler(fragment, 1)
            stateFlow.collect(handler)
        }
}
