package app.core;

/**
 * A result that an IntentResultContract has at once, with no activity to start (as ActivityResultContract.SynchronousResult).
 */
public final class ImmediateResult {
    public final Object value;

    public ImmediateResult(Object value) {
        this.value = value;
    }
}
