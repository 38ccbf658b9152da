package app.core;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * R8-merged helpers the player rows and the outline hit test use: the composer's next remembered
 * group, a row child's weight, adding a rectangle or rounded rectangle to a path, and a message
 * around a number.
 */
public final class SharedUtils {
    private SharedUtils() {
    }

    /** Ends the current replaceable group and starts the next one (key), returning its remembered slot. */
    public static Object nextSlotInNewGroup(Composer composer, boolean changed, int key) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** RowScope.weight, filling the space left. */
    public static Matcher2 weight(Modifier modifier, float weight) {
        return ModifierRef.of(RowScopeInstance.INSTANCE.weight(modifier, weight, true));
    }

    public static void addRect(PathLike path, Rect2 rect) {
        ((PlatformPath) path).addRect(rect);
    }

    public static void addRoundRect(PathLike path, RoundedRectangle rect) {
        ((PlatformPath) path).addRoundRect(rect);
    }

    public static String concatAround(int value, String before, String after) {
        return before + value + after;
    }
}
