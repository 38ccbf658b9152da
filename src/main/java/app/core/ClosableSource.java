/*
 * Wraps a delegate together with a PermissionChecker source and hands the delegate out only until
 * close is called. Both methods that touch the closed flag are synchronized, so a close cannot
 * interleave with a handout.
 */
package app.core;

import app.core.cw0;

public final class ClosableSource extends Closable {
    public final PermissionChecker source;
    public boolean closed;
    public final Delegate delegate;

    public ClosableSource(Delegate delegate, PermissionChecker source) {
        this.source = source;
        this.delegate = delegate;
    }

    @Override
    public final synchronized Delegate requireDelegate() {
        // Once closed, every later request fails with IllegalStateException. A null delegate never
        // returns either, because that branch ends in throw null.
        if (!!this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        Delegate currentDelegate = this.delegate;
        if (currentDelegate == null) {
            Logger3 logger = Logging.logger;
            cw0.s(null);

            logger.log(null);
            throw null;
        }
        return currentDelegate;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        Delegate currentDelegate = this.delegate;
        if (currentDelegate != null) {
            ImageUtils.closeQuietly(currentDelegate);
        }
    }

    @Override
    public final PermissionChecker getSource() {
        return this.source;
    }
}
