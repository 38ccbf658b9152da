package app.core;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Compose helpers under the names the onboarding steps call them by, and Path.addRoundRect as a rounded outline builds its path. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** Closes the current replace group, opens the next under key, and reads its remembered value. */
    public static Object restartReplaceGroup(Composer composer, boolean unused, int key) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    public static Object remember(Composer composer, boolean unused, int key) {
        return restartReplaceGroup(composer, unused, key);
    }

    /** RowScope's weight (filling the share). */
    public static ModifierRef weightFraction(Modifier modifier, float weight) {
        return new ModifierRef(RowScopeInstance.INSTANCE.weight(modifier, weight, true));
    }

    public static void addRoundRect(Path2 path, RoundedRectangle rect) {
        ((PlatformPath) path).addRoundRect(rect);
    }
}
