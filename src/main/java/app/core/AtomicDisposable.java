/*
 * Holds a releaser in an atomic reference so that dispose hands this object to that releaser at
 * most once, even when called concurrently.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicDisposable extends AtomicReference<Releaser> implements Response {
    public final Owner owner;

    public AtomicDisposable(Owner owner, Releaser releaser) {
        this.owner = owner;
        lazySet(releaser);
    }

    @Override
    public final void dispose() {
        Releaser releaser = getAndSet(null);
        if (releaser != null) {
            releaser.release(this);
        }
    }
}
