package app.core;

/**
 * A task whose suspending run a SuspendContinuation2 resumes.
 */
public interface SuspendTask {
    Object run(Object argument, Continuation2 continuation);
}
