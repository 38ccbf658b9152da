package app.core;

/** Compose's Outline.Generic: an outline given by a path. */
public final class PathOutlineShape extends PathShape {
    public final PathLike path;

    public PathOutlineShape(PathLike path) {
        this.path = path;
    }
}
