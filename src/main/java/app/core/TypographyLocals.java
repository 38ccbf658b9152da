/*
 * Exposes material3's LocalTypography composition local under two names, so either one reads the
 * same theme typography.
 */
package app.core;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocal;

/** Material3's LocalTypography (what MaterialTheme.typography reads). */
public final class TypographyLocals {
    public static final CompositionLocal<Typography> LOCAL_TYPOGRAPHY = TypographyKt.getLocalTypography();
    public static final CompositionLocal<Typography> TYPE_SCALE = LOCAL_TYPOGRAPHY;

    private TypographyLocals() {
    }
}
