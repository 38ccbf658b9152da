/*
 * Continuation for a suspended PlayerController step that re-enters
 * PlayerController.enqueuePending with itself when resumed.
 */
package app.core;

public final class DelegatingContinuation extends ContinuationBase {
    public NoopTrait resultHandler;
    public final PlayerController owner;
    public PlayerController parentContinuation;
    public CallbackHandle callbackHandle;
    public Object result;
    public int suspendState;

    public DelegatingContinuation(PlayerController owner, Continuation2 wm) {
        super(wm);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object o) {
        result = o;
        // Bit 31 is set on top of the existing state bits, and the stored result is kept in result
        // so the re-entered call can read it.
        suspendState |= 0x80000000;
        return PlayerController.enqueuePending(owner, null, this);
    }
}
