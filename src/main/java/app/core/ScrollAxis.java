package app.core;

/** Compose's Orientation: the axis a drag moves along. */
public enum ScrollAxis {
    Vertical,
    Horizontal
}
