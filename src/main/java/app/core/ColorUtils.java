package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

/** Compose's painterResource under the name the onboarding screen calls it by. */
public final class ColorUtils {
    private ColorUtils() {
    }

    public static Painter painterResource(int id, Composer composer, int changed) {
        return jz0.H(id, composer, changed);
    }
}
