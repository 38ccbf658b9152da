/*
 * Node that records the latest coordinator passed to onStateChanged and, while pendingSync is set,
 * passes it up to the nearest ParentHolderNode ancestor. When the coordinator's node is not
 * attached, null is passed up instead. findParentHolder searches for that ancestor only while this
 * node is itself attached.
 */
package app.core;

public final class ContactStateObserver extends AbstractNodeBase implements ParentNode, Lifecycled {

    /**
     * One key shared by all instances and returned by getKey.
     */
    public static final StateKey STATE_KEY = new StateKey(13);

    public StateSnapshot currentState;
    public boolean pendingSync;

    @Override
    public final void onStateChanged(NodeCoordinatorBase nodeCoordinatorBase) {
        // Stored even when no sync is pending, so a later sync works from the latest coordinator.
        this.currentState = nodeCoordinatorBase;
        if (!this.pendingSync) {
            return;
        }
        if (nodeCoordinatorBase.getNode().isAttached) {
            StateSnapshot stateSnapshot = this.currentState;
            // Both the coordinator's node and the coordinator itself must be attached before it is
            // passed up.
            if (stateSnapshot == null || !stateSnapshot.isAttached()) {
                return;
            }
            ParentHolderNode parentHolderNode = findParentHolder();
            if (parentHolderNode != null) {
                parentHolderNode.updateState(this.currentState);
                return;
            }
            return;
        }
        // The coordinator's node is detached, so the holder receives null rather than the
        // coordinator.
        ParentHolderNode parentHolderNode = findParentHolder();
        if (parentHolderNode != null) {
            parentHolderNode.updateState(null);
        }
    }

    @Override
    public final Object getKey() {
        return STATE_KEY;
    }

    @Override
    public final boolean isSelfManaged() {
        return false;
    }

    public final ParentHolderNode findParentHolder() {
        ParentNode ancestor;
        // A detached node makes no ancestor search and yields no holder.
        if (this.isAttached) {
            ancestor = Preconditions2.findAncestor(this, ParentHolderNode.KEY);
        } else {
            ancestor = null;
        }
        if (ancestor instanceof ParentHolderNode) {
            return (ParentHolderNode) ancestor;
        }
        return null;
    }
}
