/*
 * Collects the view model's events flow into a PasswordDashboardCallback bound to the fragment.
 */
package app.core

import com.ixnevia.zigap.ui.login.password.PasswordDashboardFragment

class PasswordFlowCollector(
    private val fragment: PasswordDashboardFragment
) {
    suspend fun collect() {
        fragment.viewModel.events.collect(PasswordDashboardCallback(fragment, 0))
    }
}
