/*
 * Collects the fragment's view model state into a StateObserver bound to the fragment.
 */
package app.core

import com.ixnevia.zigap.ui.login.profile.ForceUpdateNameDialogFragment

suspend fun ForceUpdateNameDialogFragment.forceNameUpdate() {
    viewModel.state.collect(StateObserver(7,this))
}
