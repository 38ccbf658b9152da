/*
 * Holds the coroutine state for SlotTable2.restart: the label, the resumed result, and the
 * SlotTable2, PendingValue and SuspendState kept across suspension. invokeSuspend stores the
 * result, sets the sign bit of label, and re-enters restart with itself as the continuation.
 */
package app.core;

public final class SuspendStateMachine2 extends ContinuationBase {
    public final SlotTable2 slotTable;
    public SlotTable2 stateMachine;
    public PendingValue pending;
    public SuspendState state;
    public Object result;
    public int label;

    public SuspendStateMachine2(SlotTable2 slotTable2, Continuation2 continuation2) {
        super(continuation2);
        this.slotTable = slotTable2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.slotTable.restart(null, this);
    }
}
