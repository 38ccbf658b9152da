/*
 * A content lambda for the ad's skip corner. Each invoke reads the position, progress and ready
 * states, packs them with the skip flag it is handed into an Args, and passes that to one
 * composable body held in the companion. That body shows the skip button, the countdown ring, or
 * nothing.
 */
package app.core

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixnevia.zigap.R

/**
 * The ad's skip corner, cross-faded on whether the ad can be skipped: the skip icon, which skips, once it can;
 * before that, while the ad is ready, a ring filling towards it with the seconds left until then.
 */
class SkipContentLambda(
    private val onSkip: Action0?,
    private val threshold: Int,
    private val progress: State<Float>,
    private val ready: MutableValue,
    private val position: MutableValue,
) : Function3<Any?, Composer, Int, Unit> {
    private class Args(val canSkip: Boolean, val onSkip: Action0?, val progress: Float, val ready: Boolean, val secondsLeft: Int)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(canSkip: Any?, composer: Composer, changed: Int) {
        /**
         * A null position counts as threshold and so gives 0. For example, position 7200 and
         * threshold 5000 leave 2200, and (2200 + 999) / 1000 rounds that up to 3.
         */
        val left = ((position.value as Int? ?: threshold) - threshold).coerceAtLeast(0)
        val args = Args(canSkip as Boolean, onSkip, progress.value, ready.value as Boolean, (left + 999) / 1000)
        (content as Function3<Args, Composer, Int, Unit>).invoke(args, composer, 0)
    }

    private companion object {
        /**
         * The body is created once for the class, so every instance calls the same lambda. When
         * canSkip and ready are both false, it draws nothing.
         */
        val content: @Composable (Args) -> Unit = { args ->
            if (args.canSkip) {
                Box(Modifier.size(36.dp).clickable { args.onSkip?.invoke() }, contentAlignment = Alignment.Center) {
                    Icon(painterResource(R.drawable.ic_skip_ads), "Skip", tint = Color.White)
                }
            } else if (args.ready) {
                Box(Modifier.size(36.dp), contentAlignment = Alignment.Center) {
                    // The ring reads the progress captured in args, so it shows the value from the
                    // last invoke.
                    CircularProgressIndicator({ args.progress }, Modifier.size(36.dp), color = Color.White, strokeWidth = 3.dp)
                    Text(args.secondsLeft.toString(), color = Color.White, fontSize = 12.sp)
                }
            }
        }
    }
}
