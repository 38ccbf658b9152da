package app.core;

/** Holds the block that draws on a node's canvas behind its content (canvas, tag). */
public final class CanvasDrawHolder {
    public TwoArgFunction onDraw;
}
