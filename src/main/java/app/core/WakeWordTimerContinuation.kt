/*
 * Cancels any running timer and marks it finished, then waits 300 ms before releasing the
 * fragment's recorder.
 */
package app.core

import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment

suspend fun WakeWordTimerContinuation(fragment: WakeWordBottomSheetFragment) {
	val timer = fragment.cTimer
	if (timer != null) {
		timer.cancel()
	}
	fragment.timerHasFinished = true
	OrderComposables.delay(300L)
	fragment.releaseRecorder()
}
