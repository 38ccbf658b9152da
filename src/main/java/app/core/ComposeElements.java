package app.core;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontWeight;

/** Foundation's Image of a painter and a font resource (Font), with their defaults masks. */
public final class ComposeElements {
    private ComposeElements() {
    }

    public static void image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        ImageKt.Image(painter, contentDescription,
                (defaults & 4) != 0 ? Modifier.Companion : modifier,
                (defaults & 8) != 0 ? Alignment.Companion.getCenter() : alignment,
                (defaults & 16) != 0 ? ContentScale.Companion.getFit() : contentScale,
                (defaults & 32) != 0 ? 1.0f : alpha,
                (defaults & 64) != 0 ? null : colorFilter,
                composer, changed & 0xe, 0);
    }

    /** A resource font (Font(resId)); the weight and style take their defaults (the callers pass mask 14). */
    public static Font font(int id, FontWeight weight, int defaults) {
        return ViewModelScopes.font(id, weight, defaults);
    }
}
