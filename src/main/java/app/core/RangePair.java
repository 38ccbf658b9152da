package app.core;

/**
 * A requested size: a width and a height dimension, as image requests and view size resolvers
 * pass them. Two are equal when both dimensions are.
 */
public final class RangePair {
    public final Object width;
    public final Object height;

    public RangePair(Object width, Object height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RangePair)) {
            return false;
        }
        RangePair other = (RangePair) obj;
        return Intrinsics.areEqual(this.width, other.width) && Intrinsics.areEqual(this.height, other.height);
    }

    @Override
    public int hashCode() {
        return (this.width == null ? 0 : this.width.hashCode()) * 31 + (this.height == null ? 0 : this.height.hashCode());
    }

    @Override
    public String toString() {
        return "Size(width=" + this.width + ", height=" + this.height + ')';
    }
}
