package app.core;

import java.util.List;

/** Compose's font list family: its fonts (FontEntry), matched by weight and style. */
public final class FontListFamily extends FontFamilyBase {
    public final List fonts;

    public FontListFamily(List fonts) {
        this.fonts = fonts;
    }
}
