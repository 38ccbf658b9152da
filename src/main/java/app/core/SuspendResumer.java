/*
 * Flow collector that saves the emitted value in the holder and then aborts collection by throwing
 * an exception that carries itself.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendResumer implements FlowCollector2 {
    public final int kind;
    public final GenderHolder holder;

    public SuspendResumer(GenderHolder genderHolder, int kind) {
        this.kind = kind;
        this.holder = genderHolder;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        // Both kinds behave the same; the caller must catch the exception to finish after the
        // first value.
        switch (kind) {
            case 0: {
                holder.value = object;
                throw new CollectorAbortException(this);
            }
            default: {
                holder.value = object;
                throw new CollectorAbortException(this);
            }
        }
    }
}
