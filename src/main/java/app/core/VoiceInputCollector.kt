/*
 * Collects the fragment voice view model's events into a VoiceTextInputObserver built with the
 * constant 4 and the fragment. The secondary constructor ignores its completion argument.
 */
package app.core

import com.ixnevia.zigap.ui.voice.record.VoiceTextInputFragment

internal class VoiceInputCollector(
    private val fragment: VoiceTextInputFragment,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(fragment: VoiceTextInputFragment, completion: Any?) : this(fragment)

    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        fragment.voiceViewModel.events.collect(
            VoiceTextInputObserver(
                4,
                fragment,
            ),
        )
    }
}
