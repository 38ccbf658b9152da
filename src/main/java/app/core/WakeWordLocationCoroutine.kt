/*
 * Collects the location state flow from the bottom sheet fragment's ViewModel, handing each value
 * to a WakeWordEventHandler bound to that fragment.
 */
package app.core

import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment
import kotlinx.coroutines.CoroutineScope

class WakeWordLocationCoroutine(
    val fragment: WakeWordBottomSheetFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.get_locationStateFlow().collect(WakeWordEventHandler(fragment, 2))
    }
}
