package app.core;

/** An outline with bounds: Compose's Outline.getBounds as the rectangle outlines give it. */
public abstract class ValueProvider extends PathShape {
    public abstract Rect2 getSource();
}
