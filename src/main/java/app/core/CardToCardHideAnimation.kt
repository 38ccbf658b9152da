/*
 * Waits 800 ms, then slides animatedView down 20 pixels while fading it out over the given
 * duration, finishing with an AnimationEndRunnable.
 */
package app.core

import com.ixnevia.zigap.ui.c2c.CardToCardFragment
import kotlinx.coroutines.delay

/**
 * Hide animation for [CardToCardFragment].
 */
suspend fun CardToCardFragment.cardToCardHideAnimation(duration: Long) {
    // The pause is cancellable, so cancelling the coroutine here skips the animation.
    delay(800)
    with(binding) {
        animatedView.animate()
            .translationY(20f)
            .alpha(0f)
            .setDuration(duration)
            .withEndAction(AnimationEndRunnable(1, duration, this@cardToCardHideAnimation))
    }
}
