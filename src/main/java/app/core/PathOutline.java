package app.core;

import androidx.compose.ui.graphics.Path;

/** Compose's generic outline: the path of a shape that is neither a rectangle nor a rounded one. */
public final class PathOutline {
    public final Path path;

    public PathOutline(Path path) {
        this.path = path;
    }
}
