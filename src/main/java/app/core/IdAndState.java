/*
 * Mutable pair of an id and a work status, with value equality and a hash built from both.
 */
package app.core;

public final class IdAndState {
    public String id;
    public WorkStatus state;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdAndState)) {
            return false;
        }
        IdAndState that = (IdAndState) obj;
        // areEqual tolerates a null id; the state is compared by reference.
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        return this.state == that.state;
    }

    @Override
    public final int hashCode() {
        return state.hashCode() + (id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "IdAndState(id=" + id + ", state=" + state + ")";
    }
}
