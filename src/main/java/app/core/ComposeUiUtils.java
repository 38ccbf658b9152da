package app.core;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Compose UI unit helpers under the name the composables call them by.
 */
public final class ComposeUiUtils {
    private ComposeUiUtils() {
    }

    /** A whole number of sp, packed as the runtime's TextUnit long. */
    public static long packIntAsSize(int sp) {
        return TextUnitKt.getSp(sp);
    }

    /** Compose's painterResource. */
    public static androidx.compose.ui.graphics.painter.Painter painterResource(int id, androidx.compose.runtime.Composer composer, int changed) {
        return androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** A selection handle's popup at the position, aligned on it (HandlePopup). */
    public static void DisplayPicture(ComposeState position, PictureSource alignment, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        HandlePopupKt.HandlePopup(position, alignment, content, composer, changed);
    }

    /** Two numbers as one packed long of two floats (Compose's packFloats): the first in the high half. */
    public static long pack(Object first, Object second) {
        long high = Float.floatToRawIntBits(((Number) first).floatValue());
        long low = Float.floatToRawIntBits(((Number) second).floatValue());
        return (high << 32) | (low & 0xFFFFFFFFL);
    }
}
