package app.core;

/** Compose's Android frame clock: the Choreographer that posts its frame callbacks (MultiActionLambda 7 removes a cancelled one). */
public final class FrameDispatcher {
    public final Object frameSource;

    public FrameDispatcher(Object frameSource) {
        this.frameSource = frameSource;
    }
}
