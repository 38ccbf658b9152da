/*
 * Collects the fragment view model's profile updates and passes each one to a
 * ProfileUpdateHandler2 bound to the fragment with the constant 1.
 */
package app.core

import com.ixnevia.zigap.ui.login.profile.UpdateProfileFragment

internal class ProfileUpdateCollector(
    private val fragment: UpdateProfileFragment,
) {
    suspend operator fun invoke() {
        fragment.viewModel.updates.collect(
            ProfileUpdateHandler2(
                fragment,
                1,
            ),
        )
    }
}
