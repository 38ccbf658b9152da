/*
 * Forwards a painter image unchanged to Compose foundation's Image, so Java callers can pass every
 * argument, including the composer flag words, explicitly.
 */
package repackaged;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/** foundation's Image of a painter. */
public final class Images {
    /**
     * Private, so the class only serves as a holder of static helpers.
     */
    private Images() {
    }

    public static void image(Painter painter, String description, Modifier modifier, Alignment alignment, ContentScale scale,
            float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        // changed and defaults are Compose's generated flag arguments and are passed through
        // exactly as given.
        ImageKt.Image(painter, description, modifier, alignment, scale, alpha, colorFilter, composer, changed, defaults);
    }
}
