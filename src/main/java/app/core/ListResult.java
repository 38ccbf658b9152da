/*
 * Success result wrapping a list, with equality and hashing based on that list.
 */
package app.core;

import java.util.List;

public final class ListResult extends ResultState {
    public final Object data;

    public ListResult(List list) {
        this.data = list;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListResult)) {
            return false;
        }
        ListResult other = (ListResult) o;
        // The comparison allows nulls, so two results that both wrap null are equal.
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.data;
        // Null data hashes to 0, which matches equals treating two nulls as equal.
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
