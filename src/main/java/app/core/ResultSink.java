package app.core;

/** Where an operation's outcome goes (AndroidUtils.emitFailure submits a failed state). */
public interface ResultSink {
    void submit(Object result);
}
