/*
 * Hands the packed background and content colours to the app's outlined-colour helper and returns
 * the ButtonColors it builds.
 */
package repackaged;

import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composer;

/** material's outlinedButtonColors(background, content). */
public final class ButtonStyles {
    private ButtonStyles() {
    }

    public static ButtonColors colors(long background, long content, Composer composer, int changed) {
        // Passes zero for the changed flags, not the caller's value.
        return app.core.ButtonStyles.outlinedColors(background, content, composer, 0);
    }
}
