package app.core;

/**
 * A resolver that runs its work on one serial executor (ActionRunnable case 10 queues its
 * follow-up step there).
 */
public final class DelegateResolver {
    public final Mu1 executor;

    public DelegateResolver(Mu1 executor) {
        this.executor = executor;
    }
}
