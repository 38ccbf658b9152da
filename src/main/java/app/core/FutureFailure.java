/*
 * Holds a failure as a Throwable, which must not be null; FAILED is one shared instance whose
 * cause is a FailureDetail.
 */
package app.core;

public final class FutureFailure {
    public static final FutureFailure FAILED = new FutureFailure(new FailureDetail("Failure occurred while trying to finish a future.", 1));
    public final Throwable failure;

    public FutureFailure(Throwable th) {
        boolean causesEnabled = FutureVerifier.causesEnabled;
        // null check
        th.getClass();
        failure = th;
    }
}
