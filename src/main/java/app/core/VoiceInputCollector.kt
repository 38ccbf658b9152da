package app.core

import com.ixnevia.zigap.ui.voice.record.VoiceTextInputFragment

internal class VoiceInputCollector(
    private val fragment: VoiceTextInputFragment,
) {
    suspend operator fun invoke() {
        fragment.voiceViewModel.events.collect(
            VoiceTextInputObserver(
                4,
                fragment,
            ),
        )
    }
}
