package app.core;

import androidx.compose.ui.graphics.colorspace.ColorSpace;

/** The colour space that a colour is converted into. */
public final class ColorSpaceTarget {
    public final ColorSpace space;

    public ColorSpaceTarget(ColorSpace space) {
        this.space = space;
    }
}
