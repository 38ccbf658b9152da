/*
 * Verifies the stored password on the fragment after a 150 ms delay; if the coroutine is cancelled
 * during the delay, verification never runs.
 */
package app.core

import com.ixnevia.zigap.ui.login.profile.PasswordVerificationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PasswordVerifyDelayed(
    private val fragment: PasswordVerificationFragment,
    private val password: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(150)
        fragment.verifyPassword(password)
    }
}
