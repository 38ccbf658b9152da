/*
 * Collects the view model's PIN state into a fragment-bound collector.
 */
package app.core

import com.ixnevia.zigap.ui.login.profile.PinAuthorizationFragment

internal suspend fun PinAuthorizationFragment.collectPinState() {
    viewModel.pinState.collect(PinStateCollector(this, 2))
}
