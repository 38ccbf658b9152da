package app.core

import com.ixnevia.zigap.ui.voice.record.VoiceResultFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class VoiceResultDelayedAction(
    private val fragment: VoiceResultFragment
) : suspend (CoroutineScope) -> Unit {
    /** As the compiler makes the block: with its (unused) continuation. */
    constructor(fragment: VoiceResultFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)

    /**
     * After 2000 ms, loading stops and back navigation is enabled. The flag is set before showing,
     * so the toast appears at most once per fragment.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Delay for 2 seconds
        delay(2000L)

        // Stop loading animation and enable back navigation
        fragment.stopLoadingAnimation()
        fragment.enableBackNavigation()

        // Show toast only once
        if (!fragment.isToastShown) {
            fragment.isToastShown = true
            // requireContext throws if the fragment is no longer attached.
            val context = fragment.requireContext()
            ToastHelper.show(
                context,
                "ساخت صدا با موفقیت انجام شد."
            )
        }
    }
}
