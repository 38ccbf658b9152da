package app.core;

import androidx.compose.ui.layout.ContentScale;

/** Compose's content scales, as MiscUtils' album cover names them. */
public final class ScaleModes {
    public static final ContentScale CROP = ContentScale.Companion.getCrop();

    private ScaleModes() {
    }
}
