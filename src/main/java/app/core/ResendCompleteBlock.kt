package app.core

import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * OtpResendState's last step (no file shows its body; worked out from its names): its three
 * animated values go back to 0 together, over 225 ms.
 */
class ResendCompleteBlock(private val state: OtpResendState, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (value in listOf(state.elapsedSeconds, state.progressValue, state.totalSeconds)) {
            scope.launch { value.animateTo(0f, tween(225)) }
        }
    }
}
