package app.core;

/** One of the shared transition specs EventSink holds (0 enter, 1 exit). */
public final class TransitionSpec {
    public final int kind;

    public TransitionSpec(int kind) {
        this.kind = kind;
    }
}
