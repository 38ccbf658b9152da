package app.core;

/** One of the shared scale specs EventSink holds; kind tells which. */
public final class ScaleSpec {
    public final int kind;

    public ScaleSpec(int kind) {
        this.kind = kind;
    }
}
