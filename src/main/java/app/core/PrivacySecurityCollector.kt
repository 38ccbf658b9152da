/*
 * Passes each delete-all state from the privacy fragment's view model to a PrivacyActionCollector
 * bound to that fragment.
 */
package app.core

import com.ixnevia.zigap.ui.login.profile.PrivacySecurityFragment

class PrivacySecurityCollector(private val fragment: PrivacySecurityFragment) {

    suspend fun collect() {
        fragment.viewModel.deleteAllState.collect(PrivacyActionCollector(fragment, 0))
    }
}
