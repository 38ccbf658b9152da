package app.core;

/** A draggable's settings; DragDefaults.DEFAULT is the one used when none is given. */
public final class DragConfig {
}
