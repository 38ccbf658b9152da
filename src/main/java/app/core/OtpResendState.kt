/*
 * Holds an OTP resend countdown as observable state values and a completion signal. resend runs a
 * prepare block first and then marks isResending. It next suspends until countdownTimer completes,
 * and only then runs the completion block. A resend therefore cannot finish while a countdown is
 * still running.
 */
package app.core

class OtpResendState(
    var flowRepository: OffsetUtils?,
    val cooldownSeconds: Float,
    val autoStart: Boolean
) {
    var activeTimer: Float? = null
    var apiJob: OffsetUtils? = null

    // --- Public State ---
    val elapsedSeconds = BackpressureHelper.create(0f)

    val progressValue = BackpressureHelper.create(0f)

    val totalSeconds = BackpressureHelper.create(0f)

    val countdownTimer = SignalJob(true).apply { attachParent(null) }

    val isResending = LazyFactory.stateOf(false, DefaultSerializer.instance)

    val isVisible = LazyFactory.stateOf(false, DefaultSerializer.instance)

    // --- Public Functions ---

    suspend fun resend() {

            // Prepare runs before the flag is set, so observers see isResending only afterwards.
            FlowBuilders.runScoped(ResendPrepareBlock(this, null))

            isResending.value = true

            // Waits for the running countdown to finish
            countdownTimer.awaitCompletion()

            FlowBuilders.runScoped(ResendCompleteBlock(this, null))
    }

}
