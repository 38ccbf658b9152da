package app.core;

/** What a border keeps between draws: its path, offscreen image and canvas, and draw scope. */
public final class BorderCache {
    public DrawPath borderPath;
    public BitmapImage image;
    public DrawCanvas canvas;
    public OffscreenDrawScope drawScope;
}
