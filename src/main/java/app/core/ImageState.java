package app.core;

/**
 * The state of an image: the painter it draws with (Coil's AsyncImagePainter.State).
 */
public interface ImageState {
    androidx.compose.ui.graphics.painter.Painter getPainter();
}
