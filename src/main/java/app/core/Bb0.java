package app.core;

/**
 * R8's name of the flow { } builder (see FlowBuilder).
 */
public final class Bb0 extends FlowBuilder {

    public Bb0(int kind, Object block) {
        super(kind, block);
    }
}
