package app.core

import androidx.lifecycle.viewModelScope
import com.ixnevia.zigap.ui.login.profile.PinAuthorizationFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Submits the PIN to the view model after a short delay.
 */
fun PinSubmitDelay(pinFragment: PinAuthorizationFragment, pin: String): suspend CoroutineScope.() -> Unit = {
    with(pinFragment) {
        // If the caller is cancelled within these 150 ms, the PIN is never submitted.
        delay(150L)
        val vm = viewModel
        // Runs in viewModelScope, so submission outlives the calling coroutine.
        vm.viewModelScope.launch { vm.submitPin(pin) }
    }
}
