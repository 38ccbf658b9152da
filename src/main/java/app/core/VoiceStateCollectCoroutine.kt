/*
 * Feeds every speech recognizer event from the activity's voice view model to the shared
 * voiceEvents collector.
 */
package app.core

import com.ixnevia.zigap.ui.wakeword.WakeWordActivity

class VoiceStateCollectCoroutine(
    private val activity: WakeWordActivity
) {
    suspend operator fun invoke() {

        activity.voiceViewModel
            .recognizer
            .events
            .collect(
                CollectorLambdas.voiceEvents
            )
    }
}
