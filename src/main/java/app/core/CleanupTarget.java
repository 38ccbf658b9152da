package app.core;

/** What LambdaDispatcher's other kinds release when the job they watch completes. */
public interface CleanupTarget {
    void release();
}
