/*
 * Invoke reads the paused state, casts it to Boolean and hands it with the caller's composer to
 * one composable lambda built in the companion; the kind field is carried but not read here.
 */
package app.core

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.ixnevia.zigap.R

/** The ad's pause toggle's icon: play while the ad is paused, pause while it plays (white). */
class ToggleIconLambda(private val paused: MutableValue, @JvmField val kind: Int) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (icon as Function3<Boolean, Composer, Int, Unit>).invoke(paused.value as Boolean, composer, 0)
    }

    private companion object {
        /**
         * Every instance shares this one lambda; a non-Boolean value in paused makes the cast in
         * invoke throw.
         */
        val icon: @Composable (Boolean) -> Unit = { isPaused ->
            Icon(
                painterResource(if (isPaused) R.drawable.round_play_arrow_24 else R.drawable.ic_pause),
                if (isPaused) "Play" else "Pause",
                tint = Color.White,
            )
        }
    }
}
