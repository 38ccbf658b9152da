/*
 * Animates the resend progress to 1 over 225 ms, suspending until it finishes.
 */
package app.core

import app.core.j20
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.progressPulse(viewModel: OtpResendState) {
    viewModel.progress.animateTo(1.0f, tween(durationMillis = 225, easing = j20.b))
}
