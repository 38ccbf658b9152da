/*
 * Feeds the memory screen's profile state to an observer bound to the fragment.
 */
package app.core

import com.ixnevia.zigap.ui.login.profile.MemoryFragment

internal suspend fun MemoryFragment.collectMemoryState() {
    viewModel.profileState.collect(MemoryFragmentObserver(this, 1))
}
