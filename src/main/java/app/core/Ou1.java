package app.core;

/**
 * A resolver's listener under R8's name as ActionRunnable case 10 reads it: k is the resolver whose
 * executor takes the follow-up task after an error (RetryingResultListener, left out, is this
 * listener under its own name).
 */
public final class Ou1 {
    public final DelegateResolver k;

    public Ou1(DelegateResolver k) {
        this.k = k;
    }
}
