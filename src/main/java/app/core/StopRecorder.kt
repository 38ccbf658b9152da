/*
 * Cancels any countdown, marks the timer finished, then waits 300 ms before releasing the
 * recorder.
 */
package app.core

import android.os.CountDownTimer
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.delay

suspend fun stopRecorder(chatFragment: ChatFragment) {
    val cTimer: CountDownTimer? = chatFragment.cTimer
    cTimer?.cancel()
    chatFragment.timerHasFinished = true
    delay(300L)
    chatFragment.releaseRecorder()
}
