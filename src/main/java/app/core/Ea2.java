package app.core;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Compose's WindowInsets under R8's member names: a is the left inset, b the bottom, c the right
 * and d the top, in pixels; Compose's getters hand on to them.
 */
public interface Ea2 extends WindowInsets {
    int a(Density density, LayoutDirection layoutDirection);

    int b(Density density);

    int c(Density density, LayoutDirection layoutDirection);

    int d(Density density);

    @Override
    default int getLeft(Density density, LayoutDirection layoutDirection) {
        return a(density, layoutDirection);
    }

    @Override
    default int getTop(Density density) {
        return d(density);
    }

    @Override
    default int getRight(Density density, LayoutDirection layoutDirection) {
        return c(density, layoutDirection);
    }

    @Override
    default int getBottom(Density density) {
        return b(density);
    }
}
