/*
 * Visitor that wraps one DrawHandler and forwards each visit to it, acting as a single link when
 * visitors are combined.
 */
package app.core;

public final class ChainLink implements Visitor {
    public final DrawHandler next;

    public ChainLink(DrawHandler next) {
        this.next = next;
    }

    @Override
    public final boolean matches(UnaryFunction predicate) {
        // The predicate receives this link itself, and its Boolean result is unboxed, so the
        // predicate must return a non-null Boolean.
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }

    @Override
    public final void visit(DelegatingDrawScope scope) {
        this.next.draw(scope);
    }

    @Override
    public final Matcher2 combine(Matcher2 other) {
        return PersianCalendarMath.then(this, other);
    }

    @Override
    public final Object resolve(Object initial, BinaryFunction operation) {
        // A single link applies the operation once, with initial as the accumulator and this link
        // as the element.
        return operation.invoke(initial, this);
    }
}
