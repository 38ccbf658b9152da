package app.core;

/** A pointer's last position, as a position tracker keeps it (a packed Offset). */
public final class PointerPosition {
    public final long packed;

    public PointerPosition(long packed) {
        this.packed = packed;
    }
}
