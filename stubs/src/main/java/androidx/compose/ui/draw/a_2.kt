// compose-ui's draw modifier under its R8 name (a_2.b) as ComposeSlots' background calls it, with its draw block
// (a one-argument function of the DrawScope): handed on to the real Modifier.drawBehind.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.core.ModifierRef

@Suppress("ClassName")
object a_2 {
    /** Modifier.drawBehind(onDraw) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(modifier: Modifier, onDraw: Function1<*, *>): ModifierRef =
        ModifierRef.of(modifier.drawBehind { (onDraw as Function1<DrawScope, Any?>).invoke(this) })

    /** Modifier.drawWithContent(onDraw): the block draws the content itself. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun c(modifier: Modifier, onDraw: Function1<*, *>): Modifier =
        modifier.drawWithContent { (onDraw as Function1<androidx.compose.ui.graphics.drawscope.ContentDrawScope, Any?>).invoke(this) }
}
