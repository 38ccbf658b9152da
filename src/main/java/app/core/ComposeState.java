package app.core;

/**
 * A position that a popup follows, read each time the popup is placed (foundation's
 * OffsetProvider under R8's name): the runtime's packed Offset.
 */
public interface ComposeState {
    long getValue();
}
