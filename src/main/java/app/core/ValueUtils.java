package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/** Range clamps (coerceIn) and a colour resource read in composition (colorResource). */
public final class ValueUtils {
    private ValueUtils() {
    }

    public static int clampInt(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** colorResource(id), as a packed colour. */
    public static long resourceColor(Composer composer, int id) {
        return ColorResources_androidKt.colorResource(id, composer, 0);
    }
}
