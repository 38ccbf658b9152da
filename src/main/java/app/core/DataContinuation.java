/*
 * Saves the resumed result and re-enters DataLoader.load with itself, so the loader can carry on
 * from the state recorded in this object.
 */
package app.core;

public final class DataContinuation extends ContinuationBase {

    public final DataLoader owner;

    public Object result;
    public DataLoader target;

    public StateHolder stateHolder;

    public int state;

    public DataContinuation(DataLoader owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit is ORed in and the lower bits are kept; for example, 2 becomes 0x80000002.
        state |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
