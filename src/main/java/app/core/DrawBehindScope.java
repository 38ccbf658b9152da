package app.core;

/** The scope a draw-behind block runs in: its drawing context. */
public interface DrawBehindScope {
    DrawingContext drawingContext();
}
