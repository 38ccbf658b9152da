package app.core;

import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;

/** Compose's colour spaces under the names the app reads them by. */
public final class ColorSpaceSet {
    public static final ColorSpace LAB_SPACE = ColorSpaces.INSTANCE.getCieLab();

    private ColorSpaceSet() {
    }
}
