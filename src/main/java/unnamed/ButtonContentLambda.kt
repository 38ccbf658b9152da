package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import app.core.IconViews
import kotlin.jvm.internal.Lambda
import app.core.SuspendFunction2

/**
 * The album pager button's content: its arrow in the tint, 28 dp, mirrored for "Previous". The first
 * commit's left-out NavigationButton draws the same.
 */
class ButtonContentLambda(
    @JvmField val isPrevious: Boolean,
    @JvmField val icon: ImageVector,
    @JvmField val tint: Long,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), SuspendFunction2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val current = composer as Composer
        if (((changed as Number).toInt() and 3) == 2 && current.skipping) {
            current.skipToGroupEnd()
            return Unit
        }
        val size = Modifier.size(28.dp)
        IconViews.icon(icon, if (isPrevious) "Previous" else "Next", if (isPrevious) size.scale(-1f, 1f) else size, tint, current, 0, 0)
        return Unit
    }
}
