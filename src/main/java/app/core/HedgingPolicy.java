/*
 * Immutable value that holds a hedging configuration: an attempt count, a delay in nanoseconds,
 * and the non-fatal status codes passed through at0.u. equals, hashCode and toString each use
 * these same three fields.
 */
package app.core;

import java.util.Arrays;
import java.util.Set;

import app.core.Pc2;
import app.core.SR;
import app.core.Y2;
import app.core.at0;

public final class HedgingPolicy {

    public final int maxAttempts;
    public final long hedgingDelayNanos;
    public final at0 nonFatalStatusCodes;

    public HedgingPolicy(int maxAttempts, long hedgingDelayNanos, Set set) {
        this.maxAttempts = maxAttempts;
        this.hedgingDelayNanos = hedgingDelayNanos;
        this.nonFatalStatusCodes = at0.u(set);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        // An exact class match is required, so a value of any other class, including a subclass,
        // is never equal.
        if (object != null && HedgingPolicy.class == object.getClass()) {
            HedgingPolicy hedgingPolicy = (HedgingPolicy) object;
            return this.maxAttempts == hedgingPolicy.maxAttempts
                    && this.hedgingDelayNanos == hedgingPolicy.hedgingDelayNanos
                    && Pc2.y(this.nonFatalStatusCodes, hedgingPolicy.nonFatalStatusCodes);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Built from the same three fields that equals compares, in the same order the constructor
        // takes them.
        Object[] objArr =
                new Object[]{
                        Integer.valueOf(this.maxAttempts),
                        Long.valueOf(this.hedgingDelayNanos),
                        this.nonFatalStatusCodes
                };
        return Arrays.hashCode(objArr);
    }

    @Override
    public final String toString() {
        Y2 stringHelper = SR.M(this);
        stringHelper.k("maxAttempts", String.valueOf(this.maxAttempts));
        stringHelper.h(this.hedgingDelayNanos, "hedgingDelayNanos");
        stringHelper.i(this.nonFatalStatusCodes, "nonFatalStatusCodes");
        return stringHelper.toString();
    }
}
