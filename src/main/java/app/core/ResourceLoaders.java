package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** A drawable resource as a painter (painterResource), and a text size in sp. */
public final class ResourceLoaders {
    private ResourceLoaders() {
    }

    public static Painter painter(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** size.sp, packed (TextUnit). */
    public static long textSize(int size) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(size);
    }
}
