/*
 * Holds a context menu's status in a state object that starts at ClosedState.closed.
 */
package app.core;

public final class ContextMenuState {
    public final AnimationState statusLazy;

    public ContextMenuState() {
        this.statusLazy = LazyFactory.createState(ClosedState.closed, DefaultSerializer.INSTANCE);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContextMenuState)) {
            return false;
        }
        // Equality follows the current statuses, so it and hashCode change whenever the status
        // changes; an instance used as a hash key can become unreachable after an update.
        return Intrinsics.areEqual((ContextMenuStatus) ((ContextMenuState) obj).statusLazy.getValue(), (ContextMenuStatus) this.statusLazy.getValue());
    }

    @Override
    public final int hashCode() {
        return ((ContextMenuStatus) this.statusLazy.getValue()).hashCode();
    }

    @Override
    public final String toString() {
        return "ContextMenuState(status=" + ((ContextMenuStatus) this.statusLazy.getValue()) + ')';
    }
}
