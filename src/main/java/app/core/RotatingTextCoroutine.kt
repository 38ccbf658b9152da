/*
 * Cycles the binding's k text through rotatingTexts every 1.5 s while the given scope is active.
 * Each step fades out over 300 ms, swaps the text, then fades back in. The step is skipped once
 * _binding is null.
 */
package app.core

import com.ixnevia.zigap.ui.voice.history.VoiceHistoryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun VoiceHistoryFragment.rotateTexts(scope: CoroutineScope) {
    var index = 0

    if (_binding != null) {
        binding.k.text = rotatingTexts[index]
    }

    while (scope.isActive) {
        delay(1500L)

        // With three texts, index runs 1, 2, 0, 1 and wraps back to the first.
        index = (index + 1) % rotatingTexts.size

        _binding?.k?.apply {
            animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction {
                    text = rotatingTexts[index]
                    animate()
                        .alpha(1f)
                        .setDuration(300)
                        .start()
                }
                .start()
        }
    }
}

/** The history's rotating questions, as its view's coroutine. */
class RotatingTextCoroutine(private val fragment: VoiceHistoryFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.rotateTexts(scope)
}
