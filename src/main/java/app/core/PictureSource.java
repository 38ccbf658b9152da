package app.core;

/** The point of a popup that is put on its anchor position (Compose's Alignment under R8's name). */
public interface PictureSource extends androidx.compose.ui.Alignment {
}
