/*
 * Forwards load results to a delegate callback, then shuts its executor down once either outcome
 * is delivered.
 */
package app.core;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownAfterCallback extends ComposeUtils {
    public final ComposeUtils delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownAfterCallback(ComposeUtils composeUtils, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = composeUtils;
        this.executor = threadPoolExecutor;
    }

    @Override // app.core.ComposeUtils
    public final void onFailed(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        // The finally block runs shutdown even when the delegate throws, and the delegate's
        // exception still propagates. shutdown lets queued tasks finish but rejects new ones.
        try {
            this.delegate.onFailed(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override // app.core.ComposeUtils
    public final void onLoaded(MultiHolder song) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.onLoaded(song);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
