package app.core;

/** Compose's Outline (a rectangle, a rounded rectangle or a path), as the hit test takes it. */
public abstract class PathShape {
}
