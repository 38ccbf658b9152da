package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Material3 Icon (the app's Image2.icon), under the name the player rows call it by. */
public final class IconViews {
    private IconViews() {
    }

    public static void icon(Object icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        Image2.icon(icon, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
