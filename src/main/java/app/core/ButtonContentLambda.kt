/*
 * Fills the pay button's row with a composable chosen by jobCompleted. Each invocation reads its
 * current value as a Boolean and hands it to one shared companion lambda.
 */
package app.core

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixnevia.zigap.R

/** The order's pay button's content: its word, or a spinner once the order is placed. */
class ButtonContentLambda(private val jobCompleted: MutableValue, @JvmField val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    /**
     * The lambda is cast to its compiled form so this plain Function3 can call it. Changed is
     * passed as 0, and a value that isn't a Boolean fails the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(rowScope: Any?, composer: Composer, changed: Int) {
        (content as Function3<Boolean, Composer, Int, Unit>).invoke(jobCompleted.value as Boolean, composer, 0)
    }

    private companion object {
        val content: @Composable (Boolean) -> Unit = { done ->
            if (done) {
                CircularProgressIndicator(Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
            } else {
                Text(stringResource(R.string.order_pay), color = Color.White)
            }
        }
    }
}
