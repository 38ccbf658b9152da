/*
 * Lock-free accumulator of throwables in an AtomicReference: each addition is combined with what
 * is already stored until takeThrowable swaps in a terminal marker, after which additions are
 * refused.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ThrowableCollector {
    public static final MarkerException NO_FURTHER_EXCEPTIONS = new MarkerException("No further exceptions", 1);

    public static boolean addThrowable(AtomicReference atomicReference, Throwable th) {
        while (true) {
            Throwable current = (Throwable) atomicReference.get();
            if (current == NO_FURTHER_EXCEPTIONS) {
                return false;
            }
            Throwable update = current == null ? th : new CombinedException(current, th);
            do {
                if (atomicReference.compareAndSet(current, update)) {
                    return true;
                }
            } while (atomicReference.get() == current);
        }
    }

    public static Throwable takeThrowable(AtomicReference atomicReference) {
        Throwable th = (Throwable) atomicReference.get();
        Object obj = NO_FURTHER_EXCEPTIONS;
        if (th != obj) {
            // Returns whatever was collected, or null if nothing was; a second take returns the
            // marker itself.
            return (Throwable) atomicReference.getAndSet(obj);
        }
        return th;
    }

    public static RuntimeException wrapUnchecked(Throwable th) {
        if (th instanceof Error) {
            throw ((Error) th);
        } else if (th instanceof RuntimeException) {
            return (RuntimeException) th;
        } else {
            return new RuntimeException(th);
        }
    }
}
