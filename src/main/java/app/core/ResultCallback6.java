package app.core;

/**
 * Callback pair for one result: a value on success or a Throwable on failure.
 */
public interface ResultCallback6 {
    void onSuccess(Object result);
    void onError(Throwable throwable);
}
