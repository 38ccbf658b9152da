package app.core

import android.os.CountDownTimer

// The chat rows' cases of R8-merged grab-bags whose other cases need screens of other parts
// (CountdownTimer stays left out), as functions
// of the same name; the rows call these.

/** CountdownTimer case 0: the one-time password row's resend button counts down, then is enabled. */
fun CountdownTimer(kind: Int, millisInFuture: Long, target: Any): CountDownTimer =
    object : CountDownTimer(millisInFuture, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            val seconds = millisUntilFinished / 1000 % 60
            val minutes = millisUntilFinished / 1000 / 60
            (target as BotMessageViewHolder2).retryButton.text = String.format("رمز پویا %02d:%02d", minutes, seconds)
        }

        override fun onFinish() {
            (target as BotMessageViewHolder2).enableResendButton()
        }
    }

