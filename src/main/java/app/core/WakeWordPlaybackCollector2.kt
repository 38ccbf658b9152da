/*
 * Collects the wake-word sheet's playback-ready state through FlowUtils.collectWithTransform,
 * handing values to a WakeWordPlaybackCollector bound to the fragment.
 */
package app.core

import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CoroutineScope.WakeWordPlaybackCollector2(fragment: WakeWordBottomSheetFragment) {
    val flow = fragment.viewModel.getPlaybackReadyState()
    FlowUtils.collectWithTransform(flow, WakeWordPlaybackCollector(fragment, null))
}
