package app.core

import com.ixnevia.zigap.ui.login.profile.ConnectedDevicesFragment
import kotlinx.coroutines.CoroutineScope

class ConnectedDevicesLoadCoroutine(
    private val fragment: ConnectedDevicesFragment
) {

    // Collects the devices state for as long as the coroutine lives; never returns normally.
    suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        // Every devicesState value is handed to ConnectedDevicesCollector, one at a time.
        viewModel.devicesState.collect(ConnectedDevicesCollector)
    }
}
