package app.core;

/** A shape's outline at a size (Compose's Outline): a rectangle, a rounded rectangle or a path. */
public abstract class ShapeOutline {
}
