/*
 * Saved state for a suspended runCase call. On resumption it stores the result, flags label and
 * calls owner.runCase again, passing itself as the continuation.
 */
package app.core;

public final class RunCaseContinuation extends ZM {
    public Object result;
    public int label;
    public CaseContinuation pending;
    public final CaseContinuation owner;

    public RunCaseContinuation(CaseContinuation owner, WM continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        // Sign bit marks the call as resumed.
        this.label |= 0x80000000;
        return this.owner.runCase(null, this);
    }
}
