package app.core

import com.airbnb.lottie.LottieAnimationView
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment

/**
 * The assistant button's start of listening (the local `animateStart` of the wake-word sheet's view
 * setup), under the sheet's name that its long-press job (`WakeWordAnimator`) calls.
 */
fun WakeWordBottomSheetFragment.Companion.animateStart(view: LottieAnimationView) {
    view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(200).start()
}

/** A short toast on this context (ToastHelper.showToast), as the sheet's `WakeWordStateHandler` calls it. */
fun android.content.Context.showToast(message: String?) = ToastHelper.showToast(this, message)
