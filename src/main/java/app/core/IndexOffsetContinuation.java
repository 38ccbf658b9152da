/*
 * Saved state for a suspended call to owner.f, holding its spec, offset, target and index. On
 * resumption it stores the result, flags label and calls owner.f again with placeholder arguments
 * and itself.
 */
package app.core;

public final class IndexOffsetContinuation extends ZM {
    public Object result;
    public int label;
    public xa spec;
    public float offset;
    public Ob1 target;
    public int index;
    public final Ob1 owner;

    public IndexOffsetContinuation(Ob1 owner, WM continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object k(Object result) {
        this.result = result;
        // Sign bit marks the call as resumed.
        this.label |= 0x80000000;
        return this.owner.f(0, 0.0f, null, this);
    }
}
