package app.core;

/** A pointer's position as Compose packs an Offset: two floats in one long. */
public final class PointerOffset {
    public final long packed;

    public PointerOffset(long packed) {
        this.packed = packed;
    }
}
