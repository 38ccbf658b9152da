package app.core

import com.ixnevia.zigap.ui.login.profile.PasswordVerificationFragment
import kotlinx.coroutines.delay

class PasswordVerifyDelayed(
    private val fragment: PasswordVerificationFragment,
    private val password: String
) {
    suspend operator fun invoke() {
        // Waits 150 ms first; cancelling during the wait skips verification.
        delay(150)
        fragment.verifyPassword(password)
    }
}
