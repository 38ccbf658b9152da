/*
 * Exposes Compose's Bold, Normal and Medium weights as static fields, each under two names that
 * share one FontWeight instance.
 */
package app.core;

import androidx.compose.ui.text.font.FontWeight;

/**
 * Compose font weights under the names the composables pass them by.
 */
public final class TextStyleKind {
    public static final FontWeight BOLD = FontWeight.Companion.getBold();
    /**
     * Each alias copies a field declared above it, as static initialization order requires.
     */
    public static final FontWeight heading = BOLD;
    public static final FontWeight REGULAR = FontWeight.Companion.getNormal();
    public static final FontWeight BODY = REGULAR;
    public static final FontWeight EMPHASIS = FontWeight.Companion.getMedium();
    public static final FontWeight EMPHASIZED = EMPHASIS;

    private TextStyleKind() {
    }
}
