/*
 * Implements java.util.function.Predicate, delegating and, negate and or to the desugared
 * Predicate$_CC default-method helpers.
 */
package app.core;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

public final class NotNullPredicate implements Predicate {
    public final Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public final Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public final Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        AndroidUtils.requireNullObject(obj);
        throw null;
    }
}
