/*
 * A job that always reports itself immediate and whose isCompleted result is fixed at
 * construction. The constructor attaches to the given parent and then follows the chain of
 * ChildHandle parent handles upward. immediate becomes true as soon as a job on that chain reports
 * isCompleted. It stays false when the chain ends first or when the first handle is not a
 * ChildHandle.
 */
package app.core;

public class ImmediateDeferred extends JobBase {

    public final boolean immediate;

    public ImmediateDeferred(ParentJob parent) {
        super(true);
        initParentJob(parent);
        ParentHierarchyIterator parentHandle = (ParentHierarchyIterator) JobBase.parentHandleUpdater.get(this);
        ChildHandle cancellationControl = null;
        if (parentHandle instanceof ChildHandle) {
            cancellationControl = (ChildHandle) parentHandle;
        }
        boolean isCancelling = false;
        if (cancellationControl != null) {
            // Starts from the direct parent's job, which is checked before the walk moves further
            // up.
            JobBase grandParent = cancellationControl.getJob();
            // Walk up the parent chain until an ancestor reports true or the chain ends
            while (true) {
                if (grandParent.isCompleted()) {
                    isCancelling = true;
                    break;
                }
                ParentHierarchyIterator grandParentHandle = (ParentHierarchyIterator) JobBase.parentHandleUpdater.get(grandParent);
                ChildHandle grandParentCancellationControl = null;
                if (grandParentHandle instanceof ChildHandle) {
                    grandParentCancellationControl = (ChildHandle) grandParentHandle;
                }
                if (grandParentCancellationControl == null) {
                    break;
                }
                grandParent = grandParentCancellationControl.getJob();
            }
        }
        // Set once here, so later changes in the ancestors do not change what isCompleted returns.
        this.immediate = isCancelling;
    }

    @Override
    public final boolean isCompleted() {
        return this.immediate;
    }

    @Override
    public final boolean isImmediate() {
        return true;
    }
}
