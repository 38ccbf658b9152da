/*
 * Deferred dispatch step. It captures an owner coordinator, a starting node, a slot provider, a
 * deadline, a callback and two flags. When invoked, it moves from the starting node to the node
 * chosen by the current slot and hands that node and all captured values to owner.dispatch.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredTask extends Lambda implements Function0 {
    public final NodeCoordinatorBase owner;
    public final AbstractNodeBase baseContext;
    public final SlotProvider slotProvider;
    public final long deadline;
    public final HitCallback callback;
    public final boolean force;
    public final boolean notify;

    public DeferredTask(NodeCoordinatorBase owner, AbstractNodeBase baseContext, SlotProvider slotProvider, long deadline, HitCallback callback, boolean force, boolean notify) {
        super(0);
        this.owner = owner;
        this.baseContext = baseContext;
        this.slotProvider = slotProvider;
        this.deadline = deadline;
        this.callback = callback;
        this.force = force;
        this.notify = notify;
    }

    @Override
    public final Object invoke() {
        // The slot is read at call time, not when the task is built, so it reflects any change
        // made in between.
        int slot = this.slotProvider.slot();
        AbstractNodeBase next = ClientStream.nextNode(this.baseContext, slot);
        this.owner.dispatch(next, this.slotProvider, this.deadline, this.callback, this.force, this.notify);
        return UnitValue.INSTANCE;
    }
}
