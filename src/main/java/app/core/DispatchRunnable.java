/*
 * Delivers one load job's outcome to one request callback: mode 0 reports the job's failure, and
 * any other mode reports its ready resource. Each path first checks that the request isn't
 * recycled, then locks the request and the job in that order. It acts only if the callback is
 * still registered with the job under the direct executor key. On the normal path the job's
 * pending count is decremented once, inside both locks, whether or not the callback was notified.
 */
package app.core;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final LoadCallback callback;
    public final LoadJob owner;

    public DispatchRunnable(LoadJob loadJob, LoadCallback loadCallback, int i) {
        this.mode = i;
        this.owner = loadJob;
        this.callback = loadCallback;
    }

    private final void notifyFailed() {
        ResourceRequest target = (ResourceRequest) this.callback;
        target.stateVerifier.throwIfRecycled();
        synchronized (target.requestLock) {
            synchronized (this.owner) {
                ReversibleIterable reversible = this.owner.callbacks;
                LoadCallback element = this.callback;
                reversible.getClass();
                // Membership is tested with a fresh key built from the callback and the direct
                // executor, so it matches only entries that compare equal to that key; a callback
                // that has already been removed is skipped.
                ExecutorKey compositeKey = new ExecutorKey(element, CallbackExecutors.DIRECT);
                if (reversible.list.contains(compositeKey)) {
                    LoadJob owner = this.owner;
                    LoadCallback target2 = this.callback;
                    owner.getClass();
                    try {
                        LoadException result = owner.exception;
                        ResourceRequest forwardTarget = (ResourceRequest) target2;
                        // The job's stored exception is passed with a fixed second argument of 5;
                        // anything thrown by the callback is wrapped in CallbackException, which
                        // also skips the decrement below.
                        forwardTarget.onLoadFailed(result, 5);
                    } catch (Throwable throwable) {
                        throw new CallbackException(throwable);
                    }
                }
                // Runs even when the callback was no longer registered, so each dispatched
                // runnable counts down once.
                this.owner.decrementPending();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                notifyFailed();
                return;
            default:
                ResourceRequest target = (ResourceRequest) this.callback;
                target.stateVerifier.throwIfRecycled();
                synchronized (target.requestLock) {
                    synchronized (this.owner) {
                        ReversibleIterable reversible = this.owner.callbacks;
                        LoadCallback element = this.callback;
                        reversible.getClass();
                        ExecutorKey compositeKey = new ExecutorKey(element, CallbackExecutors.DIRECT);
                        if (reversible.list.contains(compositeKey)) {
                            // The resource is acquired once for each delivered callback, before
                            // the callback sees it.
                            this.owner.resource.acquire();
                            LoadJob owner = this.owner;
                            LoadCallback target2 = this.callback;
                            owner.getClass();
                            try {
                                CachedResource resource = owner.resource;
                                int dataSource = owner.dataSource;
                                boolean isLoadedFromAlternateCacheKey = owner.fromAlternateCacheKey;
                                ResourceRequest forwardTarget = (ResourceRequest) target2;
                                forwardTarget.onResourceReady(resource, dataSource, isLoadedFromAlternateCacheKey);
                            } catch (Throwable throwable) {
                                throw new CallbackException(throwable);
                            }
                            // Removing the callback afterwards means a later dispatch for the same
                            // callback fails the membership test and delivers nothing.
                            this.owner.removeCallback(this.callback);
                        }
                        this.owner.decrementPending();
                    }
                }
                return;
        }
    }
}
