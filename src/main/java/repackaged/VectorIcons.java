package repackaged;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.core.Image2;

/** material3's Icon of a vector, tinted with a packed colour (Image2). */
public final class VectorIcons {
    private VectorIcons() {
    }

    public static void icon(Object icon, String description, Modifier modifier, long tint, Composer composer, int changed,
            int defaults) {
        Image2.vectorIcon(icon, description, modifier, tint, composer, changed, defaults);
    }
}
