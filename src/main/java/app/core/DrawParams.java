package app.core;

/** What a draw scope draws with (Compose's DrawParams): density, layout direction, canvas and packed size. */
public final class DrawParams {
    public ScreenDensity density;
    public LayoutDir layoutDirection = LayoutDir.Ltr;
    public DrawCanvas canvas;
    public long size;
}
