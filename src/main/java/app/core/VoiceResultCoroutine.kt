package app.core

import com.ixnevia.zigap.ui.voice.record.VoiceResultFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the voice view model's state into a FragmentStateCollector for the fragment, passing
 * along the coroutine scope.
 */
suspend fun voiceResultCoroutine(scope: CoroutineScope, fragment: VoiceResultFragment) {
    fragment.voiceViewModel.state.collect(FragmentStateCollector(fragment, 14, scope))
}
