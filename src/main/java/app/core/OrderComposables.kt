package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

/** R8's name of kotlinx.coroutines' delay, as the screens' coroutines call it, and of foundation's Canvas. */
object OrderComposables {
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** foundation's Canvas: a drawing of the modifier's size (its restart is ComposableLambdaWrapper 4). */
    @JvmStatic
    @Composable
    fun render(modifier: Modifier, onDraw: DrawScope.() -> Unit) = Canvas(modifier, onDraw)
}
