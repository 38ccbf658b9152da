/*
 * Loads a drawable resource as a Compose Painter by delegating to painterResource with the
 * caller's composer and changed flags.
 */
package repackaged;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** painterResource(id). */
public final class PainterResources {
    private PainterResources() {
    }

    public static Painter painter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
