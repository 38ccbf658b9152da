package app.core;

import androidx.compose.ui.graphics.Brush;

/** A Compose brush that an outline is painted with. */
public final class DrawBrush {
    public final Brush brush;

    public DrawBrush(Brush brush) {
        this.brush = brush;
    }
}
