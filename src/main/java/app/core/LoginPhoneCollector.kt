/*
 * Subscribes a StateObserver for the login phone fragment to its view model's state flow.
 */
package app.core

import com.ixnevia.zigap.ui.login.phone.LoginPhoneFragment

class LoginPhoneCollector(private val fragment: LoginPhoneFragment) {

    suspend fun collect() {
        fragment.viewModel.state.collect(StateObserver(14, fragment))
    }
}
