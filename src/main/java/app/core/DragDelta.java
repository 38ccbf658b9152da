package app.core;

/** A drag's move: the offset it moved by, packed (x high, y low float bits). */
public final class DragDelta {
    public final long value;

    public DragDelta(long value) {
        this.value = value;
    }
}
