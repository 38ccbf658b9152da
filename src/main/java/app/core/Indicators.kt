/*
 * Draws material3's indeterminate circular progress indicator through a stored composable lambda.
 * Only the modifier, colour and stroke width reach the indicator.
 */
package app.core

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** material3's indeterminate CircularProgressIndicator in a colour, with a stroke width in dp. */
object Indicators {
    /**
     * The Long is Compose's packed Color value, rebuilt from its raw bits; the Float becomes dp.
     */
    private val spinner: @Composable (Modifier, Long, Float) -> Unit = { modifier, color, strokeWidth ->
        CircularProgressIndicator(modifier, Color(color.toULong()), strokeWidth.dp)
    }

    /**
     * The lambda is cast to its compiled form, which takes a Composer and a changed-flags int
     * after its three arguments. It is invoked with 0 as the flags, and a null modifier becomes
     * the empty Modifier.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun circular(strokeWidth: Float, strokeCap: Int, changed: Int, defaults: Int, color: Long, trackColor: Long, composer: Composer, modifier: Modifier?) {
        (spinner as Function5<Modifier, Long, Float, Composer, Int, Unit>).invoke(modifier ?: Modifier, color, strokeWidth, composer, 0)
    }
}
