package androidx.compose.runtime;

/**
 * A door into compose-runtime's package (the served library): the recomposer's frame-clock lambda, its
 * lock, state and close cause are private there, so this class, in the same package, runs the
 * library's own lambda for the app's R8-merged copy of it (app.core's SwitchLambda case 22). It adds
 * no logic of its own.
 */
public final class RecomposerInternals {
    private RecomposerInternals() {
    }

    /**
     * A new frame awaiter: the recomposer's state derived under its lock, the continuation it yields
     * resumed after the lock is released; at or below ShuttingDown it throws a CancellationException
     * (Recomposer.broadcastFrameClock's lambda).
     */
    public static void onNewAwaiters(Object recomposer) {
        new Recomposer$broadcastFrameClock$1((Recomposer) recomposer).invoke();
    }
}
