/*
 * Holds a lazily computed value that several threads may start computing at once, while a
 * compare-and-set on lock keeps only the first result stored. getValue returns lock directly once
 * it no longer holds the UNINITIALIZED marker, and isInitialized tests that same marker.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's SafePublicationLazyImpl (LazyThreadSafetyMode.PUBLICATION) under its R8 name: threads may
 * run the initializer at once, the first value stored in lock wins.
 */
public final class SafeLazyImpl implements Lazy, ValueHolder3 {
    private static final AtomicReferenceFieldUpdater<SafeLazyImpl, Object> LOCK =
            AtomicReferenceFieldUpdater.newUpdater(SafeLazyImpl.class, Object.class, "lock");

    public volatile Function0 initializer;
    public volatile Object lock = LazyImpl.UNINITIALIZED;

    @Override
    public Object getValue() {
        Object current = lock;
        if (current != LazyImpl.UNINITIALIZED) {
            return current;
        }
        // Once a winning thread has cleared initializer, init is null here and the final read of
        // lock returns the value that thread stored.
        Function0 init = initializer;
        if (init != null) {
            Object made = init.invoke();
            // Only the thread whose compare-and-set succeeds drops the initializer; a losing
            // thread discards its own result and returns the winner's value read from lock.
            if (LOCK.compareAndSet(this, LazyImpl.UNINITIALIZED, made)) {
                initializer = null;
                return made;
            }
        }
        return lock;
    }

    @Override
    public boolean isInitialized() {
        return lock != LazyImpl.UNINITIALIZED;
    }
}
