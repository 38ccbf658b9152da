/*
 * Value resolver that returns RangePair.EXACT for every request and ignores the continuation. The
 * constructor always stores EXACT, so any two instances compare equal and share a hash code.
 */
package app.core;

public final class IntRangeHolder implements ValueResolver {
    public final RangePair constant;

    public IntRangeHolder() {
        RangePair exact = RangePair.EXACT;
        this.constant = exact;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntRangeHolder)) {
            return false;
        }
        return Intrinsics.areEqual(this.constant, ((IntRangeHolder) obj).constant);
    }

    @Override
    public int hashCode() {
        return this.constant.hashCode();
    }

    @Override
    public Object get(ImageLoadContinuation continuation) {
        return this.constant;
    }

}
