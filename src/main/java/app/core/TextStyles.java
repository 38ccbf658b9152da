/*
 * Picks Material3 type-scale styles from the Typography passed in: titleMedium for titles,
 * bodySmall for captions and bodyMedium for body text.
 */
package app.core;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

/** The Material3 type-scale styles the player rows use. */
public final class TextStyles {
    private TextStyles() {
    }

    /**
     * Reads from the given typography rather than the theme local, so the caller decides which
     * type scale applies.
     */
    public static TextStyle titleStyle(Typography typography, Composer composer) {
        return typography.getTitleMedium();
    }

    public static TextStyle captionStyle(Typography typography, Composer composer) {
        return typography.getBodySmall();
    }

    public static TextStyle bodyStyle(Typography typography, Composer composer) {
        return typography.getBodyMedium();
    }
}
