package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.unit.TextUnitKt;

/** Compose's resource and unit helpers, as MiscUtils' composables call them. */
public final class ResourceValues {
    private ResourceValues() {
    }

    /** n.sp, packed. */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }

    /** painterResource(id). */
    public static Painter loadPainter(int id, Composer composer, int changed) {
        return ComposeUiUtils.painterResource(id, composer, changed);
    }
}
