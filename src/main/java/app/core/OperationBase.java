package app.core;

/**
 * The base of timed operations; kind tells the operation apart.
 */
public abstract class OperationBase {
    public final int kind;

    public OperationBase(int kind) {
        this.kind = kind;
    }
}
