package app.core;

/**
 * A listener that runs on an executor (an ExecutorKey holds the pair).
 */
public interface ExecutorListener {
}
