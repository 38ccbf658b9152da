package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * R8's names for Compose resource and unit helpers: painterResource and Int.sp.
 */
public final class jz0 {
    private jz0() {
    }

    public static Painter H(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    public static long z(int sp) {
        return TextUnitKt.getSp(sp);
    }
}
