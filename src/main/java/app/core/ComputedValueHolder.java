/*
 * Wraps a one-argument function and applies it to the given CompositionContext on each compute
 * call. Equality and hash depend only on that function, so two holders made by the no-argument
 * constructor compare equal because both hold the same IdentityCompute.INSTANCE.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ComputedValueHolder implements ComputedContract {
    public final Function1 compute;

    public ComputedValueHolder() {
        this.compute = IdentityCompute.INSTANCE;
    }

    @Override
    public final Object compute(CompositionContext context) {
        return this.compute.invoke(context);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ComputedValueHolder)) {
            return false;
        }
        return Intrinsics.areEqual(this.compute, ((ComputedValueHolder) other).compute);
    }

    @Override
    public final int hashCode() {
        return this.compute.hashCode();
    }

    @Override
    public final String toString() {
        return "ComputedValueHolder(compute=" + this.compute + ")";
    }
}
