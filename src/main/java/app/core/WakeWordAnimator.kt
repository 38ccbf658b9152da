/*
 * Waits the system long-press timeout before doing anything. Because delay is cancellable, a
 * cancellation during the wait ends the coroutine before the permission request or the animation
 * runs.
 */
package app.core

import android.view.ViewConfiguration
import com.airbnb.lottie.LottieAnimationView
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Starts the assistant only if the press is still held after the long-press timeout.
internal class WakeWordAnimator(private val fragment: WakeWordBottomSheetFragment, private val animationView: LottieAnimationView) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(ViewConfiguration.getLongPressTimeout().toLong())

        // The flag is read after the wait, so a release before the timeout skips both the
        // permission request and the animation.
        if (fragment.isActionDown) {
            fragment.checkAndRequestAudioPermission()

            WakeWordBottomSheetFragment.animateStart(animationView)
        }
    }
}
