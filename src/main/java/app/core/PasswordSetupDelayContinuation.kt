/*
 * Builds a coroutine body that waits 150 ms and then passes the entered pin to the fragment.
 */
package app.core

import com.ixnevia.zigap.ui.login.profile.PasswordSetupFragment
import kotlinx.coroutines.CoroutineScope

fun PasswordSetupDelayContinuation(fragment: PasswordSetupFragment, pin: String): suspend CoroutineScope.() -> Unit = {
	OrderComposables.delay(150L)
	fragment.processCompletePin(pin)
}
