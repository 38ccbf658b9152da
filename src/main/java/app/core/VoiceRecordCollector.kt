/*
 * Collects the voice view model's state from the fragment and passes every value to a
 * VoiceTextInputObserver built with mode 3 and the same fragment. The secondary constructor drops
 * its completion argument.
 */
package app.core

import com.ixnevia.zigap.ui.voice.record.VoiceTextInputFragment
import kotlinx.coroutines.CoroutineScope

internal class VoiceRecordCollector(private val fragment: VoiceTextInputFragment) : suspend (CoroutineScope) -> Unit {
    constructor(fragment: VoiceTextInputFragment, completion: Any?) : this(fragment)

    override suspend operator fun invoke(scope: CoroutineScope) {
        val voiceState = fragment.voiceViewModel.voiceState

        voiceState.collect(VoiceTextInputObserver(3, fragment))
    }
}
